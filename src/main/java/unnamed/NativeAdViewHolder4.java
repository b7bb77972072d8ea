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
    final long startTime = System.currentTimeMillis();
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public TextView getDescriptionView() {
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
  public View getAdView() {
    final long startTime = System.currentTimeMillis();
    ViewGroup group = adContainer;
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return group;
  }

  @Override
  public ImageView getIconView12() {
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
    ViewGroup group = adContainer.findViewById(R.id.news_single_img);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return group;
  }

  @Override
  public TextView getButtonView() {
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
    setBannerView(new ImageBannerView(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public View getCloseButton() {
    final long startTime = System.currentTimeMillis();
    View view = adContainer.findViewById(R.id.close_btn);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }

  @Override
  public ImageView getIconView() {
    final long startTime = System.currentTimeMillis();
    ImageView view = adContainer.findViewById(R.id.iv_ad_icon);
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }

  @Override
  public int getLayoutResId() {
    final long startTime = System.currentTimeMillis();
    int layoutResId = R.layout.yg_sdk_native_ad_style_20;
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235081L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return layoutResId;
  }
}
