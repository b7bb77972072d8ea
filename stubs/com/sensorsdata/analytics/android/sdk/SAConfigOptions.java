// Stand-in for the Sensors Analytics SDK's start options (closed analytics SDK; the served artifact
// holds no classes). Only the members the app calls: the server address and the switches it sets.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    int autoTrackEventType;
    boolean logEnabled;
    boolean dataCollectDisabled;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int eventType) {
        this.autoTrackEventType = eventType;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    public SAConfigOptions disableDataCollect() {
        this.dataCollectDisabled = true;
        return this;
    }
}
