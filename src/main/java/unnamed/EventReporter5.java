/*
 * Collects app and ad events, turns them into JSON payloads and routes them to reporting channels
 * through one process-wide instance. Most report methods build a JSONObject under keys produced by
 * StringDecoder and pass it to dispatchEvent. dispatchEvent either holds the event in an in-memory
 * queue while AppConfig6 reports tracking as enabled, or hands it to the EventTracker3 store for
 * asynchronous reporting. flushPendingEvents replays that queue and flushes ActivityTracker2. The
 * reportAd* methods skip that gate and forward straight to EventReporter2, reportLaunch goes to
 * AppConfig6, and trackUrl sends a same-day URL request through the store.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报管理器
 * 负责协调各个上报通道
 */
public class EventReporter5 {
    
    /**
     * Application context taken in the constructor; every ActivityTracker2, EventReporter2 and
     * AdLoaderHolder lookup in this class uses it rather than a caller's context.
     */
    private Context appContext;
    /**
     * Asynchronous store that receives each event dispatchEvent does not queue, and each URL
     * request built by trackUrl.
     */
    private EventTracker3 localStore;

    /**
     * Created by the first getInstance call; the context passed to any later call is ignored.
     */
    private static EventReporter5 instance;
    /**
     * Queue of held events in insertion order; it stays null until the first event is queued, so
     * each reader checks for null. It lives only in memory, so held events are lost if the process
     * ends before a flush.
     */
    private List<PendingEvent> pendingEvents;
    
    /**
     * 获取单例实例
     * @param context 应用上下文
     */
    public static EventReporter5 getInstance(Context context) {
        long start = System.currentTimeMillis();
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check under the class lock lets only the first caller construct it.
        if (instance == null) {
            synchronized (EventReporter5.class) {
                if (instance == null) {
                    instance = new EventReporter5(context);
                }
            }
        }
        EventReporter5 result = instance;
        long elapsed = System.currentTimeMillis() - start;
        // Wall-clock milliseconds spent in the method are compared against the fixed literal, and
        // the message is printed only when that limit is exceeded; every method in this class ends
        // with this same check, repeated before each early return.
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
    
    private EventReporter5(Context context) {
        // Keeping the application context instead of the argument means the singleton does not
        // retain an Activity passed in; the argument must be non-null.
        this.appContext = context.getApplicationContext();
        this.localStore = new EventTracker3(appContext);
    }
    
    /**
     * 分发事件到各个渠道
     * @param eventCode 事件代码
     * @param mapData 数据Map
     */
    public void reportMap(String eventCode, Map<?, ?> mapData) {
        long start = System.currentTimeMillis();
        try {
            // A null map becomes a null payload and is passed on as is. Any exception from
            // conversion or dispatch is caught and printed, so the event is dropped without the
            // caller being told.
            JSONObject data = (mapData == null) ? null : new JSONObject(mapData);
            dispatchEvent(eventCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    
    /**
     * 处理待上报的透传字段（只存储，不发送）
     * @param extraData 透传字段
     */
    public static void setPendingExtra(String extraData) {
        long start = System.currentTimeMillis();
        // Static and overwritten on each call, so if it is set twice before reportWithPending
        // runs, only the second value is sent.
        pendingExtra = extraData;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    
    /**
     * 分发事件到各个渠道
     * @param eventCode 事件代码
     * @param data 数据
     */
    public void dispatchEvent(String eventCode, JSONObject data) {
        long start = System.currentTimeMillis();
        // 条件成立时先缓存,待 flushPendingEvents 时再发送
        if (AdModuleRegistry.getInstance(AppConfig6.class).isTrackingEnabled()) {
            enqueueEvent(eventCode, data);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Events reach the store directly here; data may be null, as from sendHeartbeat or from
        // reportMap with a null map.
        localStore.reportAsync(eventCode, data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Volatile, so a value written by setPendingExtra on one thread is visible when
     * reportWithPending reads it on another.
     */
    private static volatile String pendingExtra;
    /**
     * Inner, non-static class, so each held event also keeps a reference to the enclosing
     * reporter; the payload reference is stored as given, so later changes to that JSONObject show
     * up when it is replayed.
     */
    public class PendingEvent{
        public String eventName;
        public JSONObject payload;
        public PendingEvent(String eventName,JSONObject payload){
            this.eventName=eventName;
            this.payload=payload;
        }
    }
    private void enqueueEvent(String eventCode, JSONObject data){
        long start = System.currentTimeMillis();
        // The list is created lazily on the first queued event.
        if(pendingEvents==null){
            pendingEvents=new ArrayList<>();
        }
        // Duplicates are kept, and replay follows this insertion order.
        pendingEvents.add(new PendingEvent(eventCode, data));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Work happens only when force is false; with force true the call does nothing, leaving the
     * queue and ActivityTracker2 untouched.
     */
    public void flushPendingEvents(boolean force){
        long start = System.currentTimeMillis();
        if(!force){
            if(pendingEvents!=null){
                // Each held event goes back through dispatchEvent, so the tracking gate is checked
                // again; an event reaches the store only if isTrackingEnabled now returns false.
                for(PendingEvent event:pendingEvents){
                    dispatchEvent(event.eventName, event.payload);
                }
                // Clearing after the loop keeps events already replayed from being sent again by
                // the next flush.
                pendingEvents.clear();
            }
            // ActivityTracker2 is flushed even when nothing was ever queued.
            ActivityTracker2.getInstance(appContext).flush();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Builds a Calendar for the given timestamp and one for now, both in the device's default time
     * zone, and compares their DAY_OF_YEAR fields. For example, a timestamp of 23:30 yesterday
     * gives a day number one lower than today's, so the result is false.
     */
    private boolean isSameDay(long timestamp) {
        long start = System.currentTimeMillis();
        Calendar eventCal = Calendar.getInstance();
        eventCal.setTimeInMillis(timestamp);
        Calendar todayCal = Calendar.getInstance();
        boolean flag = eventCal.get(Calendar.DAY_OF_YEAR) == todayCal.get(Calendar.DAY_OF_YEAR);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return flag;
    }

    /**
     * Parses the JSON text, puts two values into a nested object under a fixed key and returns the
     * new text. Input "{}" comes back as a root holding one nested object with both values.
     * Because the method is static, it needs no instance.
     */
    public static String addNestedFields(String json, String value1, String value2) {
        long start = System.currentTimeMillis();
        try {
            JSONObject root = new JSONObject(json);

            // An existing nested object is reused, so its other fields survive. If the key is
            // missing or its value is not an object, optJSONObject returns null and a new object
            // replaces it.
            JSONObject nested = root.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (nested == null) {
                nested = new JSONObject();
                root.put(StringDecoder.decode(new byte[]{},new byte[]{}), nested);
            }
            nested.put(StringDecoder.decode(new byte[]{},new byte[]{}), value1);
            nested.put(StringDecoder.decode(new byte[]{},new byte[]{}), value2);
            String s = root.toString();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return json;
    }

    /**
     * Compares the network name against three decoded strings in order and returns the first
     * match. Because equals is called on the decoded string, a null network is accepted and yields
     * other, as does any unmatched name.
     */
    private  UROIAdEnum.ADN parseAdNetwork(String network) {
        long start = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(network)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.bytedance_pangle;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(network)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.gdt;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(network)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.baidu;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.other;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Builds a payload from the network type, key and network-type string and dispatches it under
     * a fixed event name; a JSONException drops the event after printing it.
     */
    public void reportDetailed(int adnType, String adnKey, String networkType, String eventCode){
        long start = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), adnType);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), adnKey);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}),networkType);
            // eventCode is written only when it is neither null nor empty.
            if (!TextUtils.isEmpty(eventCode)) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventCode);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void reportAdEvent(String eventName, String paramKey, String paramValue, int position, @Nullable Map<String, Object> extraParams) {
        long start = System.currentTimeMillis();
        // Forwarded unchanged to EventReporter2, so unlike dispatchEvent callers this event is
        // never held in the queue, whatever isTrackingEnabled returns.
        EventReporter2.getInstance(appContext).reportEventType3(
                eventName,
                paramKey,
                paramValue,
                position,
                extraParams
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void reportAdStatus(int status, String first, String second, String third, String fourth) {
        long start = System.currentTimeMillis();
        // Straight delegation to EventReporter2.uploadEvent, outside the queueing gate.
        EventReporter2.getInstance(appContext).uploadEvent(status, first, second, third, fourth);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 上报value
     * @param value
     */
    public void reportValue(String value){
        long start = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            // The value is sent as the payload's only field.
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), value);
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void reportAdSimple(LabelHolder slotLabel, String adId, String adName, int position, @Nullable Map<String, Object> extraParams) {
        long start = System.currentTimeMillis();
        // Delegates to EventReporter2.reportAdClick with the arguments unchanged, outside the
        // queueing gate.
        EventReporter2.getInstance(appContext).reportAdClick(
                slotLabel,
                adId,
                adName,
                position,
                extraParams
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void reportAdFull(LabelHolder slotLabel, String adId, String adName, int position, @Nullable Map<String, Object> extraParams, Map<String, Object> adInfo) {
        long start = System.currentTimeMillis();
        // Delegates to EventReporter2.reportAdShow, passing adInfo along with the other arguments.
        EventReporter2.getInstance(appContext).reportAdShow(
                slotLabel,
                adId,
                adName,
                position,
                extraParams,
                adInfo
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public void reportAdBasic(LabelHolder slotLabel, String adId, String adName, int position, @Nullable Map<String, Object> extraParams){
        long start = System.currentTimeMillis();
        // Delegates to EventReporter2.reportAdClose, outside the queueing gate.
        EventReporter2.getInstance(appContext).reportAdClose(
                slotLabel,
                adId,
                adName,
                position,
                extraParams
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public void reportAdWithExtras(LabelHolder slotLabel, String adId, String adName, int position, @Nullable Map<String, Object> extraParams, Map<String, Object> adInfo) {
        long start = System.currentTimeMillis();
        // Delegates to the method of the same name on EventReporter2.
        EventReporter2.getInstance(appContext).reportAdWithExtras(
                slotLabel,
                adId,
                adName,
                position,
                extraParams,
                adInfo
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * @param prefixName
     */
    public void reportWithPending(String prefixName){
        long start = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            // The prefix name is always written; the pending extra below is added only when one is
            // set.
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), prefixName);

            // 添加待上报的透传字段（如果有）,添加后清空
            if (!TextUtils.isEmpty(pendingExtra)) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), pendingExtra);
                pendingExtra = null;
            }

            // The same JSONObject instance goes to dispatchEvent, which may hold it in the queue,
            // and to AdLoaderHolder.onEvent, so any change one makes to it is seen by the other.
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
            AdLoaderHolder.getInstance().onEvent(appContext, StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public void reportUserEvent(int eventType, LabelHolder userLabel, String contentType, String contentData, long elapsedTime, Map<String, Object> extData) {
        long start = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventType);
            // userLabel must be non-null; a NullPointerException here is not caught, because only
            // JSONException is handled, so it propagates to the caller.
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), userLabel.getLabelCopy());
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), contentType);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), contentData);

            // The city comes from the UserInfoProvider registered in AdModuleRegistry; with no
            // user info the value is null.
            UserInfo userInfo = AdModuleRegistry.getInstance(UserInfoProvider.class).getUserInfo();
            String currentCity = (userInfo != null) ? userInfo.getCurrentCity() : null;
            // org.json's put with a null value removes the key, so a missing city leaves this
            // field out instead of writing null.
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), currentCity);

            // Zero or negative elapsed times are left out of the payload.
            if (elapsedTime > 0) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), elapsedTime);
            }
            if (extData != null) {
                // Extra entries are written after the fixed fields, so an entry whose key matches
                // one of them overwrites that field.
                for (Map.Entry<String, Object> entry : extData.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }

            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void reportLaunch(){
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // Both pairs are fixed decoded strings. If a put fails, the partly filled object is
            // still recorded below, because recordEvent sits outside the try.
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes to AppConfig6.recordEvent instead of dispatchEvent, so the launch event is never
        // queued here.
        AdModuleRegistry.getInstance(AppConfig6.class).recordEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void sendHeartbeat(){
        long start = System.currentTimeMillis();
        // Sends a null payload, and a null payload is also what gets queued while tracking is
        // enabled.
        dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 创建json,key:value
     * @param key
     * @param value
     */
    public void reportKeyValue(String key, String value){
        long start = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), key);
            // The value is optional; the key field is always written.
            if (!TextUtils.isEmpty(value)) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), value);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);

            // Also forwarded to AdLoaderHolder, as in reportWithPending, using the same object
            // instance.
            AdLoaderHolder.getInstance().onEvent(appContext, StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * key为空时不上报,其余参数为空时不写入
     * @param eventType 事件类型
     * @param key 键
     * @param value 值
     */
    public void reportWithExtras(String eventType, String key, String value) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        try {
            JSONObject json = new JSONObject();
            // Reached only with a non-empty key; value and eventType follow only when they are
            // non-empty.
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), key);

            if (!TextUtils.isEmpty(value)) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), value);
            }

            if (!TextUtils.isEmpty(eventType)) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventType);
            }

            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    public void  reportWithKey(String versionCode, JSONObject extraData){
        long start = System.currentTimeMillis();
        try {
            // The caller's own JSONObject is changed in place: the version code is added,
            // overwriting any field with that key, and that same instance is dispatched and
            // possibly queued.
            JSONObject json = (extraData == null) ? new JSONObject() : extraData;
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), versionCode);
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void reportWithName(String name, JSONObject extraData){
        long start = System.currentTimeMillis();
        try {
            // As in reportWithKey, the caller's object receives the name in place and is
            // dispatched by reference.
            JSONObject json = (extraData == null) ? new JSONObject() : extraData;
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), name);
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * @param eventType
     * @param userId
     */
    public void reportPair(String eventType, String userId){
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventType);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dispatch sits outside the try, so the event is sent even if a put failed, carrying
        // whatever fields were added.
        dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    
    /**
     * @param key
     * @param value
     */
    public void reportLong(String key, long value){
        long start = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), key);
            // Stored as a JSON number, not as text.
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), value);

            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    
    /**
     * @param errorMessage
     */
    public void reportMessage(String errorMessage){
        long start = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            // A null message removes the key under org.json's put, so the payload is sent empty.
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), errorMessage);

            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * 上报URL, 自动附加参数
     * @param originalUrl 原始URL地址
     * @param expirationTime 时间戳(毫秒),不在当天时不会上报
     */
    public void trackUrl(String originalUrl, long expirationTime) {
        long startTime = System.currentTimeMillis();
        // An empty or null URL, or a timestamp of zero or less, is logged as a warning and nothing
        // is sent.
        if (TextUtils.isEmpty(originalUrl) || expirationTime <= 0) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        
        // The timestamp must fall on today's day number according to isSameDay; otherwise the
        // request is only logged.
        if (!isSameDay(expirationTime)) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // The new query parameters are appended after any the URL already has, which are kept;
        // Uri.Builder percent-encodes the values.
        Uri.Builder uriBuilder = Uri.parse(originalUrl).buildUpon();
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{},new byte[]{}), 
                String.valueOf(System.currentTimeMillis()));
        String finalUrl = uriBuilder.build().toString();
        
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{},new byte[]{}) + finalUrl);
        // The finished URL is handed to the store, which performs the request.
        localStore.requestData(finalUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Does nothing except the timing check.
     */
    public void emptyReport() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void syncConfig(){
        long start = System.currentTimeMillis();
        // A new default strategy is built on each call and replaces ActivityTracker2's current
        // filter.
        ActivityTracker2.getInstance(appContext).setFilter(new StrategyProvider().createDefaultStrategy());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
