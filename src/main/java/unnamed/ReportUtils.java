/*
 * Pushes single user-profile properties to analytics. Each method puts one key and value into a
 * fresh JSONObject and passes it to SensorsAnalytics.pushProfile with false. Every failure is
 * swallowed, so callers get no sign of it. sendIfNotEmpty skips null or empty ids, and
 * sendNetworkType picks one of three fixed strings from a device check and an onboarding flag.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报
 */
public class ReportUtils {

    public static void sendFlag(boolean isPlayIndexCard) {
        try {
            JSONObject propJson = new JSONObject();
            // The flag is stored as a JSON boolean, not as text.
            propJson.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), isPlayIndexCard);
            SensorsAnalytics.pushProfile(propJson, false);
        } catch (JSONException e) {
            // 不处理
        }
    }

    /**
     * Unlike sendIfNotEmpty, this sends even a null or empty id. On Android, put with a null value
     * removes the key, so an empty object would be pushed.
     */
    public static void sendText(String mediaId) {
        try {
            JSONObject propJson = new JSONObject();
            propJson.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), mediaId);
            SensorsAnalytics.pushProfile(propJson, false);
        } catch (Exception e) {
            // 不处理
        }
    }

    public static void sendIfNotEmpty(String mediaId) {
        if (TextUtils.isEmpty(mediaId)) {
            return;
        }
        try {
            JSONObject propJson = new JSONObject();
            propJson.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), mediaId);
            SensorsAnalytics.pushProfile(propJson, false);
        } catch (Exception e) {
            // 不处理
        }
    }

    public static void sendNetworkType() {
        try {
            String networkType;
            // The onboarding flag is read only when isRealDevice returns false.
            if (DeviceChecker.isRealDevice(IntentHelper.getApplication())) {
                networkType = lIIl.iIiil1(new byte[]{}, new byte[]{});
            } else {
                if (AppSettings.getInstance().shouldShowOnboarding()) {
                    networkType = lIIl.iIiil1(new byte[]{}, new byte[]{});
                } else {
                    networkType = lIIl.iIiil1(new byte[]{}, new byte[]{});
                }
            }

            JSONObject propJson = new JSONObject();
            propJson.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), networkType);
            SensorsAnalytics.pushProfile(propJson, false);
        } catch (Exception e) {
            // 不处理
        }
    }

    /**
     * The string is stored as given. Only JSONException is caught here, while the other text
     * methods catch Exception.
     */
    public static void sendStringField(String isNewUser) {
        try {
            JSONObject propJson = new JSONObject();
            propJson.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), isNewUser);
            SensorsAnalytics.pushProfile(propJson, false);
        } catch (JSONException e) {
            // 不处理
        }
    }
}
