/*
 * Turns an ad position configuration callback into a single success-or-error result for an
 * AdLoadListener, delivered on the main thread. onPositionConfig takes the first ad id from a
 * non-empty config. An empty config, or a call to onError, goes through dispatchResult instead,
 * which falls back to the id stored by setAdId when there is one and reports the error only when
 * there is not. setLogTag and setAdId should be called before the callbacks arrive, because both
 * fields are read when those callbacks run.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdPositionLoader implements AdListener4 {
    private String logTag;
    private final AdLoadListener listener;
    private final String logPrefix;
    private String adId;

    public AdPositionLoader(String logPrefix, AdLoadListener listener) {
        this.logPrefix = logPrefix;
        this.listener = listener;
    }

    @Override
    public void onPositionConfig(PositionConfigBean bean) {
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().isEmpty()) {
            LogUtil.logError(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only the first entry is used. This local id shadows the field and is not stored, so it
        // never feeds a later fallback.
        final String adId = bean.getAdConfig().get(0).getAdId();
        if (listener != null) {
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(adId);
                }
            });
        }
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.logError(logTag, logPrefix + message);
        // 拉取失败时上报错误事件
        EventReporter5.getInstance(SdkBootstrap2.getApplication())
                .reportAdStatus(3, logPrefix, "", "", message);
        // The status report with code 3 is sent just above, before dispatch, even when a fallback
        // id turns the result into a success.
        dispatchResult(code, message);
    }

    private void dispatchResult(final int code, final String message) {
        if (listener == null) return;
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty id from setAdId wins over the error, so the listener gets onSuccess
                // with that id; a null or empty id leads to onError with the given code.
                if (TextUtils.isEmpty(adId)) {
                    listener.onError(code, message);
                } else {
                    listener.onSuccess(adId);
                }
            }
        });
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public static abstract class AdLoadListener implements AdListener4 {
        public abstract void onSuccess(String adId);

        @Deprecated
        @Override
        public final void onPositionConfig(PositionConfigBean data) {
            // 留空，由传入的 AdPositionLoader 内部接管了该方法，这里不需要业务方实现
        }

        @Override
        public void onError(int code, String msg) {

        }

    }

}
