/*
 * Sends two kinds of signed JSON requests with method code 1: one-off action reports and a device
 * report, and records each through EventTracker2. reportDeviceInfo builds the body synchronously,
 * starts a ConfigLoader request that fills a shared name set, then waits for DeviceIdManager2
 * before handing everything to sendReport. sendReport adds the id and names, executes the request,
 * and calls updateSyncTime with the install time. updateSyncTime persists that time and fires a
 * tracking event only when it differs from the remembered value. Every method except the
 * constructor times itself and prints its duration when that exceeds a fixed constant.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter extends BaseNetworkPresenter {

    /**
     * Opened on the application from SdkBootstrap2 rather than the constructor's context, and
     * created during field initialisation, before the constructor body reads from it.
     */
    private PrefsStore prefs = new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * In-memory copy of the persisted time, loaded once in the constructor; updateSyncTime
     * compares against it to skip repeats.
     */
    private long lastSyncTime;

    public StatsReporter(Context context) {
        super(context);
        lastSyncTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passing the same time twice writes and tracks only once. If building the payload throws
     * JSONException, the time is already stored, so that event is lost and later calls with the
     * same time will not retry it.
     */
    private void updateSyncTime(long currentTime) {
        long startTime = System.currentTimeMillis();
        if (currentTime != lastSyncTime) {
            lastSyncTime = currentTime;
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime);
            JSONObject payload = new JSONObject();
            try {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap2.getAppKey());
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatHelper.formatTimestamp(lastSyncTime, null));
                EventTracker2.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mutates the caller's body. A failure while adding the id or names is printed, and the
     * request is still sent with whatever was added. signature is used as the request url, and
     * names enter the array in the set's iteration order, which a HashSet leaves unspecified.
     */
    private void sendReport(JSONObject body, Set<String> configNames, String signature,
                            Response.Listener<JSONObject> successListener,
                            Response.ErrorListener errorListener,
                            long currentTime, String deviceId) {
        long startTime = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(deviceId)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            }
            JSONArray configArray = new JSONArray();
            int index = 0;
            Iterator<String> iterator = configNames.iterator();
            while (iterator.hasNext()) {
                // Explicit positions 0, 1, 2 and onward keep the array dense in iteration order.
                configArray.put(index++, iterator.next());
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (SdkBootstrap2.isDebug()) {
            // The full body is logged only in debug mode, unlike reportAction's log.
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + body.toString());
        }

        JsonApi.createBuilder(context)
                .setUrl(signature)
                .setParams(body)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .method(1)
                .build()
                .execute();

        // Runs whether or not the body was fully built, recording the install time passed in by
        // reportDeviceInfo.
        updateSyncTime(currentTime);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String sign(String data) {
        long startTime = System.currentTimeMillis();
        // The result depends on the configured salt, the base url and data; callers use it
        // directly as the request url.
        String signature = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getConfiguredSalt(), getBaseUrl(), data);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // Decoded again on every call; sign embeds it in each signature.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * No listeners are set, so the response is not observed. The tracking event is recorded only
     * if building and executing the request did not throw, because those steps share the outer
     * try.
     */
    public void reportAction(String action) {
        long startTime = System.currentTimeMillis();
        String signature = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + action);
            JsonApi.createBuilder(context)
                    .setUrl(signature)
                    .setParams(body)
                    .method(1)
                    .build()
                    .execute();
            JSONObject payload = new JSONObject();
            try {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap2.getAppKey());
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
                EventTracker2.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportDeviceInfo(Response.Listener<JSONObject> successListener,
                                 Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String signature = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // Sent in the body and later passed to sendReport as the time that updateSyncTime
            // deduplicates on.
            final long installTime = DeviceInfo2.getInstallTime(context);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);

            String webUA = DeviceInfo2.getWebUserAgent();
            String nativeUA = DeviceInfo2.getSystemUserAgent();
            if (!TextUtils.isEmpty(webUA)) {
                // User agents are URL-encoded before storage, and a null or empty agent is left
                // out.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(webUA));
            }
            if (!TextUtils.isEmpty(nativeUA)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(nativeUA));
            }

            // Added only when the app config flag is on and a location array is returned; its
            // first two elements go under separate keys.
            if (SdkBootstrap2.getAppConfig().isEnabled()) {
                double[] loc = DeviceInfo2.getLocation(context);
                if (loc != null) {
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loc[0]);
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loc[1]);
                }
            }

            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isDevelopmentSettingsEnabled(context));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isAdbEnabled(context));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasMatchingNetworkInterface());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isSimCardReady());

            // A selected name, if present, is sent as a one-element array.
            String selectedName = ConfigLoader.getInstance().getSelectedName();
            if (!TextUtils.isEmpty(selectedName)) {
                JSONArray nameArray = new JSONArray();
                nameArray.put(selectedName);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nameArray);
            }

            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

            // Shared by the config callback, which fills it, and the device id callback, which
            // reads it. sendReport serialises whatever the set holds at that moment, so names
            // appear only if the config callback has already run; the set also drops duplicates.
            final Set<String> configNames = new HashSet<>();
            ConfigLoader.getInstance().requestConfig(context, items -> {
                long callbackStart = System.currentTimeMillis();
                // Copies the loader's current valid items rather than the callback's items
                // argument.
                configNames.addAll(ConfigLoader.getInstance().getValidItems());
                long callbackDuration = System.currentTimeMillis() - callbackStart;
                if (callbackDuration > 1703229235025L) {
                    System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            // The report is sent once the device id is available.
            DeviceIdManager2.requestDeviceId(deviceId -> sendReport(body, configNames, signature, successListener, errorListener, installTime, deviceId));
        } catch (Exception e) {
            // If anything throws before requestDeviceId, no report is sent and the sync time is
            // not updated.
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
