/*
 * Builds each event's JSON the same way: toJson copies a record's identifying and status fields,
 * put adds the keys specific to the call, and each method sends a fixed event name. Several
 * methods share a name; for example, sendEvent's two overloads both send "ad_load". A null record
 * yields an event carrying only the extra keys. JSON errors are logged under TAG and the event is
 * still sent.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad core's event reports: each call turns an ad's record (or a report bean) into one analytics event
 * (SensorsAnalytics.trackEvent), named after what happened to the ad.
 */
public final class EventReporter4 {
    public static final String TAG = "EventReporter4";

    private EventReporter4() {
    }

    /** A new request id (the ad core stores it as the request's id). */
    public static String getDeviceId() {
        // Delegates to IdGenerator, so each call returns a new id rather than a stored one.
        return IdGenerator.generateId();
    }

    /** The position's config as it applies to this record: strategy id, show and eCPM limits. */
    public static void applyLimits(ItemRecord record, PositionConfigBean bean) {
        JSONObject json = toJson(record);
        put(json, "stgId", bean.getStgId());
        put(json, "showLimit", bean.getShowLimit());
        put(json, "ecpmLimit", bean.getEcpmLimit());
        // Sent as "ad_config", with the record's fields plus the three limits taken from the bean.
        SensorsAnalytics.trackEvent("ad_config", json);
    }

    /**
     * Carries no record fields, only the code and the message.
     */
    public static void postCodeAndMessage(int code, String message) {
        JSONObject json = new JSONObject();
        put(json, "code", code);
        put(json, "message", message);
        SensorsAnalytics.trackEvent("ad_log", json);
    }

    public static void postJson(String event, JSONObject data) {
        SensorsAnalytics.trackEvent(event, data);
    }

    /**
     * eventType and adId go under the keys "type" and "adId", next to the record's fields, in an
     * "ad_cache" event.
     */
    public static void report(ItemRecord record, String cacheKey, int eventType, String adId) {
        JSONObject json = toJson(record);
        put(json, "cacheKey", cacheKey);
        put(json, "type", eventType);
        put(json, "adId", adId);
        SensorsAnalytics.trackEvent("ad_cache", json);
    }

    /**
     * An error for one record. The code and message sit alongside the record's own errorCode,
     * which toJson copies too.
     */
    public static void reportEvent(ItemRecord record, int code, String message) {
        JSONObject json = toJson(record);
        put(json, "code", code);
        put(json, "message", message);
        SensorsAnalytics.trackEvent("ad_error", json);
    }

    /** A bidding round's end: whether this ad won, and the price. */
    public static void reportEvent(ItemRecord record, boolean win, int price) {
        JSONObject json = toJson(record);
        put(json, "win", win);
        put(json, "price", price);
        SensorsAnalytics.trackEvent("ad_bid", json);
    }

    /**
     * Carries no record fields, only the position id and the key.
     */
    public static void reportKeyValue(String positionId, String key) {
        JSONObject json = new JSONObject();
        put(json, "positionId", positionId);
        put(json, "key", key);
        SensorsAnalytics.trackEvent("ad_key", json);
    }

    /**
     * Shares track with sendAdEvent and sendEvent(record, type); only the event name differs.
     */
    public static void reportSkipped(ItemRecord record, int type) {
        track("ad_skip", record, type);
    }

    public static void reportSummary(ItemRecord record) {
        SensorsAnalytics.trackEvent("ad_request", toJson(record));
    }

    public static void sendAdEvent(ItemRecord record, int type) {
        track("ad_event", record, type);
    }

    public static void sendEvent(ItemRecord record, int type) {
        track("ad_load", record, type);
    }

    /**
     * The richer "ad_load" variant. A null sourceType gives a null "source"; with Android's
     * org.json, putting null removes the key, so the event then has no "source" at all.
     */
    public static void sendEvent(ItemRecord record, String refreshKey, int type, AdSourceType sourceType) {
        JSONObject json = toJson(record);
        put(json, "refreshKey", refreshKey);
        put(json, "type", type);
        put(json, "source", sourceType != null ? sourceType.name() : null);
        SensorsAnalytics.trackEvent("ad_load", json);
    }

    /** A position's request result, with how long the slot took and whether it loaded. */
    public static void sendRequestResult(ItemRecord record, AdSlotState slot, int code, String message) {
        JSONObject json = toJson(record);
        if (slot != null) {
            put(json, "duration", slot.getDuration());
            put(json, "loaded", slot.isLoaded());
        }
        put(json, "code", code);
        put(json, "message", message);
        SensorsAnalytics.trackEvent("ad_request_result", json);
    }

    public static void sendSessionReport(ItemRecord record) {
        SensorsAnalytics.trackEvent("ad_session", toJson(record));
    }

    /** A report bean (ReportEvent, ErrorReport, CacheErrorInfo), as JSON under its class name. */
    public static void uploadBean(Object bean) {
        if (bean == null) {
            return;
        }
        try {
            SensorsAnalytics.trackEvent(bean.getClass().getSimpleName(), new JSONObject(JSON.toJSONString(bean)));
        } catch (JSONException e) {
            LogUtil.logException(TAG, e);
        }
    }

    public static void uploadFullEvent(ItemRecord record) {
        SensorsAnalytics.trackEvent("ad_full", toJson(record));
    }

    /**
     * Record fields plus a single "type" key.
     */
    private static void track(String event, ItemRecord record, int type) {
        JSONObject json = toJson(record);
        put(json, "type", type);
        SensorsAnalytics.trackEvent(event, json);
    }

    /**
     * Always returns a fresh object, so callers can add keys without affecting one another.
     */
    private static JSONObject toJson(ItemRecord record) {
        JSONObject json = new JSONObject();
        if (record != null) {
            put(json, "positionId", record.getPositionId());
            put(json, "adPosId", record.getAdPosId());
            put(json, "requestId", record.getRequestId());
            put(json, "cpAdPosId", record.getCpAdPosId());
            put(json, "adPosName", record.getAdPosName());
            put(json, "adPositionType", record.getAdPositionType());
            put(json, "status", record.getStatus());
            put(json, "errorCode", record.getErrorCode());
        }
        return json;
    }

    /**
     * A failed put is logged and skipped, so one bad value does not stop the remaining keys or the
     * event.
     */
    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtil.logException(TAG, e);
        }
    }
}
