/*
 * Adapts a TTNativeAd from the ad SDK to the BaseNativeAd interface, reading the title,
 * description, icon, images, button text and media view from the wrapped model. Where a field is
 * missing, it supplies a fallback. Showing the ad runs through prepareView or bindViews, which
 * register the given views with the SDK. The SDK's click and show callbacks then become
 * reportClick and reportImpression calls on the base class. Image URLs are built once and cached
 * in the inherited imageUrls field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TtNativeAdWrapper extends BaseNativeAd<TTNativeAd> {

    public AdLoader adLoader;

    public TtNativeAdWrapper(TTNativeAd data, AdListener listener, AdLoader adLoader) {
        super(data, listener);
        this.adLoader = adLoader;
    }

    @Override
    public String getIconUrl() {
        long tse___ = System.currentTimeMillis();
        // Returns null when the ad has no icon, so callers must handle a missing icon URL.
        TTImage icon = model.getIcon();
        if (null != icon) {
            String imageUrl = icon.getImageUrl();
            long tse_2_ = System.currentTimeMillis() - tse___;
            if (tse_2_ > 1703229235547L) {
                System.out.println(tse_2_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        long tse_3_ = System.currentTimeMillis() - tse___;
        if (tse_3_ > 1703229235547L) {
            System.out.println(tse_3_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getPlaceholderText() {
        long tse___ = System.currentTimeMillis();
        // The placeholder text lives in a JSONObject inside the SDK's media extra map; both key
        // names come from StringDecoder.
        Map<String, Object> mediaExtraInfo = model.getMediaExtraInfo();
        String placeholderText = "";
        if (mediaExtraInfo != null) {
            // A missing entry (null, then a NullPointerException) or a value that is not a
            // JSONObject is swallowed and leaves placeholderText as "". optString also yields ""
            // when the inner key is absent.
            try {
                placeholderText = ((JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignore) {

            }
        }
        long tse_4_ = System.currentTimeMillis() - tse___;
        if (tse_4_ > 1703229235547L) {
            System.out.println(tse_4_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placeholderText;
    }

    @Override
    public List<String> getImageUrls() {
        long tse___ = System.currentTimeMillis();
        // The list is built only on the first call and then reused, so later changes to the
        // model's image list are not seen. An ad without images yields an empty list rather than
        // null. Callers get the cached list itself, so changing it changes what later calls
        // return.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> imageList = model.getImageList();
            if (imageList != null) {
                // Image URLs are added in the order the SDK lists the images.
                for (TTImage image : imageList) {
                    imageUrls.add(image.getImageUrl());
                }
            }
        }
        List<String> list = imageUrls;
        long tse_5_ = System.currentTimeMillis() - tse___;
        if (tse_5_ > 1703229235547L) {
            System.out.println(tse_5_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void bindViews(@NonNull ViewGroup container, @NonNull List<View> clickableView) {
        long tse___ = System.currentTimeMillis();
        // Nothing is registered when the model is null or no clickable views are given; the method
        // then returns silently.
        if (model != null && clickableView != null && clickableView.size() > 0) {
            // A null container is replaced by the first clickable view if it is itself a
            // ViewGroup, otherwise by that view's parent. A view with no parent leaves the
            // container null for the SDK call.
            if (container == null) {
                View view = clickableView.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                } else {
                    container = null;
                }
            }
            // Two separate copies of the input list are passed, so every clickable view is
            // registered both as a normal click view and as a creative click view, and the
            // caller's own list isn't handed to the SDK.
            List<View> clickViews = new ArrayList<>(clickableView);
            List<View> creativeViews = new ArrayList<>(clickableView);

            // A fresh AppDownloadListener is attached on each bind, replacing whatever listener
            // the model had.
            model.setDownloadListener(new AppDownloadListener());

            model.registerViewForInteraction(container, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long tse_ = System.currentTimeMillis();
                    // Normal and creative clicks both count as a click, so each SDK click callback
                    // produces one reportClick.
                    reportClick();
                    long tse_7_ = System.currentTimeMillis() - tse_;
                    if (tse_7_ > 1703229235554L) {
                        System.out.println(tse_7_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long tse_ = System.currentTimeMillis();
                    reportClick();
                    long tse_8_ = System.currentTimeMillis() - tse_;
                    if (tse_8_ > 1703229235554L) {
                        System.out.println(tse_8_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long tse_ = System.currentTimeMillis();
                    // The impression is recorded only when the SDK reports the ad as shown;
                    // binding alone reports nothing.
                    reportImpression();
                    long tse_9_ = System.currentTimeMillis() - tse_;
                    if (tse_9_ > 1703229235554L) {
                        System.out.println(tse_9_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long tse_10_ = System.currentTimeMillis() - tse___;
        if (tse_10_ > 1703229235547L) {
            System.out.println(tse_10_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View clickableView) {
        long tse___ = System.currentTimeMillis();
        boolean pri_exist = false;
        String bindView = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The lookup succeeds only for a method with the decoded name and parameters
            // (ViewGroup, List) declared directly on BaseNativeAd; inherited methods do not count.
            BaseNativeAd.class.getDeclaredMethod(bindView, ViewGroup.class, List.class);
            pri_exist = true;
        } catch (NoSuchMethodException exception) {
            exception.printStackTrace();
        }
        // Without the list-binding method on the base class, warn and bind the single view here
        if (!pri_exist) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single clickable view is wrapped in a one-element list so that registration goes
            // through the same path in bindViews.
            List<View> viewList = new ArrayList<>();
            viewList.add(clickableView);
            bindViews(container, viewList);
        }
        long tse_11_ = System.currentTimeMillis() - tse___;
        if (tse_11_ > 1703229235547L) {
            System.out.println(tse_11_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long tse___ = System.currentTimeMillis();
        // The tag drawable is fixed and does not depend on the wrapped ad.
        int temp = R.drawable.ygsdk_csj_ad_tag;
        long tse_12_ = System.currentTimeMillis() - tse___;
        if (tse_12_ > 1703229235547L) {
            System.out.println(tse_12_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public String getActionText() {
        long tse___ = System.currentTimeMillis();
        String buttonText = model.getButtonText();
        // Null or empty button text from the SDK is replaced by a fixed default label from
        // StringDecoder, so the SDK's empty value is never returned.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long tse_13_ = System.currentTimeMillis() - tse___;
        if (tse_13_ > 1703229235547L) {
            System.out.println(tse_13_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getAdvertiser() {
        long tse___ = System.currentTimeMillis();
        // The advertiser is the SDK's source field, returned unchanged.
        String source = model.getSource();
        long tse_14_ = System.currentTimeMillis() - tse___;
        if (tse_14_ > 1703229235547L) {
            System.out.println(tse_14_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public View getMediaView() {
        long tse___ = System.currentTimeMillis();
        // The media view is the view the SDK supplies for the ad; no wrapping or sizing is done
        // here.
        View adView = model.getAdView();
        long tse_15_ = System.currentTimeMillis() - tse___;
        if (tse_15_ > 1703229235547L) {
            System.out.println(tse_15_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public boolean isVideoAd() {
        long tse___ = System.currentTimeMillis();
        // Video status rests only on the interaction type the SDK reports; the images and media
        // view are not examined.
        boolean temp = model.getInteractionType() == 4;
        long tse_16_ = System.currentTimeMillis() - tse___;
        if (tse_16_ > 1703229235547L) {
            System.out.println(tse_16_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public void bindInteraction() {
        long tse___ = System.currentTimeMillis();
        try {
            // Calling this destroys the wrapped SDK ad; any exception from destroy is swallowed,
            // so callers never see a failure here.
            model.destroy();
        } catch (Exception e) {

        }
        long tse_17_ = System.currentTimeMillis() - tse___;
        if (tse_17_ > 1703229235547L) {
            System.out.println(tse_17_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long tse___ = System.currentTimeMillis();
        String title = model.getTitle();
        long tse_18_ = System.currentTimeMillis() - tse___;
        if (tse_18_ > 1703229235547L) {
            System.out.println(tse_18_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long tse___ = System.currentTimeMillis();
        String description = model.getDescription();
        long tse_19_ = System.currentTimeMillis() - tse___;
        if (tse_19_ > 1703229235547L) {
            System.out.println(tse_19_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getAdSourceName() {
        long tse___ = System.currentTimeMillis();
        // The source name is a fixed string, the same for every ad this class wraps.
        String temp = StringDecoder.decode(new byte[]{}, new byte[]{});
        long tse_20_ = System.currentTimeMillis() - tse___;
        if (tse_20_ > 1703229235547L) {
            System.out.println(tse_20_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }
}
