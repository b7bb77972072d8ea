/*
 * Holds two lists of pool items, one typed as success and one as error. Both item types are empty
 * subclasses of BottomAdPoolConfigItem, so only the class tells them apart. Each item is a full
 * PositionConfigBean plus a pool ID, an error message and a minimum cache count.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 兜底广告池配置：拉取成功与失败的广告池（BottomAdPoolManager 按广告位类型保持最少缓存个数）。
 */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** 池中的一个广告位，带池ID与最少缓存个数。 */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        /**
         * This field hides PositionConfigBean's own adPoolId. The getter and setter here override
         * the parent's, so on these items they use this field and leave the parent's untouched.
         */
        private String adPoolId;
        public String errorMsg;
        public int minCacheAdCount;

        public String getAdPoolId() {
            return adPoolId;
        }

        public void setAdPoolId(String adPoolId) {
            this.adPoolId = adPoolId;
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
