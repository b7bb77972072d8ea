/*
 * Holds one ad position's configuration: two lists of PositionConfigItem sources, adConfig and
 * bidConfigs, plus strategy, audience, cache, prediction and pool fields. Every setter stores its
 * argument as given, with no check or copy. A few methods derive values: isEmpty combines both
 * lists, while isBidStrategy, isAlgStrategy and isAutoStrategy test a field against zero or
 * emptiness. getEcpmLimit repeats bidEcpmLimit. Each PositionConfigItem describes one source.
 * Several of its getters return the same field under different names, getKey and
 * getRecordShowCountKey build string keys from it, and setters write per-item copies of position
 * values.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;
import java.util.Map;

/**
 * 广告位配置：瀑布流与竞价的广告源列表及策略参数。
 */
public class PositionConfigBean {
    /**
     * No initializer, so it is null until set; isEmpty treats null and an empty list the same way.
     */
    private List<PositionConfigItem> adConfig;
    /**
     * Starts as an empty ArrayList, so getBidConfigs returns non-null unless setBidConfigs stores
     * null.
     */
    private List<PositionConfigItem> bidConfigs = new java.util.ArrayList<>();
    /**
     * A primitive int, so 0 when never set. PositionConfigItem has its own adPositionType field,
     * which this does not update.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String audienceId;
    private String crowdId;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    /**
     * isAutoStrategy depends on this ID only, not on autoStrategyType.
     */
    private String autoStrategyId;
    private int autoStrategyType;
    /**
     * Only zero versus non-zero matters to isBidStrategy; getBidStrategyType passes the exact
     * value through.
     */
    private int bidStrategyType;
    /**
     * Both getBidEcpmLimit and getEcpmLimit read this field, so setBidEcpmLimit changes what both
     * return.
     */
    private double bidEcpmLimit;
    /**
     * Like the other primitive boolean flags here, this is false when never set.
     */
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private int intervalTime;
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private String limitStg;
    private String moduleId;
    private String moduleName;
    private boolean muted;
    private boolean usePreStg;
    /**
     * Read two ways: getAlgStrategy returns the raw int, and isAlgStrategy only tests it against
     * zero.
     */
    private int algStrategy;
    private int showLimit;
    /**
     * Null until set. The getter returns the stored map itself, so changes made through it show
     * here.
     */
    private Map<String, Double> predictEcpmMap;
    private String predictId;
    private int fillAdTargetNum;
    private String ip;
    private boolean configFromCache;
    private String useLocalStgReason;
    private boolean localCacheConfig;
    private String adPoolId;
    private String adPoolName;

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show in getAdConfig and
     * isEmpty.
     */
    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public List<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(List<PositionConfigItem> bidConfigs) {
        // Passing null replaces the starting empty list. isEmpty copes with that, but
        // getBidConfigs then returns null.
        this.bidConfigs = bidConfigs;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public int getAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(int algStrategy) {
        this.algStrategy = algStrategy;
    }

    /**
     * Any non-zero value counts, negatives included: 2 or -1 gives true, 0 gives false.
     */
    public boolean isAlgStrategy() {
        return algStrategy != 0;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public Map<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    /**
     * True only when both lists are null or empty. For example, adConfig empty with bidConfigs
     * null gives true, while adConfig null with one bid item gives false.
     */
    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * Zero gives false and any other value gives true; for example, bidStrategyType 1 gives true.
     */
    public boolean isBidStrategy() {
        return bidStrategyType != 0;
    }

    /**
     * Null or zero length gives false. No trim is done, so an ID of only spaces gives true.
     */
    public boolean isAutoStrategy() {
        return autoStrategyId != null && !autoStrategyId.isEmpty();
    }

    /**
     * Returns bidEcpmLimit, the same value as getBidEcpmLimit; it has no field or setter of its
     * own.
     */
    public double getEcpmLimit() {
        return bidEcpmLimit;
    }

    /**
     * BottomAdPoolConfigItem and HighEcpmPositionConfigItem override this pair with their own
     * field. On those items, this adPoolId is not reached through these methods.
     */
    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    /**
     * 广告位中的一个广告源。
     */
    public static class PositionConfigItem {
        /**
         * Returned unchanged by getAdId, getCodeId and getPlacementId, and forms the tail of
         * getKey.
         */
        private String adId;
        private String adName;
        /**
         * Returned by getAdPlatform, getPlatform, getPlatformType and getSourceType, and forms the
         * head of getKey.
         */
        private String adPlatform;
        private int adStyle;
        private int adType;
        /**
         * getTitle also returns this field.
         */
        private String adTypeName;
        private int openShare;
        private int priorityS;
        private int property;
        private int revealEcpm;
        private int shakeStatus;
        /**
         * getEcpmPrice also returns this field; the item's separate ecpmLimit field is not
         * involved.
         */
        private double thirdEcpm;
        private int useIcon;
        private int weightL;
        /**
         * The item's own position type, kept apart from the owning PositionConfigBean's
         * adPositionType.
         */
        private int adPositionType;
        /**
         * Appended to getKey to form getRecordShowCountKey, so it changes that key.
         */
        private int maxShowCount;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public int getOpenShare() {
            return openShare;
        }

        public void setOpenShare(int openShare) {
            this.openShare = openShare;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public int getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(int revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public int getShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(int shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        public double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public int getUseIcon() {
            return useIcon;
        }

        public void setUseIcon(int useIcon) {
            this.useIcon = useIcon;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        /**
         * Returns thirdEcpm, the same value as getThirdEcpm.
         */
        public double getEcpmPrice() {
            return thirdEcpm;
        }

        /**
         * Plain concatenation with no separator. Platform "p" and id "12" give "p12", the same key
         * as platform "p1" with id "2". A null part turns into the text "null".
         */
        public String getKey() {
            return adPlatform + adId;
        }

        /**
         * getCodeId and getPlacementId both return adId unchanged.
         */
        public String getCodeId() {
            return adId;
        }

        public String getPlacementId() {
            return adId;
        }

        /**
         * Returns adName, and getTitle below returns adTypeName; the two differ.
         */
        public String getName() {
            return adName;
        }

        public String getTitle() {
            return adTypeName;
        }

        /**
         * getPlatform, getPlatformType and getSourceType all return adPlatform unchanged.
         */
        public String getPlatform() {
            return adPlatform;
        }

        public String getPlatformType() {
            return adPlatform;
        }

        public String getSourceType() {
            return adPlatform;
        }

        /**
         * Appends maxShowCount to getKey. Platform "p", id "12" and maxShowCount 3 give "p123", so
         * a new show cap yields a new key.
         */
        public String getRecordShowCountKey() {
            return getKey() + maxShowCount;
        }

        /** 所属广告位的值（ConfigManager.applyConfigItems 逐个广告源写入）。 */
        private String vAdPosId;
        private String vadPosName;
        private String adProductID;
        private String adPositionID;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private String adPositionTypeName;
        /**
         * An item-level value set through setEcpmLimit. It is kept apart from thirdEcpm and from
         * the bean's bidEcpmLimit.
         */
        private double ecpmLimit;
        private boolean muted;
        private String ip;
        private String autoStrategyId;
        /**
         * An item-level copy that is written only through its setter; a later change to the bean's
         * autoStrategyType does not reach items already filled in.
         */
        private int autoStrategyType;
        /**
         * Independent of the bean's bidStrategyType after it is written, so the two can differ if
         * only one is updated.
         */
        private int bidStrategyType;

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public void setEcpmLimit(double ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }
    }
}
