/*
 * Builds the device and app payload that outgoing JSON requests carry, and supplies strings chosen
 * by environment. Each configured-value getter reads the environment number from the AppConfig6
 * instance held in AdModuleRegistry and returns the decoded string of one of four branches: 0, 2,
 * 3, or any other value. buildDeviceInfo gathers identifiers, app details and build details into a
 * flat JSONObject, encrypting device ID, IMEI and advertising ID through StringCipher.
 * addDeviceInfo nests that object inside a caller's object and then wraps the result one level
 * deeper. The class keeps no mutable state, so its methods can be called in any order.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {

    /**
     * Holds the same value, 0, as CODE_NONE, so comparisons against either constant behave the
     * same.
     */
    @Deprecated
    public static final int CODE_NONE_LEGACY = 0;
    public static final int CODE_NONE = 0;

    /**
     * Concatenates the three arguments in order, then appends one of two decoded suffixes, a
     * decoded separator and the current time in milliseconds. Because the clock value is appended
     * last, two calls with identical arguments almost always return different strings. Null
     * arguments do not fail here: StringBuilder appends them as the text "null".
     */
    public static String buildSignature(String timestamp, String sdkVersionName, String packageName) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(timestamp);
        sb.append(sdkVersionName);
        sb.append(packageName);
        // One of two suffixes, depending on whether the marker is already present
        if (sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // System.currentTimeMillis() is read again at this point, so the appended time can be
        // slightly later than the start time captured above.
        String signature = sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis()).toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // This timing check recurs in every method: it prints the elapsed time followed by a
        // decoded suffix only when elapsed exceeds the fixed threshold, and the return value is
        // the same either way.
        if (elapsed > 1703229235320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /**
     * Picks one decoded string by environment number. Environments 0, 2 and 3 each have their own
     * branch; 1, negative numbers and any other value all fall through to the final branch. For
     * example, an environment of 5 takes the else branch.
     */
    public static String getConfiguredName() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig6 config = getConfig();
        // getEnvironment() may be called up to three times in this chain, once for each comparison
        // that fails before a branch is taken.
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Uses the same environment dispatch as getConfiguredName, with 0, 2, 3 and all other values
     * each mapped to their own decoded string, fetched again from the registry on every call.
     */
    public static String getConfiguredPath() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig6 config = getConfig();
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Uses the same environment dispatch as the other configured-value getters. No result is
     * cached, so a change to the environment in AppConfig6 shows up on the next call.
     */
    public static String getConfiguredVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig6 config = getConfig();
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Returns the object stored under a decoded key of the argument. A null argument gives null,
     * and so does a key that is absent or whose value is not a JSONObject, because optJSONObject
     * returns null in those cases instead of throwing.
     */
    @Nullable
    public static JSONObject getNestedJsonObject(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject optJSONObject = jSONObject == null ? null : jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return optJSONObject;
    }

    /**
     * Uses the same environment dispatch as the other configured-value getters: branches for 0, 2
     * and 3, and a final branch for every other environment number.
     */
    public static String getConfiguredSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig6 config = getConfig();
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Uses the same environment dispatch as the other configured-value getters, so the environment
     * value alone decides which decoded string callers receive.
     */
    public static String getConfiguredHost() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig6 config = getConfig();
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Uses the same environment dispatch as the other configured-value getters. Callers get a
     * plain string and cannot tell which branch produced it.
     */
    public static String getConfiguredUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig6 config = getConfig();
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Looks up the AppConfig6 instance in AdModuleRegistry on every call rather than holding it in
     * a field, so a replacement registered later is used by later calls.
     */
    private static AppConfig6 getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig6 appConfig = AdModuleRegistry.getInstance(AppConfig6.class);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appConfig;
    }

    /**
     * Mutates the caller's object by adding the device-info object under a decoded key, then
     * returns the result of wrapInObject, not the argument itself. A null jSONObject throws
     * NullPointerException from put, which the JSONException catch below does not handle.
     */
    public static JSONObject addDeviceInfo(JSONObject jSONObject, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // A JSONException from put is only printed; wrapping still happens, so the caller then
        // gets the wrapped object without device info.
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject wrapInObject = wrapInObject(jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapInObject;
    }

    /**
     * Prefers the device ID held in AppConfig6. When that is null or empty, which
     * TextUtils.isEmpty treats alike, it falls back to DeviceInfo2.getUniqueId, and the context is
     * used only for that fallback.
     */
    public static String getDeviceId(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String deviceId = AdModuleRegistry.getInstance(AppConfig6.class).getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo2.getUniqueId(context);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Places the argument under a decoded key of a new object and returns that new object. If put
     * throws, the exception is swallowed and the original argument is returned unwrapped, so
     * callers cannot tell from the type which shape they received.
     */
    public static JSONObject wrapInObject(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            // The reassignment happens only after put succeeds, which is what makes a failed put
            // return the unwrapped input.
            jSONObject = wrapper;
        } catch (Exception unused) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Always returns a new object, unlike wrapInObject. If put throws, the exception is swallowed
     * and an empty object is returned. A null array also leaves the object empty, because
     * org.json's put with a null value removes the key instead of storing it.
     */
    public static JSONObject wrapArrayInObject(JSONArray jSONArray) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
        } catch (Exception unused) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Collects identifiers and app, SDK and build details into a new flat JSONObject. A null
     * context returns an empty object. Fields are written in a fixed order, and an exception in
     * the outer try stops at that field while keeping every field already written. So an early
     * failure loses more than a late one.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        AppConfig6 appConfig = AdModuleRegistry.getInstance(AppConfig6.class);
        UserInfoProvider userInfoCallback = AdModuleRegistry.getInstance(UserInfoProvider.class);
        if (context != null) {
            try {
                String deviceId;
                // When useFixedDeviceId() is true, a decoded constant replaces the real ID, and
                // neither the config ID nor DeviceInfo2 is consulted.
                if (appConfig.useFixedDeviceId()) {
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    deviceId = appConfig.getDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo2.getUniqueId(context);
                    }
                }
                // The two ID fields have their own try, so a cipher or conversion failure leaves
                // them out without stopping the rest. If encryption throws, the second field is
                // skipped as well.
                try {
                    // An empty or null ID is stored as an empty string rather than being left out,
                    // so the key is always present once this put succeeds.
                    String encrypt = !TextUtils.isEmpty(deviceId) ? StringCipher.encrypt(deviceId) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypt);
                    // The same device ID is written twice, once encrypted by StringCipher and once
                    // through Convert.encodeId, each under its own decoded key.
                    String converted = !TextUtils.isEmpty(deviceId) ? Convert.encodeId(deviceId) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // IMEI lookup and encryption are isolated in their own try, so an error from
                // DeviceInfo2 or StringCipher only omits this one field.
                try {
                    String imei = DeviceInfo2.getImei(context);
                    String encrypt2 = !TextUtils.isEmpty(imei) ? StringCipher.encrypt(imei) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypt2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stores a decoded constant value under a decoded key, so this field is the same
                // for every device.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getProductId());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getChannel());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getActivityChannel());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getSdkVersionName());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getSDKVersionCode());
                // The app version name comes from AppUtils for this context's package, while the
                // version code on the next line comes from AppConfig6. The two values can come
                // from different sources.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionName(context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getAppVersionCode());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getStartFrom());
                // The advertising ID is added, encrypted, only when non-empty, so unlike the
                // device ID and IMEI the key is absent rather than empty when no ID exists.
                try {
                    String advertisingId = appConfig.getAdvertisingId();
                    if (!TextUtils.isEmpty(advertisingId)) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringCipher.encrypt(advertisingId));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                String userAgent = appConfig.getUserAgent();
                // The user agent is URL-encoded with a charset named by a decoded string. An
                // UnsupportedEncodingException is caught by the outer handler and stops the build,
                // so brand, model, OS release, package name and later fields are not written.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(userAgent) ? "" : URLEncoder.encode(userAgent, StringDecoder.decode(new byte[]{}, new byte[]{})));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The access token is included only when non-empty. getAccessToken() is called
                // twice, once for the check and once for the value.
                if (!TextUtils.isEmpty(appConfig.getAccessToken())) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getAccessToken());
                }
                // The user ID needs both a registered UserInfoProvider and a non-null UserInfo
                // from it; otherwise the field is omitted and building continues.
                if (userInfoCallback != null) {
                    UserInfo userInfo = userInfoCallback.getUserInfo();
                    if (userInfo != null) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // The scene ID is written last, so an exception in any earlier step of the outer
                // try leaves it out.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getSceneId());
            } catch (JSONException e3) {
                e3.printStackTrace();
            } catch (UnsupportedEncodingException e4) {
                e4.printStackTrace();
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Uses the same environment dispatch as the other configured-value getters: 0, 2 and 3 each
     * select their own decoded string, and every other value uses the last branch.
     */
    public static String getConfiguredSalt() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig6 config = getConfig();
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }
}
