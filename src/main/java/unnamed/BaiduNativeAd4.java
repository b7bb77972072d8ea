/*
 * Adapts an SDK NativeResponse to the program's BaseNativeAd contract, reading title, description,
 * icon, images, brand, logo URL and video from the wrapped model. bindViews registers the
 * container and call-to-action views with the response. Its interaction callbacks forward exposure
 * to recordImpression and reportImpression, and clicks to reportClick. prepareView falls back to
 * bindViews with a single view only when a reflective method lookup on BaseNativeAd fails.
 * getMediaView lazily builds and caches one video view using the context given at construction,
 * and getImageUrls caches its list in the inherited imageUrls field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd4 extends BaseNativeAd<NativeResponse> {

    /**
     * Needed only by getMediaView to build the video view; when it is null that method returns
     * null instead of building one.
     */
    private Context context;

    /**
     * Created on the first getMediaView call for a video ad and returned as the same instance on
     * every later call.
     */
    public XNativeView nativeView;

    public BaiduNativeAd4(Context context, NativeResponse response, AdListener listener) {
        super(response, listener);
        setContext(context);
    }

    /**
     * Returns the wrapped model as Object; the exposure callback casts it back to NativeResponse
     * to record the impression.
     */
    public static Object unwrapResponse(BaiduNativeAd4 ad) {
        long startTime = System.currentTimeMillis();
        Object response = ad.model;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = model.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Built only on the first call and cached, so later calls return the same list even if the
        // model's URLs change.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            // A single image URL wins; the multi-picture list is used only when it is empty. For
            // example, image "a" with multi-pics [b, c] yields ["a"]. If both are missing, an
            // empty list is cached.
            if (!TextUtils.isEmpty(model.getImageUrl())) {
                imageUrls.add(model.getImageUrl());
            } else if (model.getMultiPicUrls() != null && model.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(model.getMultiPicUrls());
            }
        }
        List<String> urls = imageUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    @Override
    public void bindViews(@NonNull ViewGroup container, @NonNull List<View> ctaView) {
        long startTime = System.currentTimeMillis();
        // Registration is skipped entirely when there is no model or no call-to-action view, so no
        // callbacks, impressions or clicks are reported.
        if (model != null && ctaView != null && ctaView.size() > 0) {
            ViewGroup v = container;
            ViewGroup impressionView = container;
            // Without a container, the first call-to-action view stands in: itself if it is a
            // ViewGroup, otherwise its parent cast to ViewGroup, otherwise null for both.
            if (v == null){
                View impressionView0 = ctaView.get(0);
                if (impressionView0 instanceof ViewGroup){
                    v = (ViewGroup) impressionView0;
                    impressionView = v;
                }else if (impressionView0.getParent() != null){
                    v = (ViewGroup) impressionView0.getParent();
                    impressionView = v;
                }else{
                    v = null;
                    impressionView = null;
                }
            }
            // A final copy is needed so the anonymous listener can capture the view that the
            // impression is recorded against.
            final View exposedView = impressionView;
            // The same call-to-action list is passed as both lists of views the response
            // registers.
            model.registerViewForInteraction(v, ctaView, ctaView, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) unwrapResponse(BaiduNativeAd4.this)).recordImpression(exposedView);
                    reportImpression();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235463L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235463L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only this click callback reports a click; the union-click callback below
                    // only logs.
                    reportClick();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235463L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235463L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235463L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View ctaView) {
        long startTime = System.currentTimeMillis();
        // Stays false unless BaseNativeAd itself declares a method with the decoded name taking
        // (ViewGroup, List). getDeclaredMethod does not search superclasses or inherited members.
        boolean overrideMethod = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            BaseNativeAd.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            overrideMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when that lookup threw NoSuchMethodException is the single view wrapped in a list
        // and bound here. When the method exists, prepareView binds nothing.
        if (!overrideMethod){
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> views = new ArrayList<>();
            views.add(ctaView);
            bindViews(container, views);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        // A fixed bundled logo drawable, the same for every ad of this source.
        int iconResId = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconResId;
    }

    @Override
    public String getAdLabel() {
        long startTime = System.currentTimeMillis();
        // Logs the logo URL, then reads it again for the return value; the URL string itself is
        // the label.
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getBaiduLogoUrl());
        String logoUrl = model.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    @Override
    public String getActionText() {
        long startTime = System.currentTimeMillis();
        // The detail label is the default; the download label replaces it only when isVideoAd is
        // true.
        int downloadRes = R.string.baidu_ad_btn_ad_detail;
        if (isVideoAd()){
            downloadRes = R.string.baidu_ad_btn_ad_download;
        }
        // Resources come from SdkBootstrap2's application, not the stored context, so a label is
        // returned even when context is null.
        String download = SdkBootstrap2.getApplication().getResources().getString(downloadRes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return download;
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        String brandName = model.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // A video view is offered only when the model has a non-empty video URL and a positive
        // duration. Otherwise the method logs and returns null.
        if (!TextUtils.isEmpty(model.getVideoUrl()) && model.getDuration() > 0){
            Context context = this.context;
            if (context == null){
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229235464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            if (nativeView == null){
                nativeView = new XNativeView(context);
                // The player shows a progress bar, gray on black and 1 dp tall. The model is
                // attached before render so the view has content to draw.
                nativeView.setShowProgress(true);
                nativeView.setProgressBarColor(Color.GRAY);
                nativeView.setProgressBackgroundColor(Color.BLACK);
                nativeView.setProgressHeightInDp(1);
                nativeView.setNativeItem(model);
                nativeView.render();
            }
            XNativeView view = nativeView;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // True only when the model's action type equals 2; getActionText uses this to pick its
        // label.
        boolean result = model.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = model.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String desc = model.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getAdSourceName() {
        long startTime = System.currentTimeMillis();
        // Computed on each call from StringDecoder rather than stored in a field.
        String source = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public void bindInteraction() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
