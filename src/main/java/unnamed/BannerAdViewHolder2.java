/*
 * Supplies the views a closeable banner ad draws into, each looked up in or taken from the
 * inherited bannerContainer. Only the title, image container, close view and the container itself
 * are real views; the CTA, logo, close button, content text and icon getters return null, so
 * callers must cope with null there. getLayoutId names the layout whose ids these lookups expect,
 * and initCloseButton relies on that layout being in bannerContainer, since it wraps
 * getBannerContainer's result in an ImageBannerView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdViewHolder2 extends CloseableAdView {

    public BannerAdViewHolder2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long __startTime = System.currentTimeMillis();
        // findViewById returns null if the layout in bannerContainer has no R.id.title view.
        TextView result = bannerContainer.findViewById(R.id.title);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235085L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCtaView() {
        long __startTime = System.currentTimeMillis();
        TextView result = null;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235085L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long __startTime = System.currentTimeMillis();
        ImageView result = null;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235085L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long __startTime = System.currentTimeMillis();
        // Returns the container itself rather than a child, which is why this getter can promise
        // @NonNull while the child lookups may yield null.
        View result = bannerContainer;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235085L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getCloseButton() {
        long __startTime = System.currentTimeMillis();
        // No separate close button is given here; the R.id.close_btn view is exposed only through
        // getCloseView.
        ImageView result = null;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235085L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __startTime = System.currentTimeMillis();
        ViewGroup result = bannerContainer.findViewById(R.id.image_container);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235085L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getContentTextView() {
        long __startTime = System.currentTimeMillis();
        TextView result = null;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235085L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initCloseButton() {
        long __startTime = System.currentTimeMillis();
        // Sets an ImageBannerView over the image container as the media binder; if the layout
        // lacks R.id.image_container, the binder is built around null.
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235085L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long __startTime = System.currentTimeMillis();
        View result = bannerContainer.findViewById(R.id.close_btn);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235085L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long __startTime = System.currentTimeMillis();
        ImageView result = null;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235085L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long __startTime = System.currentTimeMillis();
        // The id lookups above (title, image_container, close_btn) assume this layout is what
        // fills bannerContainer.
        int result = R.layout.yg_sdk_video_home_list_ad_item;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235085L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
