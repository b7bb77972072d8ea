package com.talratra.guang.adcore.ad.loader.config;

/**
 * 产品位 id 到广告位 id 的映射一条（服务端下发或读自 assets 的 JSON 数组，FeatureFlags2.getPositionId 用它换算）
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
