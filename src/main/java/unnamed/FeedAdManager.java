/*
 * Manages feed ads by string key, each held as an AdWrapper in the ads map, and places their views
 * inside a FeedAdContainerView. loadAd creates or reuses a wrapper, installs a callback that sends
 * lifecycle events to a ResponseCallback as JSON text with a numeric code, and then starts
 * loading. When the ad is ready, its view goes into the container and its width and height are
 * reported in dp once layout has given it a height. updateLayout positions ads in window pixels,
 * using the container offset captured at construction, but only after the ad has reported ready.
 * After destroy, ready and error events, refreshes and layout updates are ignored.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {

    private static final String adKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * One wrapper per key; entries are added only in loadAd and removed only by destroy, which
     * clears them all.
     */
    private HashMap<String, AdWrapper> ads = new HashMap<>();
    private FeedAdContainerView container;
    /**
     * Set to false by each loadAd for a key and to true in onAdReady; updateLayout does nothing
     * for a key until it is true.
     */
    private HashMap<String, Boolean> exposedFlags = new HashMap<>();
    /**
     * Last visibility sent through updateLayout for each key; a key with no entry is treated as
     * not visible when a view is reset.
     */
    private HashMap<String, Boolean> visibleFlags = new HashMap<>();
    /**
     * Set once by destroy and never cleared.
     */
    private boolean destroyed;
    private Activity activity;
    /**
     * Filled once in the constructor and never refreshed, so if the container moves later,
     * updateLayout still adds the old offset.
     */
    private final int[] locationInWindow;

    public FeedAdManager(FeedAdContainerView container, final Activity activity) {
        this.container = container;
        this.activity = activity;

        locationInWindow = new int[]{0, 0};
        container.getLocationInWindow(locationInWindow); // 获取容器在窗口中的位置
    }

    /**
     * Returns true only when the key is non-empty and a wrapper exists for it; a missing key gives
     * an empty string from optString and so returns false.
     */
    public boolean pauseAd(JSONObject params) {
        if (params == null) return false;
        String adKey = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adKey)) {
            AdWrapper adWrapper = ads.get(adKey);
            if (adWrapper != null) {
                adWrapper.pause();
                String successMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
            return false;
        } else {
            return false;
        }

    }

    /**
     * Mirrors pauseAd: true only for a non-empty key that has a cached wrapper.
     */
    public boolean resumeAd(JSONObject params) {
        if (params == null) return false;
        String adKey = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adKey)) {
            AdWrapper adWrapper = ads.get(adKey);
            if (adWrapper != null) {
                adWrapper.resume();
                String successMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
            return false;
        } else {
            return false;
        }

    }

    /**
     * Returns null when params or the activity is null; otherwise returns the cached or newly
     * created wrapper after load() has been called on it.
     */
    public AdWrapper loadAd(JSONObject params, ResponseCallback callback) throws JSONException {
        if (params == null) return null;
        if (activity == null) return null;
        String adKey = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        double widthDp = params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int widthPx = DisplayUtil.dpToPxRounded((float) widthDp); // 转换为像素

        // This one object is captured by every callback below and changed in place, so each
        // response carries all fields put into it so far, not just the latest event.
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adKey);

        AdWrapper adWrapper = ads.get(adKey);
        // Reset before loading so that updateLayout ignores this key until onAdReady fires again.
        exposedFlags.put(adKey, false);
        if (adWrapper == null) {
            FrameLayout fl = new FrameLayout(activity);
            // A positive width sets the FrameLayout bounds directly, without layout params; zero
            // or a negative width leaves the bounds unset.
            if (widthPx > 0) {
                fl.setLeft(0);
                fl.setRight(widthPx);
            }
            AdRequestBuilder builder = new AdRequestBuilder();
            builder.setActivity(activity);
            builder.setAdKey(adKey);
            builder.setContainer(fl);

            // Cached under the key so that a later loadAd with the same key reuses this wrapper
            // and only swaps its callback.
            adWrapper = ComponentManager.Companion.getInstance().getAdComponent().createFeedAd(builder);
            ads.put(adKey, adWrapper);
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey;
        }

        // Event codes written into the response: 1 ready, 2 error, 3 closed, 4 exposed, 6 clicked,
        // and 9 together with size values once the view is laid out.
        adWrapper.setCallback(new AdCallbackAdapter() {

            @Override
            public void onAdError(String error) {
                // Errors arriving after destroy are dropped and not reported.
                if (destroyed){
                    return;
                }
                
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResponse(json.toString());
                }

                String resuleMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;

            }

            @Override
            public void onAdExposed() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResponse(json.toString());
                }

                String resuleMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

            }

            @Override
            public void onAdClosed() {

                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResponse(json.toString());
                }

                String resuleMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClicked() {

                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.onResponse(json.toString());
                }

                String resuleMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                // A click resets the ad view in the container, using the last visibility from
                // updateLayout, or false if none has arrived yet.
                AdWrapper adWrapper1 = ads.get(adKey);
                if (adWrapper1 != null) {
                    ViewGroup container1 = adWrapper1.getBuilder().getView();
                    Boolean visible = visibleFlags.get(adKey);
                    boolean isVisible = visible != null ? visible : false; // 默认不可见

                    container.resetAdView(container1, isVisible);
                }

            }

            @Override
            public void onAdReady() {
                // The exposed flag is set before the callback runs, so layout updates sent in
                // response to this event are already applied.
                if (destroyed) return;

                exposedFlags.put(adKey, true);
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {

                }

                String resuleMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                String readyMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onResponse(json.toString());
                }

                // Looked up again from the map: after destroy has cleared it, the lookup gives
                // null and nothing is attached.
                AdWrapper adWrapper1 = ads.get(adKey);
                if (adWrapper1 != null) {
                    AdRequestBuilder builder = adWrapper1.getBuilder();
                    if (container != null) {
                        if (builder != null) {
                            ViewGroup container1 = builder.getView();
                            if (container1 != null) {
                                // The view is added to the container first, then emptied, resized
                                // and bound; the layout params are read only after addAdView,
                                // which follows this order.
                                container.addAdView(widthPx, container1);

                                container1.removeAllViews();


                                ViewGroup.LayoutParams lp = container1.getLayoutParams();
                                // A width of zero or less falls back to -1, the MATCH_PARENT
                                // value, so the view fills the container width.
                                lp.width = widthPx > 0 ? widthPx : -1;
                                container1.setLayoutParams(lp);

                                // 绑定广告
                                adWrapper1.attach(activity);

                                // 重要：确保布局完成后再计算
                                container1.post(() -> {
                                    // Runs after the posted layout pass; the width goes in at
                                    // once, and the height is either read now or waited for by a
                                    // global-layout listener.
                                    try {
                                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                        // 写入宽度（dp）
                                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtil.pxToDpRounded(widthPx));
                                        // 高度未确定时等待布局完成
                                        int heightPx = container1.getHeight();
                                        // A height of zero or less means the view has no measured
                                        // height yet, so the report is deferred.
                                        if (heightPx <= 0) {
                                            String message1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                            String message6 = StringDecoder.decode(new byte[]{}, new byte[]{});

                                            // Reports whatever height the view has at the first
                                            // layout pass it sees, even zero, then removes itself
                                            // through the tag so it fires only once.
                                            ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                                                int newHeight = container1.getHeight();
                                                try {
                                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtil.pxToDpRounded(newHeight));
                                                    String message3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                                    String message4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + widthPx + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight;
                                                    if (callback != null) {
                                                        callback.onResponse(json.toString());

                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                // 移除监听器（重要！避免重复触发）
                                                Object old = container1.getTag();
                                                // Removal depends on the tag still holding a
                                                // listener; whichever listener is stored there is
                                                // the one unregistered.
                                                if (old instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                    container1.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) old);
                                                    container1.setTag(null);
                                                }
                                            };

                                            // 移除可能存在的旧监听器（避免多次添加）
                                            Object oldTag = container1.getTag();
                                            // The view tag serves as a single slot, so each ad
                                            // view has at most one pending size listener.
                                            if (oldTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                container1.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldTag);
                                            }

                                            // 保存新监听器
                                            container1.setTag(listener);

                                            // 添加布局监听器
                                            container1.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                        } else {
                                            // The height is already known, so the size is reported
                                            // at once and no listener is registered.
                                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtil.pxToDpRounded(heightPx));
                                            String message2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                            String message3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + widthPx + StringDecoder.decode(new byte[]{}, new byte[]{}) + heightPx;
                                            if (callback != null) {
                                                callback.onResponse(json.toString());

                                            }

                                        }
                                    } catch (JSONException e) {

                                    }

                                });
                            }
                        }
                    } else {
                        // With no container, for example after destroy, the ad is never attached
                        // or measured.
                        return;
                    }

                }

            }
        });

        // The callback is set before load() is called, so events from this load go to it.
        adWrapper.load();
        return adWrapper;
    }

    /**
     * Sets the flag first so that pending ready and error events stop, then empties the container,
     * drops the reference to it, and drops every cached wrapper.
     */
    public void destroy() {
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        if (ads != null) {
            ads.clear();
        }
    }

    /**
     * Resets the ad view with the last known visibility, false by default, before asking the
     * wrapper to refresh.
     */
    public void refreshAd(JSONObject params) {
        if (destroyed) return;
        if (ads == null) return;
        String adKey = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdWrapper adWrapper = ads.get(adKey);
        if (adWrapper != null) {
            ViewGroup container = adWrapper.getBuilder().getView();
            Boolean visible = this.visibleFlags.get(adKey);
            boolean isVisible = visible != null ? visible : false; // 默认不可见

            this.container.resetAdView(container, isVisible);

            adWrapper.refresh();
        }
    }

    /**
     * Converts dp offsets to window pixels; for example, with a conversion that doubles and a
     * container at window (0, 150), left 10 and top 20 dp become (20, 190).
     */
    public void updateLayout(JSONObject params) {

        if (params == null) return;

        double leftDp = params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}));
        double topDp = params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}));

        int leftRelativePx = DisplayUtil.dpToPxRounded((float) leftDp);
        int topRelativePx = DisplayUtil.dpToPxRounded((float) topDp);

        // 转换为窗口绝对坐标
        int leftPx = leftRelativePx + locationInWindow[0];
        int topPx = topRelativePx + locationInWindow[1];

        String adKey = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isVisible = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isRemoved = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stored even when the ad is missing or not yet ready, so a later click or refresh still
        // uses it.
        visibleFlags.put(adKey, isVisible);
        AdWrapper adWrapper = ads.get(adKey);
        if (adWrapper != null) {

            Boolean isExposed = exposedFlags.get(adKey);
            if (!Boolean.TRUE.equals(isExposed)) {

                return;

            }

            // Checked after the exposure test; both must pass before the container is touched.
            if (destroyed) return;

            AdRequestBuilder builder = adWrapper.getBuilder();
            if (builder != null) {

                ViewGroup webView = builder.getView();
                if (webView != null) {

                    // Receives absolute window coordinates, not offsets relative to the container.
                    container.updateAdView(webView, leftPx, topPx, isVisible, isRemoved);

                }

            }

        }

    }

}
