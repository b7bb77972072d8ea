/*
 * Provides views for a native ad whose layout is yg_sdk_native_ad_style_17 by looking up child
 * views by resource id inside the inherited bannerContainer. Title, subtitle, tag image, shake
 * group and advanced_view_container come from those lookups. Close button, CTA, close view and
 * icon return null, and the whole bannerContainer serves as the extra click view. initCloseButton
 * wraps the container from getBannerContainer in an ImageBannerView and sets it as the media
 * binder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

// Each method measures its own run time and prints it when the elapsed time passes a fixed limit.
public class AdTemplateView extends CloseableAdView {
    /**
     * Passes both arguments straight to CloseableAdView and adds no state of its own.
     */
    public AdTemplateView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById gives null when the id is not inside bannerContainer, so the caller gets
        // null rather than an exception.
        TextView view = (TextView) this.bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getContentTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) this.bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) this.bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getExtraClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns bannerContainer itself rather than a child view, so clicks anywhere in it can
        // count as extra clicks.
        ViewGroup viewGroup = this.bannerContainer;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no close button, so the method returns null on every call.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the advanced_view_container child inside bannerContainer, not bannerContainer
        // itself.
        ViewGroup viewGroup = (ViewGroup) this.bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sets a media binder built on the child container from getBannerContainer and touches no
        // close-button view. The binder gets null if that child id is absent from bannerContainer.
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // May return null when the layout in bannerContainer has no fl_shake_group, as the
        // annotation allows.
        ViewGroup viewGroup = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null on every call, as getCtaView and getIconView do.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fixed resource id of the layout whose child ids all the lookups above expect.
        int layoutResId = R.layout.yg_sdk_native_ad_style_17;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235080L) {
            System.out.println(elapsed
                    + PoolOfStrings.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }
}
