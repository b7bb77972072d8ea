// Stand-in for the Sensors Analytics SDK (closed analytics SDK; the served artifact holds no classes).
// Only the members the app calls. It keeps what the app tracks (events, profile, super properties,
// identity) in memory; nothing is sent. Until data collection is enabled, events are not kept.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {

    private static SensorsDataAPI instance = new SensorsDataAPI(null);

    /** One tracked event: its name and properties (super properties merged in). */
    public static class TrackedEvent {
        public final String name;
        public final JSONObject properties;

        TrackedEvent(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private final SAConfigOptions options;
    private final List<TrackedEvent> events = new ArrayList<>();
    private final JSONObject profile = new JSONObject();
    private final JSONObject superProperties = new JSONObject();
    private boolean collecting;
    private String distinctId;

    private SensorsDataAPI(SAConfigOptions options) {
        this.options = options;
        this.collecting = options != null && !options.dataCollectDisabled;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        instance = new SensorsDataAPI(options);
    }

    public static SensorsDataAPI sharedInstance() {
        return instance;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        if (!collecting) return;
        JSONObject all = new JSONObject();
        try {
            merge(all, superProperties);
            if (properties != null) merge(all, properties);
        } catch (Exception ignored) {
        }
        events.add(new TrackedEvent(eventName, all));
    }

    public synchronized void trackInstallation(String eventName) {
        track(eventName, null);
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        try {
            merge(superProperties, properties);
        } catch (Exception ignored) {
        }
    }

    public synchronized void profileSet(JSONObject properties) {
        try {
            merge(profile, properties);
        } catch (Exception ignored) {
        }
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!profile.has(key)) {
                try {
                    profile.put(key, properties.get(key));
                } catch (Exception ignored) {
                }
            }
        }
    }

    public synchronized void enableDataCollect() {
        collecting = true;
    }

    /**
     * Does nothing in this stub; in the Sensors Analytics SDK this call links tracking from pages
     * in the given WebView to the native SDK.
     */
    public void showUpWebView(View webView, boolean isSupportJellyBean, boolean enableVerify) {
    }

    public synchronized List<TrackedEvent> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized JSONObject getProfile() {
        return profile;
    }

    public synchronized String getDistinctId() {
        return distinctId;
    }

    public SAConfigOptions getOptions() {
        return options;
    }

    private static void merge(JSONObject into, JSONObject from) throws Exception {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            into.put(key, from.get(key));
        }
    }
}
