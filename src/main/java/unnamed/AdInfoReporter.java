/*
 * Keeps one process-wide map of the latest ad details for reporting. Each setter writes one fixed
 * key through a private put that locks on the map. A later call for the same key replaces the
 * earlier value, so the map holds only the newest value per key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前广告的素材信息（广告 id、请求 id、竞价 id、广告主等），由各平台加载器在加载/展示时记录，供上报使用。
 */
public class AdInfoReporter {
    public static final Map<String, Object> info = new HashMap<>();

    /**
     * Every write holds the map's own lock, so writes from different threads do not interleave
     * inside the HashMap.
     */
    private static void put(String key, Object value) {
        synchronized (info) {
            info.put(key, value);
        }
    }

    public static void setStartTime(long time) { put("startTime", time); }
    public static void setSourceClass(String v) { put("sourceClass", v); }
    public static void setAdId(String v) { put("adId", v); }
    public static void setSlotId(String v) { put("slotId", v); }
    public static void setBidId(String v) { put("bidId", v); }
    public static void setBidPrice(String v) { put("bidPrice", v); }
    public static void setRequestId(String v) { put("requestId", v); }
    public static void setErrorCode(String v) { put("errorCode", v); }
    public static void setTemplateId(String v) { put("templateId", v); }
    public static void setCid(String v) { put("cid", v); }
    public static void setCreativeType(String v) { put("creativeType", v); }
    public static void setExtInfo(String v) { put("extInfo", v); }
    /**
     * Despite its name, this only stores the value under the extra key, like the setters around
     * it.
     */
    public static void reportExtra(String v) { put("extra", v); }
    public static void setName(String v) { put("name", v); }
    public static void setDescription(String v) { put("description", v); }
    public static void setCorporationName(String v) { put("corporationName", v); }
    public static void setAppPackageName(String v) { put("appPackageName", v); }
}
