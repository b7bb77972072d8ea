/*
 * Fills the view hooks that CloseableAdView asks for, for a news-style ad. getLayoutId names the
 * layout, and each getter looks up one child of the inherited bannerContainer by id. Where this
 * style has no such view, the getter returns null instead: the call-to-action, the logo, the close
 * button and the content text. initCloseButton attaches an ImageBannerView as the media binder,
 * built on the view that getBannerContainer finds. Each method measures its own run time in a
 * finally block and prints it only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsBannerView extends CloseableAdView {

    public NewsBannerView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        long __startTs = System.currentTimeMillis();
        try {
            // This searches the inherited bannerContainer field. findViewById returns null if no
            // view with this id is inside it.
            return bannerContainer.findViewById(R.id.news_title);
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235079L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long __startTs = System.currentTimeMillis();
        try {
            // Null means this style has no call-to-action view. The logo, close button and content
            // text getters below do the same.
            return null;
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235079L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long __startTs = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235079L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long __startTs = System.currentTimeMillis();
        try {
            // This is returned as the extra click target. Because the method is declared non-null,
            // news_info has to exist in the layout.
            return bannerContainer.findViewById(R.id.news_info);
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235079L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getCloseButton() {
        long __startTs = System.currentTimeMillis();
        try {
            // The close button slot stays null. The close control is exposed through getCloseView
            // below instead.
            return null;
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235079L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __startTs = System.currentTimeMillis();
        try {
            // This returns a child of the bannerContainer field, found by id, and not the field
            // itself. The override and the field therefore refer to different views.
            return bannerContainer.findViewById(R.id.news_single_img);
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235079L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getContentTextView() {
        long __startTs = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235079L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initCloseButton() {
        long __startTs = System.currentTimeMillis();
        try {
            // Despite its name, this sets the media binder and does nothing to the close button.
            // ImageBannerView receives whatever getBannerContainer finds, null included.
            setMediaBinder(new ImageBannerView(getBannerContainer()));
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235079L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long __startTs = System.currentTimeMillis();
        try {
            // close_btn is handed out as a plain View, while getCloseButton returns null.
            return bannerContainer.findViewById(R.id.close_btn);
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235079L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long __startTs = System.currentTimeMillis();
        try {
            // The ids looked up above must be present in this layout for those getters to return
            // non-null.
            return R.layout.yg_sdk_native_ad_style_14;
        } finally {
            long __duration = System.currentTimeMillis() - __startTs;
            if (__duration > 1703229235079L) System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
