/*
 * Binds one native banner style to CloseableAdView: getLayoutId names the layout, and each getter
 * looks up one child of the inherited bannerContainer by a fixed resource id, so lookups only
 * succeed once that container holds this layout. The content text, close-button image and icon
 * slots return null, and the close control is exposed only as a plain View through getCloseView.
 * initCloseButton wraps the inner advanced_view_container in an ImageBannerView and installs it as
 * the media binder. Each method also times its own body and prints only when the elapsed
 * milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdView2 extends CloseableAdView {

    public BannerAdView2(Context context, ViewGroup container) {
        super(context, container);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Yields null when the container's current content has no view with this id, as
        // findViewById does.
        TextView view = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate body-text view, so callers must accept null here.
        return null;

    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    /**
     * Returns the very same view as getCtaView, so the extra click target and the call-to-action
     * button are one object.
     */
    @NonNull
    @Override
    public View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        TextView view = getCtaView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No image close button exists in this style; the close control comes from getCloseView
        // instead.
        return null;

    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Searches below bannerContainer for advanced_view_container, so the group returned is a
        // descendant of the field, not the field itself.
        ViewGroup group = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;

    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    /**
     * Installs the media binder rather than touching any close view. getBannerContainer is
     * resolved at call time, so this must run after the layout is in bannerContainer, or
     * ImageBannerView is given null.
     */
    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The icon slot is unused by this layout and always reports null.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The resource every getter above depends on; a layout lacking any of those ids makes that
        // getter return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;

    }
}
