// Part of the plain Baidu ads SDK stand-in (not an SDK class): the price (setting adstandin.baidu.price, as the
// "ECPM level" text) and the bid notices every stand-in ad takes.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

import adstandin.AdStandIn;

class StandInAd {
    final String slotId;

    StandInAd(String slotId) { this.slotId = slotId; }

    public String getECPMLevel() { return String.valueOf(AdStandIn.price("baidu")); }

    public void biddingSuccess(String price) { AdStandIn.notice("baidu", "win", price); }

    public void biddingFail(String price, HashMap<String, Object> info) { AdStandIn.notice("baidu", "loss", price); }
}
