/*
 * Binds a banner ad layout to CloseableAdView by finding the title, description, tag, icon,
 * button, close view and inner container inside bannerContainer by resource id. Each accessor
 * times its own work with System.currentTimeMillis and prints the elapsed milliseconds plus a
 * decoded suffix only when the difference exceeds the fixed constant 1703229235086L. Otherwise
 * each just returns what it found, or null when the id is absent from the inflated view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdViewHolder extends CloseableAdView {


    public BannerAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        // Example: a lookup taking 3 ms gives 3, which is not above the constant, so nothing is
        // printed and the view is returned.
        long startTime = System.currentTimeMillis();
        TextView titleTextView = bannerContainer.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1703229235086L){
            System.out.println(endTime - startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleTextView;
    }

    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        // Description text comes from R.id.des in the same layout.
        TextView descTextView = bannerContainer.findViewById(R.id.des);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1703229235086L){
            System.out.println(endTime - startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descTextView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The "logo" role is filled by the ad tag image, R.id.ad_tag.
        ImageView adTagView = bannerContainer.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1703229235086L){
            System.out.println(endTime - startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    @NonNull
    public View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getCtaView, so the extra click target is the same R.id.btn view, and the
        // two timings nest.
        View buttonView = getCtaView();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1703229235086L){
            System.out.println(endTime - startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1703229235086L){
            System.out.println(endTime - startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null on every call; the layout's close control is exposed through getCloseView
        // instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Looks up the inner R.id.banner_container child; this is not the bannerContainer field
        // itself.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1703229235086L){
            System.out.println(endTime - startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView btnTextView = bannerContainer.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1703229235086L){
            System.out.println(endTime - startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return btnTextView;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // Each call sets a new ImageBannerView wrapping getBannerContainer() as the media binder.
        // If R.id.banner_container is not yet present in bannerContainer, null is passed in.
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1703229235086L){
            System.out.println(endTime - startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control is found by R.id.close_btn and returned as a plain View.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1703229235086L){
            System.out.println(endTime - startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Icon image from R.id.icon; null if the layout lacks it.
        ImageView iconImageView = bannerContainer.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1703229235086L){
            System.out.println(endTime - startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconImageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this holder; every id the other accessors look up is expected inside
        // it.
        int yg_sdk_native_ad_style_locker2 = R.layout.yg_sdk_native_ad_style_locker2;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1703229235086L){
            System.out.println(endTime - startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_locker2;
    }
}
