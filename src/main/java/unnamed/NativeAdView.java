/*
 * Binds one native ad template to the CloseableAdView base: it names the layout to use and
 * resolves only two views from the inherited bannerContainer, the icon by id and the container
 * itself as the extra click view. Every other element getter returns null and the close-button
 * setup does nothing, so code that calls these on this style must cope with null results.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView extends CloseableAdView {
    /**
     * Both arguments go straight to CloseableAdView; this class adds no fields of its own and
     * relies on the inherited bannerContainer.
     */
    public NativeAdView(Context context, ViewGroup adContainerView) {
        super(context, adContainerView);
    }

    /**
     * Returns null; this style supplies no title view, and the same holds for the CTA, logo,
     * banner container, close button, content text and close view getters below.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235082L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235082L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235082L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235082L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235082L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235082L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = bannerContainer;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235082L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235082L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235082L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Looks up R.id.iv_ad_icon inside bannerContainer only; findViewById returns null if that
        // layout lacks the id, the cast throws ClassCastException if the view with that id is not
        // an ImageView, and a null bannerContainer throws NullPointerException.
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235082L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_24;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235082L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
