package com.talratra.guang.adcore.ad.loader;

/**
 * The adapter version each ad network's source must have at least: AdConfigRegistry.getTarget gives it, and in
 * debug builds AdSourceManager refuses a registered source whose code is lower.
 */
public enum AdVersion {
    CSJ(30001), GDT(30002), KuaiShou(30002), MOBVISTA(30001), BAIDU(30001), Sigmob(30001), Vloveplay(30001),
    MUSTANG(30001), CSJMediation(30001), TopOn(30001), Bingomobi(30001), OPPO(30001), VIVO(30001), TANX(30001),
    ZJ(30001);

    private final int targetCode;

    AdVersion(int targetCode) {
        this.targetCode = targetCode;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return name();
    }
}
