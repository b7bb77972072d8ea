/*
 * Stores, removes and reads string values named by fields of a JSON request object. The values are
 * kept under prefixed keys in one named MMKV store obtained from MmkvManager. Reads fall back to a
 * user-data preference store when MMKV yields only the default.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonStorage {
    private static final String CACHE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 存储对应值
     */
    public static boolean putValue(JSONObject jsonObj) {
        // optString returns an empty string for an absent field, so a request without a key still
        // writes under the bare prefix.
        String key = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dataValue = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getDefault()
                .getMmkv(CACHE_NAME);
        if (mmkv != null) {
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, dataValue);
        }
        // A missing MMKV store reports false, as does a failed encode.
        return false;
    }

    /**
     * 删除对应值
     */
    public static void removeValue(JSONObject jsonObj) {
        String key = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getDefault()
                .getMmkv(CACHE_NAME);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    /**
     * 获取对应值
     */
    public static String getValue(JSONObject jsonObj) {
        String key = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defaultValue = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        MMKV mmkv = MmkvManager.getDefault()
                .getMmkv(CACHE_NAME);
        String value = "";
        if (mmkv != null) {
            value = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        // A stored value equal to the default also triggers the fallback. If MMKV is unavailable,
        // value stays empty, so the fallback runs only when the default is empty too; with a
        // default of "x" the method returns "".
        if (defaultValue.equals(value)) {
            // Fall back to the older preference store when MMKV has no value
            value = PreferenceStore2.forUserData(IntentHelper.getApplication()).getString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key,
                    defaultValue
            );
        }
        return value;
    }
}
