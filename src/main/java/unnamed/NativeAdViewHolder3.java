/*
 * Supplies the views of one native ad layout, R.layout.yg_sdk_native_ad_style_6, to the
 * CloseableAdView base class through its accessor overrides. Each getter looks up a child by id
 * inside the inherited bannerContainer. They return useful views only after that container holds
 * this layout, since Android's findViewById yields null for an id it cannot find. The CTA view
 * doubles as the extra click view, and getCloseButton always returns null while getCloseView
 * returns the close_btn child. initCloseButton attaches an ImageBannerView media binder built on
 * the image frame.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder3 extends CloseableAdView {
    /**
     * Passes both arguments straight to CloseableAdView; this class declares no fields of its own.
     */
    public NativeAdViewHolder3(Context context, ViewGroup extra) {
        super(context, extra);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Title, description, ad tag, icon and button views are looked up fresh on each call
        // rather than cached, so every call repeats the findViewById search.
        TextView textView = bannerContainer.findViewById(R.id.ad_title);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229235085L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getContentTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.des_tv);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229235085L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229235085L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getCtaView, so the extra click view and the CTA view are the same btn
        // child.
        View view = getCtaView();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229235085L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCloseButton() {
        // No close button image is supplied; the close control in this layout is returned by
        // getCloseView instead.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229235085L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the fl_ad_img child, not the bannerContainer field itself, so callers get the
        // image frame inside the layout.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229235085L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229235085L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer, so the media binder is built on the fl_ad_img frame; if that
        // id is missing, ImageBannerView receives null.
        setMediaBinder(new ImageBannerView(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229235085L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close_btn child is returned as a plain View, separate from the null-returning
        // getCloseButton.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229235085L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.icon_img);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229235085L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This is the layout resource whose ids the getters above look up. A replacement layout
        // must keep ad_title, des_tv, ad_tag, fl_ad_img, btn, close_btn and icon_img for those
        // lookups to succeed.
        int id = R.layout.yg_sdk_native_ad_style_6;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229235085L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }
}
