/*
 * Abstract wrapper around an ad model of type T that relays show, click, close and failure events
 * to an optional AdListener and leaves ad content (title, images, icon, media view, source) to
 * subclasses. The public report methods do not call the listener directly; they post private
 * notify methods to the main thread through ThreadUtil.postToMain. Binding runs in two stages:
 * bindView calls prepareView at once, then after 200 ms mainHandler runs collectAndBindViews,
 * which hands the media view to bindClickViews, where the attached flag lets bindViews run only
 * once. The other concrete methods time their body and print the elapsed milliseconds only above a
 * fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseNativeAd<T> {

    public List<String> imageUrls;
    /**
     * Set only through setAdInfo; nothing in this class reads it.
     */
    public AdConfig adInfo;
    public T model;
    public AdListener callback;
    /**
     * Bound to the main looper, so the delayed binding step runs on the UI thread whichever thread
     * built the object.
     */
    public Handler mainHandler;
    /**
     * One-shot guard for bindClickViews; it is set to true and never reset here, so a second
     * binding only logs a warning.
     */
    private boolean attached;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The callback may be null; every notify method checks it before calling.
     */
    public BaseNativeAd(T model, @Nullable AdListener callback) {
        this.model = model;
        setCallback(callback);
        this.mainHandler = new Handler(Looper.getMainLooper());
        attached = false;
    }

    private void notifyAdClicked() {
        long startTime = System.currentTimeMillis();
        if (this.callback != null) {
            this.callback.onAdClicked();
        }
        // Elapsed milliseconds around the listener call, printed only when above the fixed
        // constant; the same pattern wraps the other concrete methods.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdImpression() {
        long startTime = System.currentTimeMillis();
        if (this.callback != null) {
            this.callback.onAdShow();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the media view is made clickable here; the warning log with a null tag is written on
     * every run, whether or not binding took place.
     */
    private void collectAndBindViews(View mediaView, ViewGroup adContainer) {
        long startTime = System.currentTimeMillis();
        List<View> siteViews = new ArrayList<>();
        siteViews.add(mediaView);
        bindClickViews(adContainer, siteViews);
        LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        if (this.callback != null) {
            this.callback.onAdClosed();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A listener that is also an AdListener2 gets the full TypedLabel through onAdError, while a
     * plain AdListener gets only its label string through onAdFailed.
     */
    private void dispatchAdStatus(TypedLabel adDetail) {
        long startTime = System.currentTimeMillis();
        if (this.callback != null) {
            if (this.callback instanceof AdListener2) {
                ((AdListener2) this.callback).onAdError(adDetail);
            } else {
                this.callback.onAdFailed(adDetail.getLabel());
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once; onAdShow runs later on the main thread, so callers must not expect the
     * callback to have fired on return.
     */
    public void reportImpression() {
        long startTime = System.currentTimeMillis();
        ThreadUtil.postToMain(this::notifyAdImpression, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Default hook returning null; subclasses with extra data override it.
     */
    public String getExtraInfo() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void bindClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Clearing every pending mainHandler task drops the 200 ms binding queued by bindView, so
        // a direct call made before the delay runs means collectAndBindViews never fires; when
        // this call comes from that delayed task, any other queued work is dropped too.
        mainHandler.removeCallbacksAndMessages(null);
        if (!attached) {
            attached = true;
            // The flag is set before bindViews runs, so a repeat call made while bindViews is
            // still running is also refused.
            bindViews(container, clickViews);
        } else {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlaceholderText() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 绑定可点击的视图
     *
     * @param container   广告视图的父容器
     * @param clickViews  需要响应点击事件的视图列表
     */
    public void bindViews(@NonNull ViewGroup container, @NonNull List<View> clickViews){
        // Empty default; subclasses register click handling for the container and views here, and
        // bindClickViews calls it at most once per instance.
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRenderTagId() {
        long startTime = System.currentTimeMillis();
        // Returns the R.id.tag_native_render resource id unless a subclass overrides this method.
        int renderTagId = R.id.tag_native_render;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderTagId;
    }

    /**
     * Default returns null and ignores the parent; subclasses that supply their own container
     * override it.
     */
    public ViewGroup getAdContainer(ViewGroup parent) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdLabel() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Posts onAdClosed to the main thread, like the other report methods.
     */
    public void reportClose() {
        long startTime = System.currentTimeMillis();
        ThreadUtil.postToMain(this::notifyAdClosed, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyStatus(TypedLabel adDetail) {
        long startTime = System.currentTimeMillis();
        // The lambda captures adDetail, so the same object reaches the listener later on the main
        // thread.
        ThreadUtil.postToMain(() -> dispatchAdStatus(adDetail), false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract String getTitle();

    public abstract List<String> getImageUrls();

    /**
     * Order matters: prepareView runs synchronously first, then click binding is queued for 200 ms
     * later; if binding has already happened by then, the delayed step only logs a warning.
     */
    public void bindView(@NonNull ViewGroup container, @NonNull View mediaView){
        long startTime = System.currentTimeMillis();
        prepareView(container, mediaView);
        // 延迟绑定可点击视图
        mainHandler.postDelayed(() -> collectAndBindViews(mediaView, container), 200L);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract @DrawableRes int getIconResId();

    /**
     * 是否为视频广告
     */
    public abstract boolean isVideoAd();

    /**
     * 获取广告来源平台名称
     */
    public abstract String getAdSourceName();

    /**
     * Replaces any earlier listener; passing null makes later events be dropped without error.
     */
    public void setCallback(AdListener callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts onAdClicked to the main thread and returns before the listener runs.
     */
    public void reportClick() {
        long startTime = System.currentTimeMillis();
        ThreadUtil.postToMain(this::notifyAdClicked, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract String getIconUrl();

    public abstract String getActionText();

    public abstract String getAdvertiser();

    public abstract void bindInteraction();

    public abstract View getMediaView();

    public abstract String getDescription();

    /**
     * Empty hook that bindView runs synchronously before the delayed click binding is queued.
     */
    public void prepareView(@NonNull ViewGroup container, @NonNull View mediaView) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // The five keys are filled from the subclass getters, with the image list wrapped in a
        // JSONArray.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(getImageUrls()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getActionText());
        } catch (JSONException exception) {

        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Stores the config reference as given, replacing any earlier value.
     */
    public void setAdInfo(AdConfig adInfo) {
        long startTime = System.currentTimeMillis();
        this.adInfo = adInfo;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no listener was passed to the constructor or set later.
     */
    @Nullable
    public AdListener getCallback() {
        long startTime = System.currentTimeMillis();
        AdListener callback = this.callback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703229234867L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

}
