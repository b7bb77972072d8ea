package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyleAdView2 extends AbstractBannerView {
    public NewsStyleAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getNewsTitle() {
        long start = System.currentTimeMillis();

        TextView v = (TextView) rootView.findViewById(R.id.news_title);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public TextView getNewsInfo() {
        long start = System.currentTimeMillis();

        TextView v = (TextView) rootView.findViewById(R.id.news_info);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public TextView getDescription() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();

        ImageView v = (ImageView) rootView.findViewById(R.id.ad_tag);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public @NonNull View getCtaButton() {
        long start = System.currentTimeMillis();

        View v = getDefaultButton();

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        ViewGroup v = (ViewGroup) rootView.findViewById(R.id.news_single_img);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public TextView getDefaultButton() {
        long start = System.currentTimeMillis();

        TextView v = (TextView) rootView.findViewById(R.id.default_btn);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public void initCloseButton() {
        long start = System.currentTimeMillis();

        int corner = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        ImageBannerView imageBannerView = new ImageBannerView(getBannerContainer(),
                corner,
                corner,
                0, 0);
        imageBannerView.setImageStyle(1);
        setStyler(imageBannerView);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();

        View v = rootView.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();

        ImageView v = (ImageView) rootView.findViewById(R.id.iv_ad_icon);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();

        int v = R.layout.yg_sdk_interction_style_14;

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1703229235074L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return v;
    }
}
