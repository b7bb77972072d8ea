// Plain stand-in for the Baidu ads SDK class of this name, which no registry serves: only the members the app calls.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    public int width, height;
    public final Map<String, String> ext = new HashMap<>();

    public static class Builder {
        private final RequestParameters p = new RequestParameters();

        public Builder setWidth(int v) { p.width = v; return this; }
        public Builder setHeight(int v) { p.height = v; return this; }
        public Builder addCustExt(String k, String v) { p.ext.put(k, v); return this; }
        public Builder addExtra(String k, String v) { p.ext.put(k, v); return this; }
        public RequestParameters build() { return p; }
    }
}
