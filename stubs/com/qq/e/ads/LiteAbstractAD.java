// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
// Base of the stand-in's ads: the price (setting adstandin.gdt.price), the extra info and the bid notices.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

import adstandin.AdStandIn;

public abstract class LiteAbstractAD implements IBidding {
    protected final String posId;
    private final int price = AdStandIn.price("gdt");

    protected LiteAbstractAD(String posId) { this.posId = posId; }

    public int getECPM() { return price; }

    public String getECPMLevel() { return String.valueOf(price); }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> m = new HashMap<>();
        m.put("request_id", posId + "-" + System.nanoTime());
        return m;
    }

    @Override
    public void sendWinNotification(int price) { AdStandIn.notice("gdt", "win", price); }

    @Override
    public void sendLossNotification(int price, int reason, String winner) { AdStandIn.notice("gdt", "loss", price); }
}
