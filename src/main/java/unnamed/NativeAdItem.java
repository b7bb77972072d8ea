/*
 * Wraps one native ad data object from the ad SDK so the app's generic native-ad interface can
 * read its text, images and media and bind it into a view tree. Callers read values through the
 * getters, may call getMediaView for a video-pattern ad, and then call bindViews, or prepareView
 * with a single target, to hand views to the SDK. bindViews either reuses a NativeAdContainer
 * found above the root or inserts a new one holding a small proxy click view. It then registers
 * listeners that turn exposure, click and error callbacks into reports, and binds the media view
 * if one was created. The placement, source and request ids given at construction are kept only so
 * error reports can name the request.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 腾讯Native广告包装类
 */
public class NativeAdItem extends BaseNativeAd<NativeUnifiedADData> {
    //clickView的尺寸
    private static final int clickViewSize = PerfTimer.dpToPx(15.0F);
    //media view，可为空
    private MediaView mediaView;
    //视频的播放器配置，可为空
    private VideoOption videoOption = null;
    //用于上报
    private final String placementId, sourceTag, requestId;

    /**
     * Delegates with a null VideoOption, so a later media bind falls back to the default options
     * built in bindViews.
     */
    public NativeAdItem(NativeUnifiedADData data, String placementId, String sourceTag, String requestId, AdListener listener) {
        this(data, null, placementId, sourceTag, requestId, listener);
    }

    /**
     * The data and listener go to the base constructor; the three ids are stored for the error
     * report that bindViews registers.
     */
    public NativeAdItem(NativeUnifiedADData data, VideoOption videoOption, String placementId, String sourceTag, String requestId, AdListener listener) {
        super(data, listener);
        this.placementId = placementId;
        this.sourceTag = sourceTag;
        this.requestId = requestId;
        this.videoOption = videoOption;
    }

    /**
     * Static accessor that the anonymous error listener in bindViews calls with NativeAdItem.this;
     * it returns the stored field unchanged, null included.
     */
    public static String getRequestId(NativeAdItem item) {
        long startTs = System.currentTimeMillis();
        String reqId = item.requestId;
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reqId;
    }

    /**
     * Same pattern as getRequestId, for the source tag passed at construction.
     */
    public static String getSourceTag(NativeAdItem item) {
        long startTs = System.currentTimeMillis();
        String originTag = item.sourceTag;
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originTag;
    }

    /**
     * Same pattern as getRequestId, for the placement id passed at construction.
     */
    public static String getPlacementId(NativeAdItem item) {
        long startTs = System.currentTimeMillis();
        String placeId = item.placementId;
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placeId;
    }

    /**
     * Walks up from the parent of src, never src itself, and tests at most six ancestors because i
     * runs from 0 through 5. For example, a container that is the seventh ancestor is not found,
     * and null is returned so bindViews creates a new container.
     */
    private NativeAdContainer findAdContainer(ViewGroup src) {
        long startTs = System.currentTimeMillis();
        ViewParent curNode = src.getParent();
        for (int i = 0; i <= 0b101; i++) {
            if (curNode instanceof NativeAdContainer) {
                NativeAdContainer result = (NativeAdContainer) curNode;
                long duration = System.currentTimeMillis() - startTs;
                if (duration > 1703229235194L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // A null parent means the top of the hierarchy was passed; stopping here avoids
            // calling getParent on null.
            if (curNode == null) break;
            curNode = curNode.getParent();
        }
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        long startTs = System.currentTimeMillis();
        // Passes the SDK icon URL through unchanged, including null.
        String iconUrl = model.getIconUrl();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTs = System.currentTimeMillis();
        // The list is built once and cached in the inherited imageUrls field, so later calls
        // return the same list object and do not re-read the SDK data.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<String> urls = model.getImgList();
            // A null or empty image list falls back to the single main image URL, so the cached
            // list always has at least one entry, which may itself be null.
            if (urls != null && !urls.isEmpty()) {
                imageUrls.addAll(urls);
            } else {
                imageUrls.add(model.getImgUrl());
            }
        }
        List<String> ret = imageUrls;
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void bindViews(@NonNull ViewGroup rootView, @NonNull List<View> clickViews) {
        long startTs = System.currentTimeMillis();
        // Without a root or at least one click view nothing is bound; the early return also skips
        // the event listener and the media binding.
        if (rootView == null || clickViews == null || clickViews.size() <= 0) {
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1703229235194L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context ctx = rootView.getContext();

        List<View> clickableViews = clickViews;

        // When a container already sits among the root's ancestors it is reused, and the caller's
        // click views go to the SDK unchanged.
        NativeAdContainer container = findAdContainer(rootView);

        if (container == null) {
            // Otherwise a new container is added as the last child of rootView with both sizes -1,
            // the MATCH_PARENT value, so it spans the root.
            container = new NativeAdContainer(ctx);
            rootView.addView(container, -1, -1);

            //添加一个不可见的View，作为交给腾讯广告SDK的点击View
            final View clickView = new View(ctx);
            // In this branch the SDK is given only the proxy view, not the caller's list.
            clickableViews = new ArrayList<>();
            clickableViews.add(clickView);
            // The proxy is clickViewSize square and has no background or content of its own.
            container.addView(clickView, NativeAdItem.clickViewSize, NativeAdItem.clickViewSize);

            //把clickViews第一个元素的点击事件转发到该View上
            clickViews.get(0).setOnClickListener(v -> {
                long st = System.currentTimeMillis();
                // performClick on the proxy raises a click on the view the SDK registered; the
                // analytics helper then records the click on the caller's original view.
                clickView.performClick(); //触发点击
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long du = System.currentTimeMillis() - st;
                if (du > 1703229235194L) {
                    System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

        }

        // Logs the size of the caller's list, not of the list handed to the SDK, which holds a
        // single proxy when a container was created.
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickViews.size());
        /* 渲染广告到视图 */

        model.bindAdToView(ctx, container, null, clickableViews);
        /* 设置广告互动监听器 */
        model.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                long st = System.currentTimeMillis();
                // Exposure and click callbacks delegate to the base class's report methods and add
                // nothing else.
                reportImpression();
                long du = System.currentTimeMillis() - st;
                if (du > 1703229235194L) {
                    System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError error) {
                long st = System.currentTimeMillis();
                // The detail string joins the SDK error code, a string from StringDecoder and the
                // error message. It is reported with status value 1 and the three ids stored at
                // construction.
                String code = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                EventReporter5.getInstance(SdkBootstrap2.getApplication()).reportAdStatus(0b1, getPlacementId(NativeAdItem.this), getSourceTag(NativeAdItem.this), getRequestId(NativeAdItem.this), code);
                long du = System.currentTimeMillis() - st;
                if (du > 1703229235194L) {
                    System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long st = System.currentTimeMillis();
                reportClick();
                long du = System.currentTimeMillis() - st;
                if (du > 1703229235194L) {
                    System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                // Status changes are received but trigger no report or state change.
                long st = System.currentTimeMillis();
                long du = System.currentTimeMillis() - st;
                if (du > 1703229235194L) {
                    System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        /* 【可选】绑定视频播放器View */
        if (mediaView != null) {
            // A missing VideoOption is replaced by the builder defaults and stored in the field,
            // so later binds reuse that same instance.
            if (videoOption == null)
                videoOption = new VideoOption.Builder().build(); //这里是默认参数

            // Runs only when getMediaView has already created the view, so a video ad must have
            // its media view requested before bindViews. None of the video callbacks below reports
            // anything.
            model.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long st = System.currentTimeMillis();
                    long du = System.currentTimeMillis() - st;
                    if (du > 1703229235194L) {
                        System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long st = System.currentTimeMillis();
                    long du = System.currentTimeMillis() - st;
                    if (du > 1703229235194L) {
                        System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long st = System.currentTimeMillis();
                    long du = System.currentTimeMillis() - st;
                    if (du > 1703229235194L) {
                        System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    long st = System.currentTimeMillis();
                    long du = System.currentTimeMillis() - st;
                    if (du > 1703229235194L) {
                        System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long st = System.currentTimeMillis();
                    long du = System.currentTimeMillis() - st;
                    if (du > 1703229235194L) {
                        System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long st = System.currentTimeMillis();
                    long du = System.currentTimeMillis() - st;
                    if (du > 1703229235194L) {
                        System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long st = System.currentTimeMillis();
                    long du = System.currentTimeMillis() - st;
                    if (du > 1703229235194L) {
                        System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long st = System.currentTimeMillis();
                    long du = System.currentTimeMillis() - st;
                    if (du > 1703229235194L) {
                        System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long st = System.currentTimeMillis();
                    long du = System.currentTimeMillis() - st;
                    if (du > 1703229235194L) {
                        System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    long st = System.currentTimeMillis();
                    long du = System.currentTimeMillis() - st;
                    if (du > 1703229235194L) {
                        System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /***
     * 通过反射检查基类是否声明了参数为(ViewGroup, List)的方法，若没有，则把clickTarget包装为列表后调用bindViews
     * @param rootView {@link #bindViews(ViewGroup, List)} 的 rootView的参数
     * @param clickTarget 产生的目标View
     */
    @Override
    public void prepareView(@NonNull ViewGroup rootView, @NonNull View clickTarget) {
        long startTs = System.currentTimeMillis();
        boolean hasDefMethod = false;
        try {
            // Looks up a method declared directly on BaseNativeAd, with parameters (ViewGroup,
            // List) and a name taken from StringDecoder. When the lookup succeeds, this method
            // binds nothing itself.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasDefMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method is the path that leads to binding; the stack trace is printed and
            // the fallback below runs.
            e.printStackTrace();
        }
        if (!hasDefMethod) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single target becomes a one-element list, so in bindViews it is the view whose
            // clicks are forwarded to the proxy when a new container is created.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickTarget);
            bindViews(rootView, clickViews);
        }
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long startTs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns 0 instead of a resource id; this ad provides its icon only through getIconUrl.
        return 0;
    }

    @Override
    public String getActionText() {
        long startTs = System.currentTimeMillis();
        // The action text is a fixed string from StringDecoder and does not depend on the ad data.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public String getAdSourceName() {
        long startTs = System.currentTimeMillis();
        // The source name is likewise a fixed string from StringDecoder, the same for every ad.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * @return 广告标题
     */
    @Override
    public String getAdvertiser() {
        long startTs = System.currentTimeMillis();
        // Returns the ad title, the same value getTitle falls back to when no app name exists.
        String advertiser = model.getTitle();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertiser;
    }

    /**
     * 广告视频View
     * @return 广告视频view，非视频广告时为null
     */
    @Override
    public View getMediaView() {
        long startTs = System.currentTimeMillis();
        // Only pattern type 2 gets a MediaView; all other types return null. The view is created
        // once with the application context and reused on later calls, and it is the instance
        // bindViews binds.
        if (model.getAdPatternType() == 2) {
            if (mediaView == null)
                mediaView = new MediaView(SdkBootstrap2.getApplication());

            MediaView openAd = mediaView;
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1703229235194L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return openAd;
        }
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean isVideoAd() {
        long startTs = System.currentTimeMillis();
        // Returns the SDK's isAppAd flag as read.
        boolean isApp = model.isAppAd();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isApp;
    }

    @Override
    public void bindInteraction() {
        long startTs = System.currentTimeMillis();
        // Calls destroy on the wrapped data when it is present; any exception from destroy is
        // ignored, so this method never throws from that call.
        if (model != null) {
            try {
                model.destroy();
            } catch (Exception ignore) {
            }
        }
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /***
     * 标题
     * @return 应用名称，为空时返回广告标题
     */
    @Override
    public String getTitle() {
        long startTs = System.currentTimeMillis();
        // The app name from the MIIT info wins when that info exists and the name is neither null
        // nor empty. For example, a null info or an empty name falls through to the ad title.
        if (model.getAppMiitInfo() != null && !TextUtils.isEmpty(model.getAppMiitInfo().getAppName())) {
            String nm = model.getAppMiitInfo().getAppName();
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1703229235194L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nm;
        }
        String title = model.getTitle();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /***
     * @return 广告描述
     */
    @Override
    public String getDescription() {
        long startTs = System.currentTimeMillis();
        // Passes the SDK description through unchanged, including null.
        String desc = model.getDesc();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1703229235194L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }
}
