/*
 * Saves an ad configuration JSON string in MMKV and reads it back, parsing it into AdConfig7 with
 * fastjson; saveConfig and readJson use the same instance key and value key, so each reads what
 * the other writes.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

/**
 * 广告配置缓存
 */
public class ConfigCache {
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveConfig(String config) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(ConfigCache.cacheKey);
        if (mmkv != null) {
            mmkv.encode(ConfigCache.valueKey, config);
        }
    }


    public static AdConfig7 loadConfig() {
        String json = readJson();
        try {
            // Any exception thrown while parsing is turned into a null result.
            return JSON.parseObject(json, AdConfig7.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String readJson() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(ConfigCache.cacheKey);
        if (mmkv != null) {
            // A missing value gives an empty string, which is also what is returned when no MMKV
            // instance is found.
            return mmkv.decodeString(ConfigCache.valueKey, "");
        }
        return "";
    }
}
