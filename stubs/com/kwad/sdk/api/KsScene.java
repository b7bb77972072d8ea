// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    long posId;
    int adNum = 1, width;
    String bidResponse;

    public long getPosId() { return posId; }

    public static class Builder {
        private final KsScene s = new KsScene();

        public Builder(long posId) { s.posId = posId; }

        public Builder adNum(int v) { s.adNum = v; return this; }
        public Builder width(int v) { s.width = v; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> v) { return this; }
        public Builder setBidResponse(String v) { s.bidResponse = v; return this; }
        public KsScene build() { return s; }
    }
}
