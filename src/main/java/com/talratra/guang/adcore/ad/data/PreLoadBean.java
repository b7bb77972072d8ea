/*
 * Preload settings: how many ads one parallel batch loads, and which ad positions to load ahead of
 * time.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置（ConfigManager.preloadConfig 拉取）：一次并行加载的个数与待预加载的广告位。
 */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /** 一个待预加载的广告位。 */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
