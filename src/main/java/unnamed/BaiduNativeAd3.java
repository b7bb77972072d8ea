/*
 * Adapts a Baidu NativeResponse to the BaseNativeAd contract: most getters pass straight through
 * to the response, and getImageUrls builds its list once into the inherited imageUrls field.
 * bindViews registers the click views with the response, so the SDK's exposure and click callbacks
 * drive reportImpression and reportClick. prepareView wraps a single click view in a list and
 * hands it to bindViews only when a reflective lookup on BaseNativeAd fails.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends BaseNativeAd<NativeResponse> {

	public BaiduNativeAd3(NativeResponse model, AdListener listener) {
		super(model, listener);
	}

	@Override
	public String getIconUrl() {
		return model.getIconUrl();
	}

	@Override
	public List<String> getImageUrls() {
		// The list is built on first call and reused after that. The single image URL wins, and
		// the multi-picture list is used only when that URL is empty, so the list holds one source
		// or the other, or stays empty.
		if (imageUrls == null) {
			imageUrls = new ArrayList<>();
			if (!TextUtils.isEmpty(model.getImageUrl())) {
				imageUrls.add(model.getImageUrl());
			} else if (model.getMultiPicUrls() != null && model.getMultiPicUrls().size() > 0) {
				imageUrls.addAll(model.getMultiPicUrls());
			}
		}
		return imageUrls;
	}

	@Override
	public void bindViews(@NonNull final ViewGroup container, @NonNull List<View> clickViewList) {
		// A null model or an empty click list registers no listener, so no impression or click is
		// ever reported for this ad.
		if (model != null) {
			if (clickViewList != null && clickViewList.size() > 0) {

				final ViewGroup impressionView;
				// Without a container, the first click view is used if it is a ViewGroup;
				// otherwise its parent is cast to ViewGroup, and a view with no parent leaves
				// impressionView null.
				if (container == null) {
					View item = clickViewList.get(0);
					if (item instanceof ViewGroup) {
						impressionView = (ViewGroup) item;
					} else if(item.getParent() != null) {
						impressionView = (ViewGroup) item.getParent();
					} else {
						impressionView = null;
					}
				} else {
					impressionView = container;
				}

				// The same click list is passed as both list arguments.
				model.registerViewForInteraction(impressionView, clickViewList, clickViewList, new NativeResponse.AdInteractionListener() {
					@Override
					public void onADExposed() {
						LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
						// On exposure, the impression is first recorded with the SDK against the
						// chosen view and then reported through the base class.
						model.recordImpression(impressionView);
						reportImpression();
					}

					@Override
					public void onAdClick() {
						LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
						reportClick();
					}

					@Override
					public void onADExposureFailed(int i) {

					}

					@Override
					public void onADStatusChanged() {

					}

					@Override
					public void onAdUnionClick() {

					}
				});


			}
		}
	}

	@Override
	public void prepareView(@NonNull ViewGroup container, @NonNull View clickView) {
		boolean needOverridden = false;
		String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
		// Falls back to bindViews only when the base class does not declare the looked-up method.
		try {
			// Only the declared-method signature (ViewGroup, List) is checked. Finding it sets
			// needOverridden and skips the fallback, while a miss just prints the stack trace.
			BaseNativeAd.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
			needOverridden = true;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

		if (!needOverridden) {
			LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
			List<View> clickViewList = new ArrayList<>();
			clickViewList.add(clickView);
			bindViews(container, clickViewList);
		}
	}

	@Override
	public void bindInteraction() {

	}

	@Override
	public String getAdvertiser() {
		return model.getBrandName();
	}

	@Override
	public String getTitle() {
		return model.getTitle();
	}

	@Override
	public String getDescription() {
		return model.getDesc();
	}

	@Override
	public boolean isVideoAd() {
		// Action type 2 counts as a video ad, which also makes getActionText pick the download
		// label instead of the detail label.
		return model.getAdActionType() == 2;
	}

	@Override
	public int getIconResId() {
		return R.mipmap.ygsdk_baidu_ad_logo;
	}

	@Override
	public String getAdLabel() {
		return model.getBaiduLogoUrl();
	}

	@Override
	public String getActionText() {
		return SdkBootstrap2.getApplication().getResources().getString(isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
	}

	@Override
	public String getAdSourceName() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	@Override
	public View getMediaView() {
		// No media view is supplied for this source.
		return null;
	}
}
