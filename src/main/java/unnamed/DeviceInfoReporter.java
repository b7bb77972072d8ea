/*
 * Collects app and platform details into JSONObjects and hands them to the EventTracker2
 * singleton. reportDeviceInfo and uploadJson merge an object into the tracker's stored data
 * through mergeStoredData, while reportAppInfo sends one directly through sendPayload. The other
 * methods are helpers: two pick one of two ints by a selector value, one normalizes the device
 * manufacturer string, and two copy keys between JSON objects, one of them replacing keys that
 * differ only in case. All methods are static and share no fields, so they can be called in any
 * order.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter {

    /**
     * Returns val2 when val is 0 or 2, otherwise val3, so (1, 5, 9) gives 9 and (2, 5, 9) gives 5;
     * it is the exact opposite of selectIfZeroOrTwo.
     */
    public static int selectUnlessZeroOrTwo(int val, int val2, int val3) {
        long startTime = System.currentTimeMillis();
        int ret = val2;
        if (val != 0 && val != 2) {
            ret = val3;
        }
        long timeDiff = System.currentTimeMillis() - startTime;
                if (timeDiff>1703229235103l){System.out.println(timeDiff+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    /**
     * Returns val3 when val is 0 or 2, otherwise val2, so (0, 5, 9) gives 9 and (3, 5, 9) gives 5.
     */
    public static int selectIfZeroOrTwo(int val, int val2, int val3) {
        long startTime = System.currentTimeMillis();
        int ret = val2;
        if (val == 0 || val == 2) {
            ret = val3;
        }
        long timeDiff = System.currentTimeMillis() - startTime;
                if (timeDiff>1703229235103l){System.out.println(timeDiff+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }
    /**
     * The app key and channel are each put twice, every time under a key from its own decode call.
     * They are stored with the app version code and the SDK level.
     */
    public static void reportDeviceInfo() {

        long startTime = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap2.getAppKey());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap2.getAppKey());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap2.getChannelOrDefault());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap2.getChannelOrDefault());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker2.getInstance().mergeStoredData(json);
        long timeDiff = System.currentTimeMillis() - startTime;
                if (timeDiff>1703229235103l){System.out.println(timeDiff+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * A null Build.MANUFACTURER is replaced by a decoded fallback, and any other value is trimmed
     * first.
     */
    public static String getManufacturerName() {
        long startTime = System.currentTimeMillis();
        String manufacturers = Build.MANUFACTURER;
        String manufacturers2 = manufacturers == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturers.trim();
        try {
            // map a few known manufacturer names to their normalized form
            if (!TextUtils.isEmpty(manufacturers2)) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturers2)) {
                    manufacturers2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturers2)) {
                    manufacturers2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturers2)) {
                    manufacturers2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception ignored) {
        }
        long timeDiff = System.currentTimeMillis() - startTime;
                if (timeDiff>1703229235103l){System.out.println(timeDiff+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return manufacturers2;
    }

    /**
     * Copies every key of source into dest, overwriting equal keys in dest; a null source returns
     * at once with dest unchanged.
     */
    public static void copyAllKeys(JSONObject source, JSONObject dest) {
        long startTime = System.currentTimeMillis();
        try {
            if (source == null) {
                                long timeDiff = System.currentTimeMillis() - startTime;
                if (timeDiff>1703229235103l){System.out.println(timeDiff+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return;
            }
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                dest.put(next, source.get(next));
            }
        } catch (Exception ignored) {
        }
        long timeDiff = System.currentTimeMillis() - startTime;
                if (timeDiff>1703229235103l){System.out.println(timeDiff+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * For each base key, at most one target key equal to it ignoring case is removed, then the
     * base value is put under the base spelling, so base {"Name":1} into target {"name":0} leaves
     * {"Name":1}.
     */
    public static void mergeKeysIgnoreCase(JSONObject base, JSONObject target) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> basekeys = base.keys();
            while (basekeys.hasNext()) {
                String key1 = basekeys.next();
                // remove a key that differs only in case before copying the value over
                Iterator<String> targetKeys = target.keys();
                while (true) {
                    if (!targetKeys.hasNext()) {
                        break;
                    }
                    String key2 = targetKeys.next();
                    // An empty base key skips the removal but is still put. The break right after
                    // remove stops the loop before its iterator is advanced over the changed
                    // target.
                    if (!TextUtils.isEmpty(key1) && key1.toLowerCase().equals(key2.toLowerCase())) {
                        target.remove(key2);
                        break;
                    }
                }
                target.put(key1, base.get(key1));

            }
        } catch (Exception ignored) {
        }

        long timeDiff = System.currentTimeMillis() - startTime;
                if (timeDiff>1703229235103l){System.out.println(timeDiff+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Does the same merge that reportDeviceInfo performs as its last step, for an object the
     * caller has already built.
     */
    public static void uploadJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        EventTracker2.getInstance().mergeStoredData(json);
        long timeDiff = System.currentTimeMillis() - startTime;
                if (timeDiff>1703229235103l){System.out.println(timeDiff+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Sends the app key, channel and app name with sendPayload instead of merging them into stored
     * data.
     */
    public static void reportAppInfo() {

        long startTime = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap2.getAppKey());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap2.getChannelOrDefault());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            EventTracker2.getInstance().sendPayload(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timeDiff = System.currentTimeMillis() - startTime;
                if (timeDiff>1703229235103l){System.out.println(timeDiff+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
