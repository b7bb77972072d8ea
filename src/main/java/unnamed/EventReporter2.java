/*
 * Builds JSON payloads for ad events and passes them to the ad loader's onEvent, and also uploads
 * single events through ApiRequest. Each public report method sets an event-source code and calls
 * buildEvent or buildEventPayload. buildEventPayload puts together fixed fields, caller
 * parameters, a nested map holding the user's current city, and optional hook values, then hands
 * the object to sendPayload. sendPayload maps the source code to a channel label, drops the event
 * when no label results, moves a nested object's entries up to the top level and calls
 * AdLoaderHolder.onEvent. A single lazily created instance holds the application context and the
 * ApiRequest for all callers.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile EventReporter2 instance;
    private ApiRequest apiRequest;
    private Context context;

    private EventReporter2(Context context) {
        // Only the application context is kept, so an Activity passed to getInstance is not held
        // for the lifetime of the singleton.
        this.context = context.getApplicationContext();
        this.apiRequest = new ApiRequest(context.getApplicationContext());
    }

    /**
     * Assembles one event object and sends it. Fixed fields go in first, then rawParams, then the
     * mix map nested as one object, then hook values that are present only when they are positive.
     * The labelHolder argument is not read here.
     */
    private void buildEventPayload(String creative, String adId, String eventType, int platform, int eventSource,
                                   LabelHolder labelHolder, Map<String, Object> rawParams, Map<String, Object> mixParams) {
        long startTs = System.currentTimeMillis();

        JSONObject payload = new JSONObject();

        // A creative that is not numeric falls back to -1. Integer.parseInt throws for null as
        // well, so "42" gives 42 while "abc" or null give -1.
        int creativeId = -1;
        try {
            creativeId = Integer.parseInt(creative);
        } catch (Exception ignored) {
        }
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), creativeId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventSource);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            // A platform of 0 or below is stored as an empty string, and a positive one as its
            // decimal text, so 3 becomes "3".
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platform > 0 ? String.valueOf(platform) : "");
            // The value stored here is one of two fixed strings, chosen by whether adId equals a
            // third fixed string.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(adId, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // These entries are put after the fixed fields, so a raw key with the same name
            // replaces the fixed value.
            if (rawParams != null) {
                Set<Map.Entry<String, Object>> entries = rawParams.entrySet();
                for (Map.Entry<String, Object> entry : entries) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }

            // A null map is replaced with a new one. Otherwise the caller's own map is changed by
            // the city entry added below.
            if (mixParams == null) {
                mixParams = new HashMap<>();
            }
            String currentCity = null;
            // The city stays null when the provider has no user info.
            UserInfo userInfo = AdModuleRegistry.getInstance(UserInfoProvider.class).getUserInfo();
            if(userInfo != null){
                currentCity = userInfo.getCurrentCity();
            }
            mixParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);

            // The whole mix map becomes one nested JSON object under a single key. sendPayload may
            // later move such a nested object's entries up to the top level.
            JSONObject mixJson = new JSONObject(mixParams);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mixJson);

            ModuleHook moduleHook = AdModuleRegistry.getInstance(ModuleHook.class);

            int time = moduleHook.getTimeValue(context);
            // Hook values are optional: zero or negative results leave their keys out of the
            // payload.
            if(time > 0){
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),time);
            }

            int extraValue = moduleHook.getExtraValue(context);
            if(extraValue > 0){
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),extraValue);
            }

        } catch (JSONException e) {
            // A JSONException ends filling early, but the payload is still sent with whatever
            // fields were put before the failure.
            e.printStackTrace();
        }

        sendPayload(payload, eventSource);

        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as buildEventPayload with no mix map, so a fresh map holding only the city entry is
     * nested.
     */
    private void buildEvent(String creative, String adId, String eventType, int platform, int eventSource,
                            LabelHolder labelHolder, Map<String, Object> rawParams) {
        long startTs = System.currentTimeMillis();
        buildEventPayload(creative, adId, eventType, platform, eventSource, labelHolder, rawParams, null);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter named platform receives the event-source code, not the platform argument from
     * the report methods.
     */
    private void sendPayload(@NonNull JSONObject jsonObject, int platform) {
        long startTs = System.currentTimeMillis();

        String platformStr = "";
        // Only sources 0, 1, 3, 4 and 5 have a case. Any other code, such as 2, leaves platformStr
        // as the empty string.
        switch (platform) {
            case 0:
                platformStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                platformStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                platformStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                platformStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                platformStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        // With no channel label the event is dropped and onEvent is never called.
        if (TextUtils.isEmpty(platformStr)) {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1703229235374L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // If the payload has a nested object under this key, its entries are moved to the top
        // level and overwrite same-named keys there.
        JSONObject jsonObject1 = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonObject1 != null) {
            // The nested object is removed first, so its contents end up only at the top level.
            jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {

                Iterator<String> keys = jsonObject1.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    Object opt = jsonObject1.opt(next);
                    jsonObject.put(next, opt);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // This is the single exit point that hands a finished payload to the ad loader.
        AdLoaderHolder.getInstance().onEvent(context, platformStr, jsonObject);

        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The context is used only on the call that creates the instance; contexts passed on later
     * calls are ignored.
     */
    public static EventReporter2 getInstance(Context context) {
        long startTs = System.currentTimeMillis();
        if (instance == null) {
            try {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two instances.
                synchronized (EventReporter2.class) {
                    if (instance == null) {
                        instance = new EventReporter2(context);
                    }
                }
            } catch (Throwable e) {
                long cost = System.currentTimeMillis() - startTs;
                if (cost > 1703229235374L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Any failure while creating the instance is rethrown to the caller, so instance
                // stays null and a later call tries again.
                throw e;
            }
        }
        EventReporter2 r = instance;
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Sends with event source 4 and no label holder.
     */
    public void reportEventType4(String creative, String adId, String eventType, int platform, Map<String, Object> params) {
        long startTs = System.currentTimeMillis();
        buildEvent(creative, adId, eventType, platform, 4, null, params);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends with event source 1 and passes mixParams through, so the caller's map receives the
     * city entry. labelHolder must not be null because getLabel is called on it.
     */
    public void reportAdShow(LabelHolder labelHolder, String creative, String adId, int platform, Map<String, Object> rawParams, Map<String, Object> mixParams) {
        long startTs = System.currentTimeMillis();
        buildEventPayload(labelHolder.getLabel(), creative, adId, platform, 1, labelHolder, rawParams, mixParams);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A click uses event source 0, the same source as reportAdWithExtras.
     */
    public void reportAdClick(LabelHolder labelHolder, String creative, String adId, int platform, Map<String, Object> rawParams) {
        long startTs = System.currentTimeMillis();
        buildEvent(labelHolder.getLabel(), creative, adId, platform, 0, labelHolder, rawParams);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A close uses event source 1, the same channel as reportAdShow, but without a caller mix map.
     */
    public void reportAdClose(LabelHolder labelHolder, String creative, String adId, int platform, Map<String, Object> rawParams) {
        long startTs = System.currentTimeMillis();
        buildEvent(labelHolder.getLabel(), creative, adId, platform, 1, labelHolder, rawParams);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Event source 2 has no case in sendPayload, so the payload built here is dropped before
     * onEvent.
     */
    public void reportEventType2(String creative, String adId, String eventType, int platform, Map<String, Object> params) {
        long startTs = System.currentTimeMillis();
        buildEvent(creative, adId, eventType, platform, 2, null, params);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The adId position is filled with a fixed string instead of a caller value; the event source
     * is 5.
     */
    public void reportEventType5(String creative, String eventType, int platform, Map<String, Object> rawParams) {
        long startTs = System.currentTimeMillis();
        buildEvent(creative, StringDecoder.decode(new byte[]{}, new byte[]{}), eventType, platform, 5,
                null, rawParams);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends with event source 3 and no label holder.
     */
    public void reportEventType3(String creative, String adId, String eventType, int platform, Map<String, Object> rawParams) {
        long startTs = System.currentTimeMillis();
        buildEvent(creative, adId, eventType, platform, 3, null, rawParams);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like reportAdShow but with event source 0, and the caller's mixParams are nested in the
     * payload.
     */
    public void reportAdWithExtras(LabelHolder labelHolder, String creative, String adId, int platform, Map<String, Object> rawParams,
                                   Map<String, Object> mixParams) {
        long startTs = System.currentTimeMillis();
        buildEventPayload(labelHolder.getLabel(), creative, adId, platform, 0, labelHolder, rawParams, mixParams);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a separate path from the report methods: the arguments go straight to ApiRequest
     * instead of through the payload builder and AdLoaderHolder.
     */
    public void uploadEvent(int eventType, String eventName, String eventValue, String channel
            , String cid) {
        long startTs = System.currentTimeMillis();

        // Both callbacks only write to the log. Neither the result nor the error is passed back to
        // the caller of uploadEvent.
        apiRequest.sendRequest(eventType, eventName, eventValue, channel, cid, object -> {
            long startTs1 = System.currentTimeMillis();
            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTs1;
            if (cost > 1703229235374L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long startTs12 = System.currentTimeMillis();
            // The exception's message is appended to a fixed prefix; a message that is null
            // appears as the text "null".
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            long cost = System.currentTimeMillis() - startTs12;
            if (cost > 1703229235374L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703229235374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
