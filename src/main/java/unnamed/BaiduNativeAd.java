/*
 * Adapts a Baidu NativeResponse to the shared BaseNativeAd interface, so callers read title,
 * description, brand, icon, logo and image URLs through the common API. Image URLs are built once
 * and cached in the inherited imageUrls list. The media view is built on first request from the
 * stored Context and then reused. bindViews registers views with the SDK, and its listener
 * forwards exposures to both model.recordImpression and reportImpression, and clicks to
 * reportClick. prepareView calls bindViews with a one-view list only when a reflective lookup on
 * BaseNativeAd finds no matching method.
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

public class BaiduNativeAd extends BaseNativeAd<NativeResponse> {

    /**
     * Needed only by getMediaView to construct the XNativeView. The constructor sets it, and
     * setContext can replace it.
     */
    private Context context;
    /**
     * Lazily created media view. Once built it is returned by every later getMediaView call, even
     * if the context changes afterwards.
     */
    private XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse model, AdListener adListener) {
        super(model, adListener);
        setContext(context);
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built only on the first call, so later changes to the model's URLs are not
        // seen.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            // A single image URL wins over the multi-picture list. With one image URL and three
            // multi-pic URLs the result holds just the one. If both are empty the cached list
            // stays empty rather than null.
            if (!TextUtils.isEmpty(model.getImageUrl())) {
                imageUrls.add(model.getImageUrl());
            } else if(model.getMultiPicUrls() != null && model.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(model.getMultiPicUrls());
            }
        }
        List<String> urls = imageUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    @Override
    public void bindViews(@NonNull ViewGroup rootView, @NonNull List<View> clickViewList) {  //上报点击事件
        long startTime = System.currentTimeMillis();
        if (model != null && clickViewList != null && clickViewList.size() > 0) {
            // 未传入容器时，从第一个点击视图推断容器
            if (rootView == null) {
                View firstView = clickViewList.get(0);
                if (firstView instanceof ViewGroup) {
                    rootView = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    rootView = (ViewGroup) firstView.getParent();
                } else {
                    rootView = null;
                }
            }
            // Kept in a final local because the listener captures it, and onADExposed passes it to
            // recordImpression.
            final View anchor = rootView;
            // The same list is passed as both the clickable views and the creative views, so every
            // view given to bindViews reacts to clicks.
            model.registerViewForInteraction(rootView, clickViewList, clickViewList, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    model.recordImpression(anchor);
                    reportImpression();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235468L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportClick();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235468L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235468L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235468L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235468L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup rootView, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        // 基类未声明按名称查找的方法时，在此直接绑定点击视图
        boolean hasNewMethod = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Looks for a method declared directly on BaseNativeAd taking (ViewGroup, List).
            // Inherited methods are not found by getDeclaredMethod.
            BaseNativeAd.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            hasNewMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasNewMethod) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the single click view in a list so it fits the bindViews signature. That view
            // then serves as both the click and the creative view.
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(clickView);
            bindViews(rootView, clickViewList);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        // Always the bundled logo resource; nothing in the model changes it.
        int resId = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }

    @Override
    public String getAdLabel() {
        long startTime = System.currentTimeMillis();
        // Returns the logo image URL, not label text, so callers must treat the value as an image
        // address.
        String logoUrl = model.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    @Override
    public String getActionText() {
        long startTime = System.currentTimeMillis();
        // Picks the download string when isVideoAd is true, else the detail string. When
        // getAdActionType is 2, the user sees the download text.
        int resId = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        // Reads resources from the application rather than the stored context, so this works even
        // when context is null.
        String text = SdkBootstrap2.getApplication().getResources().getString(resId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        String brandName = model.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    //保存创建媒体视图所需的Context
    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        // Only affects media views not yet created; an existing nativeView keeps the context it
        // was built with.
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //获取（首次时创建）视频view
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // Returns null without building a view and leaves nativeView unset, so a call after
        // setContext can still create it.
        if (context == null) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            // Shows a 1dp gray-on-black progress bar on the media view.
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);   //百度进度条
            // The ad item must be set before render so the view has content to draw.
            nativeView.setNativeItem(model);
            nativeView.render();
        }
        XNativeView view = nativeView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = model.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // The result is true only when the action type equals 2. getActionText relies on this to
        // choose its button text.
        boolean result = model.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = model.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public void bindInteraction() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String desc = model.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getAdSourceName() {
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }
}
