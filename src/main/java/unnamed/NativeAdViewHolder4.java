/*
 * Binds the native ad layout yg_sdk_native_ad_style_20 for CloseableAdView. Views are looked up by
 * id inside the inherited bannerContainer field. The news_single_img child serves as the banner
 * container, and close_btn and iv_ad_icon serve as the close and icon views. The title, CTA, logo,
 * close-button and content-text getters return null. initCloseButton attaches an ImageBannerView
 * media binder to the image area with a corner radius from a dimension resource, so
 * bannerContainer must already hold the inflated layout when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder4 extends CloseableAdView {

  public NativeAdViewHolder4(Context context, ViewGroup viewGroup) {
    super(context, viewGroup);
  }

  @Override
  public TextView getTitleView() {
    // Returns null, like the CTA, logo, close-button and content-text getters, because this style
    // binds none of those views.
    final long startTime = System.currentTimeMillis();
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public TextView getCtaView() {
    final long startTime = System.currentTimeMillis();
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public ImageView getLogoView() {
    final long startTime = System.currentTimeMillis();
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @NonNull
  @Override
  public View getExtraClickView() {
    final long startTime = System.currentTimeMillis();
    // Returns the whole container rather than a child, unlike getBannerContainer, which returns
    // only the news_single_img view inside it.
    ViewGroup group = bannerContainer;
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return group;
  }

  @Override
  public ImageView getCloseButton() {
    final long startTime = System.currentTimeMillis();
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public ViewGroup getBannerContainer() {
    final long startTime = System.currentTimeMillis();
    // findViewById returns null if the inflated layout lacks this id, and initCloseButton passes
    // the result straight to ImageBannerView.
    ViewGroup group = bannerContainer.findViewById(R.id.news_single_img);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return group;
  }

  @Override
  public TextView getContentTextView() {
    final long startTime = System.currentTimeMillis();
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public void initCloseButton() {
    final long startTime = System.currentTimeMillis();
    // Sets the media binder, not a close button: an ImageBannerView over the news_single_img area,
    // rounded by the yg_sdk_ad_style_15_corner dimension converted to whole pixels.
    setMediaBinder(new ImageBannerView(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public View getCloseView() {
    final long startTime = System.currentTimeMillis();
    // The close control is looked up here as a plain View by the close_btn id, unlike
    // getCloseButton, which returns null.
    View view = bannerContainer.findViewById(R.id.close_btn);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }

  @Override
  public ImageView getIconView() {
    final long startTime = System.currentTimeMillis();
    ImageView view = bannerContainer.findViewById(R.id.iv_ad_icon);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }

  @Override
  public int getLayoutId() {
    final long startTime = System.currentTimeMillis();
    // The layout resource that must contain every id looked up above.
    int layoutResId = R.layout.yg_sdk_native_ad_style_20;
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return layoutResId;
  }
}
