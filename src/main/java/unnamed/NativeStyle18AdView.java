package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 18号样式
 */
public class NativeStyle18AdView extends CloseableAdView {

    public NativeStyle18AdView(Context context, ViewGroup parentViewGroup) {
        super(context, parentViewGroup);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        final int result = R.layout.yg_sdk_native_ad_style_18;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        final TextView result = rootView.findViewById(R.id.tv_ad_icon_name);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        final ImageView result = rootView.findViewById(R.id.iv_tag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    @Override
    public @NonNull View getContentView() {
        long startTime = System.currentTimeMillis();
        final ViewGroup result = rootView;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        final TextView result = rootView.findViewById(R.id.tv_ad_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        final TextView result = getTitleView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView5() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        final ViewGroup result = rootView.findViewById(R.id.fl_ad_img);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        setBannerView(new ImageBannerView(getBannerContainer()));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235080L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return null;
    }
}
