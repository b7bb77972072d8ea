/*
 * Configures and feeds the SensorsDataAPI analytics SDK. initSensors must run first: it picks a
 * server URL, starts the SDK, registers super properties that ride on every later event, then
 * uploads profile data and records the install. The other methods all go through
 * SensorsDataAPI.sharedInstance(), so they rely on that start. Profile data passes through
 * pushProfile, which stamps it with the current date and time and picks set-once or overwrite.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalytics {

    /**
     * True when AdConfig5.buildType equals either of two strings from lIIl.iIiil1; a null
     * buildType would throw here.
     */
    private static boolean isTestChannel() {
        String buildType = AdConfig5.buildType;
        return buildType.equals(lIIl.iIiil1(new byte[]{}, new byte[]{}))
                || buildType.equals(lIIl.iIiil1(new byte[]{}, new byte[]{}));
    }

    /**
     * The channel from the app provider wins, and ChannelUtils' channel fills in when it is empty;
     * both are sent, so the two sources can be compared.
     */
    public static void uploadDeviceInfo(Context context) {
        String channel = ComponentManager.Companion.getInstance().getAppProvider().getChannel();
        String dwChannel = ChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            channel = dwChannel;
        }
        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), AdConfig5.buildType);
            deviceInfo.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), AdConfig5.gpuRenderer);
            deviceInfo.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), dwChannel);
            deviceInfo.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), channel);
            deviceInfo.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), AdConfig5.countryCode);
            // Sent set-once, so values already stored on the profile are kept.
            pushProfile(deviceInfo, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Version code and the ReflectHelper2 flag go through profileSet, so they are overwritten
        // on every call; a JSONException in the first block does not stop this one.
        try {
            JSONObject deviceInfoOnce = new JSONObject();
            deviceInfoOnce.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
            deviceInfoOnce.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), ReflectHelper2.isFlagEnabled());
            pushProfile(deviceInfoOnce, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void initSensors(Application context) {
        String channel = DeviceInfoHelper3.getSourceName(DebugConfig.isDebug());
        String serverUrl;
        // The server URL depends on whether the source name from DeviceInfoHelper3 matches
        // AdConfig5.sourceName.
        if (!AdConfig5.sourceName.equals(channel)) {
            serverUrl = lIIl.iIiil1(new byte[]{}, new byte[]{});
        } else {
            serverUrl = lIIl.iIiil1(new byte[]{}, new byte[]{});
        }
        SAConfigOptions configOptions = new SAConfigOptions(serverUrl);
        // 3 = app start and app end events
        configOptions.setAutoTrackEventType(3)
                .enableLog(DebugConfig.isDebug());
        // Collection is switched off unless the stored flag is true; the options must be complete
        // before startWithConfigOptions reads them.
        if (!AppSettings.getInstance().isStoredFlagDefaultFalse()) {
            configOptions.disableDataCollect();
        }

        SensorsDataAPI.startWithConfigOptions(context, configOptions);

        // Super properties are attached to every event tracked after this; any failure is
        // swallowed and startup continues.
        try {
            JSONObject properties = new JSONObject();
            properties.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), AdConfig5.buildType);
            properties.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(context));
            properties.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
            properties.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), AdConfig5.countryCode);
            properties.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception e){

        }

        // Runs only after the SDK has started, since both calls use the shared instance.
        uploadDeviceInfo(context);
        trackInstall();
    }

    /**
     * Sends the event; the extra message is built only in debug builds.
     */
    public static void trackEvent(String name, JSONObject params) {
        SensorsDataAPI.sharedInstance().track(name, params);

        if (DebugConfig.isDebug()) {
            try {
                JSONObject message = new JSONObject();
                message.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), name);
                message.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), params);
                lIIl.iIiil1(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(message.toString());
            } catch (JSONException e) {
            }
        }
    }


    /**
     * Set-once, so a later call with another date leaves the first stored value in place.
     */
    public static void setProfileOnce(String install_date) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), install_date);
            pushProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null object is ignored. The timestamp key is added to the caller's object itself, so the
     * caller sees the change.
     */
    public static void pushProfile(JSONObject object, boolean once) {
        if (object == null) {
            return;
        }

        try {
            object.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), DateUtil.formatCurrentDateTime());

            if (once) {
                SensorsDataAPI.sharedInstance().profileSetOnce(object);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the install event once the SDK has started.
     */
    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(lIIl.iIiil1(new byte[]{}, new byte[]{}));
    }

    public static void warmUp() {

    }

    /**
     * A null WebView is skipped; otherwise the SDK is attached to the page so web events can be
     * tracked.
     */
    public static void enableWebTracking(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }
}
