// Plain stand-in for the Baidu ads SDK class of this name, which no registry serves: only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    public static String appSid;
    String appName, sid;

    public void init() { appSid = sid; }

    public static class Builder {
        private final BDAdConfig c = new BDAdConfig();

        public Builder setAppName(String v) { c.appName = v; return this; }
        public Builder setAppsid(String v) { c.sid = v; return this; }
        public BDAdConfig build(Context context) { return c; }
    }
}
