/*
 * Bridges JavaScript calls from a WebView page to a video answering container that is held only
 * weakly. Each bridge method takes a JSONObject from the page, reads flags or parses beans from it
 * with fastjson, and forwards the result to the container if it is still alive. Some calls hop to
 * the UI thread through ThreadUtil.runInUiThread, some go through ThreadUtil.runTask, and the rest
 * call the container directly. A missing container makes the call a silent no-op, and a null param
 * does too in most handlers.
 */
package com.syvetor.answer.web;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import unnamed.VideoAnswerContainer;
import unnamed.StringDecoder;
import unnamed.ThreadUtil;

/**
 * @Description 视频答题 WebView JS 接口
 */
@Keep
public class VideoWebInterface {

    /**
     * Weak, so this bridge does not keep the container reachable; get() returns null once it is
     * collected, which is why each handler checks the result of getContainer.
     */
    public WeakReference<VideoAnswerContainer> containerReference;

    public VideoWebInterface(VideoAnswerContainer container){
        containerReference = new WeakReference<>(container);
    }

    /**
     * Null covers both a cleared field and a collected container.
     */
    public VideoAnswerContainer getContainer(){
        if (containerReference != null){
            return containerReference.get();
        }
        return null;
    }

    /**
     * 获取容器大小
     */
    @JavascriptInterface
    public String getContainerSize(final JSONObject param) {
        // The param is ignored; the size string comes straight from the container.
        VideoAnswerContainer video = getContainer();
        if (video != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + video.getContainerSize();
            return video.getContainerSize();
        } else {
            // Callers get an empty string, not null, when the container is gone.
            return "";
        }
    }

    /**
     * WebView 选中回调
     */
    @JavascriptInterface
    public void pageSelect(final JSONObject param){
        if (param == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                + JsonUtils.formatJson(param.toString());
        AnswerWebCallbackBean answerWebCallbackBean = null;
        // A parse failure is only printed, so handleWebCallback can receive a null bean.
        try {
            answerWebCallbackBean = JSON.parseObject(param.toString(), AnswerWebCallbackBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VideoAnswerContainer container = getContainer();
        if (container != null) {
            // Copied into an effectively final local because the lambda cannot capture the
            // reassigned variable.
            AnswerWebCallbackBean finalAnswerWebCallbackBean = answerWebCallbackBean;
            // @JavascriptInterface methods are invoked on WebView's bridge thread, so the callback
            // is posted to the UI thread.
            ThreadUtil.runInUiThread(() -> {
                container.handleWebCallback(finalAnswerWebCallbackBean);
            });
        }
    }

    /**
     * 重置视频答题回调
     */
    @JavascriptInterface
    public void resetVideoAnswer(final JSONObject param){
        // The param is ignored; any call from the page releases the container on the UI thread.
        VideoAnswerContainer container = getContainer();
        if (container != null) {
            ThreadUtil.runInUiThread(() -> {
                container.release();
            });
        }
    }

    /**
     * Video 是否可答题视频
     */
    @JavascriptInterface
    public void videoCanAnswer(final JSONObject param){
        if (param == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                + JsonUtils.formatJson(param.toString());
        // optBoolean yields false when the key is missing or not boolean, so an absent flag
        // disables the video.
        boolean canPlay = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        VideoAnswerContainer container = getContainer();
        if (container != null) {
            // Called directly on the bridge thread, unlike pageSelect.
            container.setVideoEnabled(canPlay);
        }
    }

    /**
     * Video 不可触摸区域
     */
    @JavascriptInterface
    public void videoDisableTouchArea(final JSONObject param){
        if (param == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                + JsonUtils.formatJson(param.toString());
        // optString yields an empty string for a missing key; there is no try/catch here, so a
        // parse exception exits before the container is touched.
        String disableString = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<DisableTouchAreaBean> disableTouchAreaBeans =
                JSON.parseArray(disableString, DisableTouchAreaBean.class);

        VideoAnswerContainer container = getContainer();
        if (container != null) {
            container.setDisableTouchAreas(disableTouchAreaBeans);
        }
    }

    /**
     * 是否展示答题引导界面
     */
    @JavascriptInterface
    public void videoGuideAnswer(final JSONObject param){
        if (param == null) {
            return;
        }
        // Defaults to false, so the guide stays hidden when the key is absent.
        boolean isShow = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        VideoAnswerContainer container = getContainer();
        if (container != null) {
            // Dispatched through ThreadUtil.runTask with false instead of runInUiThread.
            ThreadUtil.runTask(() -> {
                container.showGuideAnswer(isShow);
            }, false);
        }
    }

    /**
     * Video 初始化回调
     */
    @JavascriptInterface
    public void videoInit(final JSONObject param) {
        if (param == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                + JsonUtils.formatJson(param.toString());

        VideoAnswerContainer container = getContainer();
        if (container != null) {
            // Parsing happens only when a container exists; on failure onVideoInit receives null.
            VideoInitBean videoInitBean = null;
            try {
                videoInitBean = JSON.parseObject(param.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoInitBean finalVideoBean = videoInitBean;
            ThreadUtil.runTask(() -> {
                container.onVideoInit(finalVideoBean);
            }, false);
        }
    }

    /**
     * Video 展示回调
     */
    @JavascriptInterface
    public void videoShow(final JSONObject param) {
        if (param == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                + JsonUtils.formatJson(param.toString());
        boolean show = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        VideoAnswerContainer container = getContainer();
        if (container != null) {
            // An absent key hides the video, since show defaults to false.
            ThreadUtil.runInUiThread(() -> {
                container.setVideoVisible(show);
            });
        }
    }

    /**
     * 设置用户标签，不做处理
     */
    @JavascriptInterface
    public void setUserLabel(final JSONObject param){
        // Accepted so the page's call succeeds, but the param is discarded.
        return;
    }

}
