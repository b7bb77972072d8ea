/*
 * Starts the TTAdSdk from partner settings in AdConfig3 and passes one start result to every
 * caller that asked while the start was running. In load, a compare-and-set on initializing picks
 * one caller to build a TTAdConfig and call TTAdSdk.init and then start. Callers that arrive
 * during that window get an immediate success if isLoaded() is already true, or are parked in
 * pendingCallbacks. The start callback calls markLoaded on success and then notifyResult, which
 * clears the flag, answers the direct callback and empties the parked set. AdCustomController
 * supplies device identifiers to the SDK, and onActivityPaused may ask for runtime permissions
 * when the inherited enabled flag is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class TTAdInitializer extends AdLoaderBase2 {

    /**
     * 记录新回调
     */
    public final Set<LoadCallback> pendingCallbacks = new HashSet<>();

    // 正在初始化中
    public final AtomicBoolean initializing = new AtomicBoolean(false);


    /**
     * Builds a one-element JSON array holding one object with two fixed key/value pairs, the
     * second value chosen by isSupport, and pushes it to the SDK as extra config data.
     */
    @Override
    public void logState(boolean isSupport) {
        long startTs = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            // Picks one of two fixed values depending on isSupport.
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), isSupport ? StringDecoder.decode(new byte[]{28},new byte[]{}) : StringDecoder.decode(new byte[]{29},new byte[]{}));
            jsonArray.put(jsonObject);
        } catch (Exception e) {
            // If a put throws, the object is never added, so the array stays empty. The update
            // below still runs and sends "[]".
            e.printStackTrace();
        }

        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(jsonArray.toString()).build());
        LogUtil.logWarn(null, StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + isSupport);
        long endTs = System.currentTimeMillis();
        long tFlag = (endTs - startTs);
        if (tFlag > 1703229235557L) {
            System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The callback may be null, as doLoad passes it. adConfig must be non-null on the start path,
     * since getPartnerId is called on it without a check.
     */
    @Override
    public void load(Context context, AdConfig3 adConfig, final LoadCallback callback) {
        long startTs = System.currentTimeMillis();
        // 初始化中
        if (!initializing.compareAndSet(false, true)) {
            // 不断加入回调
            if (callback != null) {
                // Reached only while the flag is already held by another start.
                if (!isLoaded()) {
                    // 初始化完成后会获取该回调
                    synchronized (pendingCallbacks) {
                        // Answered later by notifyResult with the same result as the start in
                        // progress.
                        pendingCallbacks.add(callback);
                    }
                    LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {
                    // 初始化成功
                    callback.onResult(true, null);
                    LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
            long endTs = System.currentTimeMillis();
            long tFlag = (endTs - startTs);
            if (tFlag > 1703229235557L) {
                System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        LogUtil.debugChunked(null,StringDecoder.decode(new byte[]{},new byte[]{}));
        // 具体初始化
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        String appId = adConfig.getPartnerId();
        if (TextUtils.isEmpty(appId)) {
            List<String> list = adConfig.getTimeoutSet(key);
            if (list != null && list.size() > 0) {
                appId = list.get(0);
            }
        }
        if (TextUtils.isEmpty(appId)) {
            // With no app id the SDK is never touched. notifyResult still runs, so the flag is
            // reset and any parked callbacks get the failure.
            LogUtil.logError(null,StringDecoder.decode(new byte[]{},new byte[]{}));
            notifyResult(false, StringDecoder.decode(new byte[]{},new byte[]{}), callback);
            long endTs = System.currentTimeMillis();
            long tFlag = (endTs - startTs);
            if (tFlag > 1703229235557L) {
                System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Debug output follows adConfig.isEnabled(), and multi-process support is switched on.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(adConfig.getPartnerName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(adConfig.isEnabled())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);

        // Lets the SDK ask this code for device identifiers instead of reading them itself.
        builder.customController(new AdCustomController(context));

        // init must come before start. The start callback below is what reports the final outcome.
        TTAdSdk.init(context, builder.build());
        // fail or success may run after load has already returned, so callers must rely on their
        // callback rather than on load returning.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                long startTs = System.currentTimeMillis();
                // The format string receives the SDK's error code and message. The fixed locale
                // keeps number formatting the same on every device.
                String m = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{},new byte[]{}), code, msg);
                LogUtil.logError(null, m);
                notifyResult(false, m, callback);
                long endTs = System.currentTimeMillis();
                long tFlag = (endTs - startTs);
                if (tFlag > 1703229235548L) {
                    System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void success() {
                long startTs = System.currentTimeMillis();
                // Marked loaded before callbacks run, so a callback that checks isLoaded() sees
                // true.
                markLoaded();
                LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                notifyResult(true, null, callback);
                long endTs = System.currentTimeMillis();
                long tFlag = (endTs - startTs);
                if (tFlag > 1703229235548L) {
                    System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long endTs = System.currentTimeMillis();
        long tFlag = (endTs - startTs);
        if (tFlag > 1703229235557L) {
            System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Starts without a direct callback, so the result reaches only callbacks parked in
     * pendingCallbacks.
     */
    @Override
    public void doLoad(Context context, AdConfig3 adConfig) {
        long startTs = System.currentTimeMillis();
        LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        load(context, adConfig, null);
        long endTs = System.currentTimeMillis();
        long tFlag = (endTs - startTs);
        if (tFlag > 1703229235557L) {
            System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The flag is reset first, then the direct callback is answered, then every parked callback
     * under the set's lock. The set is cleared only after all of them have been called.
     */
    public final void notifyResult(boolean result, String errMsg, LoadCallback callback) {
        long startTs = System.currentTimeMillis();
        initializing.set(false);
        if (callback != null) {
            callback.onResult(result, errMsg);
        }
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (LoadCallback cb : pendingCallbacks) {
                    cb.onResult(result, errMsg);
                }
                pendingCallbacks.clear();
            }
        }
        long endTs = System.currentTimeMillis();
        long tFlag = (endTs - startTs);
        if (tFlag > 1703229235557L) {
            System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Runs the permission check only while the inherited enabled flag is set. It then clears the
     * flag, so the request happens at most once until something sets it again.
     */
    @Override
    public void onActivityPaused(Activity act) {
        long startTs = System.currentTimeMillis();
        super.onActivityPaused(act);
        if (enabled) {
            // checkSelfPermission and requestPermissions on Activity exist only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> neededPermissions = new ArrayList<>();
                // A result other than 0 (PackageManager.PERMISSION_GRANTED) means the permission
                // is not held yet, so it is added to the request.
                if (act.checkSelfPermission(StringDecoder.decode(new byte[]{},new byte[]{})) != 0) {
                    neededPermissions.add(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                if (act.checkSelfPermission(StringDecoder.decode(new byte[]{},new byte[]{})) != 0) {
                    neededPermissions.add(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                if (act.checkSelfPermission(StringDecoder.decode(new byte[]{},new byte[]{})) != 0) {
                    neededPermissions.add(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                if (act.checkSelfPermission(StringDecoder.decode(new byte[]{},new byte[]{})) != 0) {
                    neededPermissions.add(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                // Only permissions not yet granted are requested, all in one dialog batch with
                // request code 1025. With none missing, no request is made.
                if (neededPermissions.size() > 0) {
                    String[] arrPermissions = new String[neededPermissions.size()];
                    neededPermissions.toArray(arrPermissions);
                    act.requestPermissions(arrPermissions, 1025);
                }
            }
        }
        enabled = false;
        long endTs = System.currentTimeMillis();
        long tFlag = (endTs - startTs);
        if (tFlag > 1703229235557L) {
            System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Always reports that an ad can be shown.
     */
    @Override
    public boolean canShow() {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        long tFlag = (endTs - startTs);
        if (tFlag > 1703229235557L) {
            System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }


    /**
     * Returns a fixed placement id decoded at each call.
     */
    @Override
    public String getPlacementId() {
        long startTs = System.currentTimeMillis();
        String placementId = StringDecoder.decode(new byte[]{},new byte[]{});
        long endTs = System.currentTimeMillis();
        long tFlag = (endTs - startTs);
        if (tFlag > 1703229235557L) {
            System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return placementId;
    }

    /**
     * True only for ad types 2 and 5.
     */
    @Override
    public boolean isAvailable(int adType) {
        long startTs = System.currentTimeMillis();
        boolean flag = adType == 2 || adType == 5;
        long endTs = System.currentTimeMillis();
        long tFlag = (endTs - startTs);
        if (tFlag > 1703229235557L) {
            System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return flag;
    }

    /**
     * True only for types 2, 4, 6, 8 and 12. Type 2 passes both this and isAvailable, while type 5
     * passes only isAvailable.
     */
    @Override
    public boolean canLoad(int adType) {
        long startTs = System.currentTimeMillis();
        boolean flag = adType == 2
                || adType == 4
                || adType == 6
                || adType == 8
                || adType == 12;
        long endTs = System.currentTimeMillis();
        long tFlag = (endTs - startTs);
        if (tFlag > 1703229235557L) {
            System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return flag;
    }


    /**
     * Answers the SDK's device-info questions: two flags are refused, but an IMEI and OAID are
     * still supplied from this app's own helpers.
     */
    public final static class AdCustomController extends TTCustomController {
        public Context appContext;

        public AdCustomController(Context context) {
            // Keeps the application context, so an Activity passed to load is not held by the SDK.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
            long startTs = System.currentTimeMillis();
            long endTs = System.currentTimeMillis();
            long tFlag = (endTs - startTs);
            if (tFlag > 1703229235556L) {
                System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            // Always false.
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long startTs = System.currentTimeMillis();
            long endTs = System.currentTimeMillis();
            long tFlag = (endTs - startTs);
            if (tFlag > 1703229235556L) {
                System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            // Always false, yet getDevImei below still returns an IMEI read by DeviceInfo2.
            return false;
        }

        @Override
        public String getDevImei() {
            long startTs = System.currentTimeMillis();
            // Read on each call from the stored application context.
            String devImei = DeviceInfo2.getImei(appContext);
            long endTs = System.currentTimeMillis();
            long tFlag = (endTs - startTs);
            if (tFlag > 1703229235556L) {
                System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return devImei;
        }

        @Override
        public String getDevOaid() {
            long startTs = System.currentTimeMillis();
            // Taken from the SdkBootstrap2 singleton on each call.
            String ttAdOaid = SdkBootstrap2.getInstance().getOaid();
            long endTs = System.currentTimeMillis();
            long tFlag = (endTs - startTs);
            if (tFlag > 1703229235556L) {
                System.out.println(tFlag + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ttAdOaid;
        }
    }
}
