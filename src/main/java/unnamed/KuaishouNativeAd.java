/*
 * Adapts a KsNativeAd to the BaseNativeAd interface, reading title, description, icon, images,
 * action text and video view from the wrapped model held by the base class. bindViews registers
 * click views with the SDK and turns its click and show callbacks into reportClick and
 * reportImpression. prepareView falls back to bindViews for a single view. Image URLs are built
 * once and cached in the inherited imageUrls field, while the other getters read the model on
 * every call.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends BaseNativeAd<KsNativeAd>{
    /**
     * Hands the ad and listener to the base class; every later method reads the ad through model.
     */
    public KuaishouNativeAd(KsNativeAd ad, AdListener adListener) {
        super(ad, adListener);
    }

    @Override
    public String getIconUrl() {
        long t6 = System.currentTimeMillis();
        {
            String appIconUrl = model.getAppIconUrl();
            long t7 = System.currentTimeMillis();
            // Elapsed time is printed only when it exceeds this fixed threshold, a check repeated
            // in each method of this class.
            if (t7 - t6 > 1703229235426L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appIconUrl;
        }
    }

    /**
     * Builds the URL list on the first call only, and later calls return the same cached list even
     * if the model's images change. A null image list still leaves an empty, non-null list.
     */
    @Override
    public List<String> getImageUrls() {
        long t6 = System.currentTimeMillis();
        {
            if (imageUrls == null){
                imageUrls = new ArrayList<>();
                List<KsImage> imageList = model.getImageList();
                if (imageList != null) {
                    for (KsImage ksImage : imageList) {
                        imageUrls.add(ksImage.getImageUrl());
                    }
                }
            }
            List<String> list = imageUrls;
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235426L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return list;
        }
    }

    /**
     * Does nothing when the model is null or there are no click views. A null parent is taken from
     * the first click view: the view itself when it is a ViewGroup, else its parent cast to
     * ViewGroup, else null.
     */
    @Override
    public void bindViews(@NonNull ViewGroup parent, @NonNull List<View> clickViews) {
        long t6 = System.currentTimeMillis();
        {
            if (model == null || clickViews == null || clickViews.size() <= 0){

            }else{
                if (parent == null) {
                    View view = clickViews.get(0);
                    if (view instanceof ViewGroup){
                        parent = (ViewGroup) view;
                    }else if (view.getParent() != null) {
                        parent = (ViewGroup) view.getParent();
                    } else {
                        parent = null;
                    }
                }
                // The listener only forwards click and show events to the base reporting methods;
                // the download callbacks below add nothing.
                model.registerViewForInteraction(parent, clickViews, new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                        long t6 = System.currentTimeMillis();
                        {
                            reportClick();
                            long t7 = System.currentTimeMillis();
                            if (t7 - t6 > 1703229235425L) {
                                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onAdShow(KsNativeAd ksNativeAd) {
                        long t6 = System.currentTimeMillis();
                        {
                            reportImpression();
                            long t7 = System.currentTimeMillis();
                            if (t7 - t6 > 1703229235425L) {
                                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    // Always returns false and does no dialog handling of its own.
                    @Override
                    public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
                        long t6 = System.currentTimeMillis();
                        {
                            long t7 = System.currentTimeMillis();
                            if (t7 - t6 > 1703229235425L) {
                                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return false;
                        }
                    }

                    // Download tip dialog events trigger nothing here beyond the timing check.
                    @Override
                    public void onDownloadTipsDialogShow() {
                        long t6 = System.currentTimeMillis();
                        {
                            long t7 = System.currentTimeMillis();
                            if (t7 - t6 > 1703229235425L) {
                                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        long t6 = System.currentTimeMillis();
                        {
                            long t7 = System.currentTimeMillis();
                            if (t7 - t6 > 1703229235425L) {
                                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            }
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235426L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses reflection to look up a method taking a ViewGroup and a List, declared on BaseNativeAd
     * itself. getDeclaredMethod ignores inherited methods. When the method exists, prepareView
     * does nothing further.
     */
    @Override
    public void prepareView(@NonNull ViewGroup parent, @NonNull View view) {
        long t6 = System.currentTimeMillis();
        {
            boolean methodFound = true;
            try {
                BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            } catch (NoSuchMethodException e) {
                methodFound = false;
                // The stack trace is printed and the flag cleared, so the fallback below runs
                // instead of the lookup failing outward.
                e.printStackTrace();
            }
            // Fall back to list binding when the base class does not declare the looked-up method
            if (!methodFound) {
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Wraps the single view in a list so it goes through bindViews with the given
                // parent.
                List<View> clickList = new ArrayList<>();
                clickList.add(view);
                bindViews(parent, clickList);
            }
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235425L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns a drawable from this ad source's own resources rather than a value from the model.
     */
    @Override
    public int getIconResId() {
        long t6 = System.currentTimeMillis();
        {
            int ygsdk_kuaishou_ad_tag = R.drawable.ygsdk_kuaishou_ad_tag;
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235426L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ygsdk_kuaishou_ad_tag;
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and an empty string, so either one is replaced by
     * the fixed StringDecoder text.
     */
    @Override
    public String getActionText() {
        long t6 = System.currentTimeMillis();
        {
            String description = model.getActionDescription();
            if (TextUtils.isEmpty(description)) {
                description = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235426L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return description;
        }
    }

    /**
     * A fixed name for this ad source, independent of the model.
     */
    @Override
    public String getAdSourceName() {
        long t6 = System.currentTimeMillis();
        {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235426L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decode;
        }
    }

    /**
     * The advertiser is taken from the model's ad source field.
     */
    @Override
    public String getAdvertiser() {
        long t6 = System.currentTimeMillis();
        {
            String advertiser = model.getAdSource();
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235426L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return advertiser;
        }
    }

    /**
     * Returns the wrapped SDK object itself, for calls the base interface does not cover.
     */
    public KsNativeAd getRawAd() {
        long t6 = System.currentTimeMillis();
        {
            KsNativeAd ksNativeAd = model;
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235426L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ksNativeAd;
        }
    }

    /**
     * Requests a new video view on each call, using the application from SdkBootstrap2 as context
     * and a play config with sound disabled.
     */
    @Override
    public View getMediaView() {
        long t6 = System.currentTimeMillis();
        {
            KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
            videoPlayConfig.setVideoSoundEnable(false);
            View adView = model.getVideoView(SdkBootstrap2.getApplication(), videoPlayConfig);
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235426L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adView;
        }
    }

    /**
     * True only when the model's interaction type equals 1; any other value is treated as not
     * video.
     */
    @Override
    public boolean isVideoAd() {
        long t6 = System.currentTimeMillis();
        {
            boolean videoAd = model.getInteractionType() == 1;
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235426L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return videoAd;
        }
    }

    /**
     * Does no work beyond the timing check, because the interaction listeners are registered in
     * bindViews.
     */
    @Override
    public void bindInteraction() {
        long t6 = System.currentTimeMillis();
        {
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235426L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The title is the app name from the model.
     */
    @Override
    public String getTitle() {
        long t6 = System.currentTimeMillis();
        {
            String appName = model.getAppName();
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235426L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appName;
        }
    }

    @Override
    public String getDescription() {
        long t6 = System.currentTimeMillis();
        {
            String adDescription = model.getAdDescription();
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235426L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adDescription;
        }
    }
}
