/*
 * Holds success and error lists of high-ecpm pool items, plus success and error lists of
 * bottom-pool items. Each item is a PositionConfigBean carrying a pool ID, an error message, a bid
 * ecpm limit, retry step count and interval bounds, and a minimum cache count. The bid ecpm limit
 * is a boxed Double, so it is null when unset.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 高价广告池配置：拉取成功与失败的广告位。
 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 高价池中的一个广告位，带池ID。
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        private String adPoolId;
        public String errorMsg;
        public Double bidLimitEcpm;
        /** 预加载重试：步数、最短与最长间隔（秒）；池中至少缓存的个数。 */
        public int stepCount;
        public int minDuration;
        public int maxDuration;
        public int minCacheCount;

        /** 拉取成功的广告位（来自 poolConfigs）。 */
        public boolean isSuccess() {
            // True only for SuccessPositionConfigItem instances; an ErrorPositionConfigItem or a
            // plain HighEcpmPositionConfigItem gives false.
            return this instanceof SuccessPositionConfigItem;
        }

        public String getAdPoolId() {
            return adPoolId;
        }

        public void setAdPoolId(String adPoolId) {
            this.adPoolId = adPoolId;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
