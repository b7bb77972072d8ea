/*
 * Supplies an AbstractBannerView subclass with a fixed layout id and with views it looks up by id
 * inside the inherited bannerContainer. Nothing is cached: each getter searches again and yields
 * null when the id is absent from that hierarchy. Each overriding method wraps its work in the
 * same two-read clock check, and prints only when the measured gap exceeds a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionView extends AbstractBannerView {

    public NativeInteractionView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int yg_sdk_interction_style_2 = R.layout.yg_sdk_interction_style_2;
        long cost = System.currentTimeMillis() - start;
        // cost spans only the statement between the two clock reads, so printing needs that single
        // step to exceed the limit.
        if (cost > 1703229235074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_2;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // findViewById searches bannerContainer and its descendants, and returns null if no view
        // has this id.
        TextView title = bannerContainer.findViewById(R.id.title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getContentTextView() {
        long start = System.currentTimeMillis();
        TextView descView2 = bannerContainer.findViewById(R.id.des);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView2;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        TextView countdownTextView = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTextView;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        // The found view is cast to ImageView on assignment, so a view with this id of another
        // type throws ClassCastException.
        ImageView adTag = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    @NonNull
    public View getExtraClickView() {
        long start = System.currentTimeMillis();
        View button = bannerContainer.findViewById(R.id.btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView littleIconView = bannerContainer.findViewById(R.id.little_icon);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return littleIconView;
    }

    @Override
    public ImageView getCloseButton() {
        long start = System.currentTimeMillis();
        // No lookup is made, so this always returns null, while getCloseView looks up a close view
        // by id.
        ImageView closeButton = null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns an inner container found inside bannerContainer, not bannerContainer itself.
        ViewGroup insetContainer = bannerContainer.findViewById(R.id.banner_container_inner);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return insetContainer;
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        // The generic findViewById result is cast on assignment, so a view with this id that is
        // not a TextView throws ClassCastException.
        TextView ctaTextView = bannerContainer.findViewById(R.id.btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaTextView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View closeBtn = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The style value is the constant 1, independent of any view.
        return 1;
    }
}
