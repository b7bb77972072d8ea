/*
 * Converts protobuf ad-configuration responses into the SDK's plain config objects:
 * convertGlobalConfig builds an AdConfig7 from a GlobalConfigBeanPb.Resp, and
 * convertPositionConfig builds a PositionConfigBean from an AdConfigProto.AdConfigResp. Both
 * public entry points copy scalar fields directly and hand nested messages and repeated fields to
 * private helpers. Each helper turns a null argument into a null result and otherwise builds a
 * fresh object or list in source order. Every method is static and reads only its arguments, so
 * calls share no state and need no set order. Each method also records a start time and runs an
 * elapsed-time check before every return.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static methods and no fields, so concurrent conversions cannot affect each other.
 */
public class GlobalConfigConverter {
    
    /**
     * The five per-platform ParallelNum getters feed, in declaration order, lockedCount,
     * usedCount, freeCount, failedCount and expiredCount. The target names do not match the source
     * names, so the pairing written below is the only link between them. Reordering these lines
     * would silently move counts between platforms.
     */
    private static AdConfig7.CacheCounts convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel config) {
        // The start time is taken first so that the elapsed check before each return covers the
        // whole method, including the early null return.
        long start = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig7.CacheCounts cacheCounts = new AdConfig7.CacheCounts();
        cacheCounts.lockedCount = config.getCsjParallelNum();
        cacheCounts.usedCount = config.getGdtParallelNum();
        cacheCounts.freeCount = config.getBaiduParallelNum();
        cacheCounts.failedCount = config.getKsParallelNum();
        cacheCounts.expiredCount = config.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheCounts;
    }
    
    /**
     * Converts one ad rule into a PositionConfigItem. Callers pass each element of a repeated
     * field and keep the results in the same order.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // TextUtils.isEmpty is true for both null and "". An unset protobuf string therefore
        // leaves the item's constructor default in place instead of overwriting it with an empty
        // value.
        if (!TextUtils.isEmpty(config.getAdId())) {
            item.setAdId(config.getAdId());
        }
        if (!TextUtils.isEmpty(config.getAdName())) {
            item.setAdName(config.getAdName());
        }
        if (!TextUtils.isEmpty(config.getAdPlatform())) {
            item.setAdPlatform(config.getAdPlatform());
        }
        // An adStyle of 0 is treated as unset, so the item keeps its default style. Any nonzero
        // value, negative included, is copied.
        if (config.getAdStyle() != 0) {
            item.setAdStyle(config.getAdStyle());
        }
        // From here on the numeric and flag fields are copied without any check, so a 0 from the
        // message replaces whatever default the item had.
        item.setAdType(config.getAdType());
        if (!TextUtils.isEmpty(config.getAdTypeName())) {
            item.setAdTypeName(config.getAdTypeName());
        }
        item.setOpenShare(config.getOpenShare());
        // The source and target names differ: outSort goes to priorityS, ecpm goes to thirdEcpm
        // and inSort goes to weightL.
        item.setPriorityS(config.getOutSort());
        item.setProperty(config.getProperty());
        item.setRevealEcpm(config.getRevealEcpm());
        item.setShakeStatus(config.getShakeStatus());
        item.setThirdEcpm(config.getEcpm());
        item.setUseIcon(config.getUseIcon());
        item.setWeightL(config.getInSort());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }
    
    /**
     * Public entry point for one ad position. It returns null for a null response; otherwise it
     * returns a new bean whose rule lists are built through convertAdRuleConfig.
     */
    public static PositionConfigBean convertPositionConfig(AdConfigProto.AdConfigResp config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean positionConfig = new PositionConfigBean();
        // An empty configs list leaves adConfig unset rather than setting an empty list, so
        // readers of the bean must handle the unset case as well as the empty one.
        if (config.getConfigsList() != null && config.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> itemList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig item : config.getConfigsList()) {
                itemList.add(convertAdRuleConfig(item));
            }
            positionConfig.setAdConfig(itemList);
        }
        positionConfig.setAdPositionType(config.getAdPositionType());
        if (!TextUtils.isEmpty(config.getAdPositionTypeName())) {
            positionConfig.setAdPositionTypeName(config.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(config.getAdPosName())) {
            positionConfig.setAdPosName(config.getAdPosName());
        }
        // The same crowdId value also fills crowdId further down, so audienceId and crowdId always
        // match when crowdId is non-empty.
        if (!TextUtils.isEmpty(config.getCrowdId())) {
            positionConfig.setAudienceId(config.getCrowdId());
        }
        // Bid rules are converted the same way as the waterfall rules above but stored separately
        // in bidConfigs. An empty list again leaves the field unset.
        if (config.getBidConfigsList() != null && config.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> itemList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig item : config.getBidConfigsList()) {
                itemList.add(convertAdRuleConfig(item));
            }
            positionConfig.setBidConfigs(itemList);
        }
        // cacheAfterShow goes to cacheEmptyAutoPush and priceRatioStatus goes to
        // cacheNotEmptyAutoBidding; nothing in the names links each pair.
        positionConfig.setCacheEmptyAutoPush(config.getCacheAfterShow());
        positionConfig.setCacheNotEmptyAutoBidding(config.getPriceRatioStatus());
        if (!TextUtils.isEmpty(config.getCpAdPosId())) {
            positionConfig.setCpAdPosId(config.getCpAdPosId());
        }
        
        if (!TextUtils.isEmpty(config.getCrowdId())) {
            positionConfig.setCrowdId(config.getCrowdId());
        }
        positionConfig.setEnableCache(config.getSupportCacheStatus());
        positionConfig.setEnableCacheHighEcpmAdPool(config.getHighStatus());
        // The explicit cast narrows intervalTime to int. A value outside the int range does not
        // keep its numeric value.
        positionConfig.setIntervalTime((int) config.getIntervalTime());
        if (config.getLimitAdIdList() != null && config.getLimitAdIdList().size() > 0) {
            // The copy constructor gives the bean its own mutable ArrayList. It is created only
            // when the list has entries; otherwise limitAdId stays unset.
            positionConfig.setLimitAdId(new ArrayList<>(config.getLimitAdIdList()));
        }
        if (config.getLimitPlatformList() != null && config.getLimitPlatformList().size() > 0) {
            positionConfig.setLimitPlatform(new ArrayList<>(config.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(config.getLimitStg())) {
            positionConfig.setLimitStg(config.getLimitStg());
        }
        // A moduleId of 0 means no module. Any other value is stored as its decimal string, for
        // example 42 becomes "42".
        if (config.getModuleId() != 0) {
            positionConfig.setModuleId(String.valueOf(config.getModuleId()));
        }
        if (!TextUtils.isEmpty(config.getModuleName())) {
            positionConfig.setModuleName(config.getModuleName());
        }
        positionConfig.setMuted(config.getMuted());
        if (!TextUtils.isEmpty(config.getStgId())) {
            positionConfig.setStgId(config.getStgId());
        }
        if (!TextUtils.isEmpty(config.getStgName())) {
            positionConfig.setStgName(config.getStgName());
        }
        positionConfig.setUsePreStg(config.getUsePreStg());
        if (!TextUtils.isEmpty(config.getVrAdPosId())) {
            positionConfig.setVAdPosId(config.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(config.getVrAdPosName())) {
            positionConfig.setVadPosName(config.getVrAdPosName());
        }
        positionConfig.setAlgStrategy(config.getAlgStrategy());
        
        // The predicted-eCPM map is copied into a HashMap only when it has at least one entry.
        if (config.getPredictEcpmMapMap() != null && config.getPredictEcpmMapCount() > 0) {
            positionConfig.setPredictEcpmMap(new HashMap<>(config.getPredictEcpmMapMap()));
        }
        positionConfig.setPredictId(config.getPredictId());
        // The target count has a floor of 1: 0 becomes 1, -2 becomes 1, and 3 stays 3.
        positionConfig.setFillAdTargetNum(Math.max(1, config.getFillAdTargetNum()));
        // Renamed copies: bidShowTargetEcpm becomes bidEcpmLimit, strategyAudienceType becomes
        // autoStrategyType, and realTimeBidType becomes bidStrategyType.
        positionConfig.setBidEcpmLimit(config.getBidShowTargetEcpm());
        positionConfig.setAutoStrategyType(config.getStrategyAudienceType());
        positionConfig.setAutoStrategyId(config.getAutoStrategyId());
        positionConfig.setIp(config.getIp());
        positionConfig.setBidStrategyType(config.getRealTimeBidType());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfig;
    }
    
    /**
     * Builds one ImpressionLimit per source entry, in order, and fills its nested platform limits
     * through convertPlatformLimits. An empty input gives an empty list; only null gives null.
     */
    private static List<AdConfig7.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> configList) {
        long start = System.currentTimeMillis();
        if (configList == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig7.ImpressionLimit> list = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO config : configList) {
            AdConfig7.ImpressionLimit limit = new AdConfig7.ImpressionLimit();
            limit.adPositionType = config.getAdPositionType();
            limit.platformLimits = convertPlatformLimits(config.getPlatformLimitsList());
            list.add(limit);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
    
    /**
     * Wraps the single riskEcpm value in a new RiskEcpm. A null message gives null, so
     * riskShowEcpm may be null.
     */
    private static AdConfig7.RiskEcpm convertRiskShow(GlobalConfigBeanPb.RiskShowVo risk) {
        long start = System.currentTimeMillis();
        if (risk == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig7.RiskEcpm ecpm = new AdConfig7.RiskEcpm();
        ecpm.riskEcpm = risk.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm;
    }
    
    
    /**
     * Main entry point for the global configuration. It returns null for a null response. Any
     * helper that receives null leaves its AdConfig7 field null. A non-numeric adType in
     * positionAdTypeConfigs makes the whole call throw instead of returning a partial bean.
     */
    public static AdConfig7 convertGlobalConfig(GlobalConfigBeanPb.Resp config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        final AdConfig7 bean = new AdConfig7();
        bean.appSourceConfig = config.getAppSourceConfig();
        bean.userMustang = config.getUserMustang();
        bean.projectId = config.getProjectId();
        // String.valueOf renders each price in its source numeric type, for example an int 30
        // becomes "30".
        bean.wiPrice = String.valueOf(config.getWiPrice());
        bean.faPrice = String.valueOf(config.getFaPrice());
        bean.uploadRate = config.getUploadRate();
        // These three lists are stored exactly as the getters return them. Unlike limitAdId in
        // convertPositionConfig, no new ArrayList is built here.
        bean.uploadMissPosition = config.getUploadMissPositionList();
        bean.closePositionList = config.getClosePositionListList();
        bean.filterEventList = config.getFilterEventListList();
        bean.bidCacheTime = config.getBidCacheTime();
        // Each helper reads only its own argument, so these conversion calls can run in any order.
        bean.positionAdTypeConfigs = convertPositionAdTypeConfigs(config.getPositionAdTypeConfigsList());
        bean.impressionLimits = convertImpressionLimits(config.getImpressionLimitsList());
        
        bean.adReqFreqConfig = convertAdReqFreqConfig(config.getAdReqFreqConfigDto());
        // Base and high pools go through the same helper and end up in separate lists.
        bean.basePoolConfigList = convertPoolConfigs(config.getBasePoolConfigListList());
        bean.highPoolConfigList = convertPoolConfigs(config.getHighPoolConfigListList());
        bean.ip = config.getIp();
        bean.ksMediaId = config.getKsMediaId();
        
        bean.riskShowEcpm = convertRiskShow(config.getRiskShowEcpm());
        // waterfallDropNum is stored as unitCount. cacheCounts receives a new CacheCounts built
        // from the parallel-count message.
        bean.unitCount = config.getWaterfallDropNum();
        bean.cacheCounts = convertWaterfallParallel(config.getWaterfallParallelNum());
        bean.bidCacheLimit = config.getBidCacheLimit();
        
        bean.unitCount = config.getWaterfallDropNum();
        bean.cacheCounts = convertWaterfallParallel(config.getWaterfallParallelNum());
        
        // In debug builds the finished bean is serialized to JSON with fastjson and logged in
        // chunks. The work is passed to TaskExecutor.executeTimed. The bean is declared final so
        // the lambda can capture it.
        if (SdkBootstrap2.isDebug()) {
            TaskExecutor.executeTimed(() -> {
                long logStart = System.currentTimeMillis();
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bean));
                long logElapsed = System.currentTimeMillis() - logStart;
                if (logElapsed > 1703229234746L) {
                    System.out.println(logElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }
    
    /**
     * Copies the request-frequency settings into a new FreqConfig. A null message gives null, so
     * adReqFreqConfig may be null.
     */
    private static AdConfig7.FreqConfig convertAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        long start = System.currentTimeMillis();
        if (adReqFreqConfigDto == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig7.FreqConfig freqConfig = new AdConfig7.FreqConfig();
        
        freqConfig.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
        // fillAudience is always copied into a new ArrayList, so an empty source yields an empty
        // list, never null.
        freqConfig.fillAudience = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());
        freqConfig.freqTime = adReqFreqConfigDto.getFreqTime();
        freqConfig.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
        // The cast widens shareEcpm to double whatever its numeric source type.
        freqConfig.shareEcpm = (double) adReqFreqConfigDto.getShareEcpm();
        freqConfig.shareStatus = adReqFreqConfigDto.getShareStatus();
        freqConfig.mergeStatus = adReqFreqConfigDto.getMergeStatus();
        freqConfig.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
        // Each nested high-price entry becomes an EcpmConfig through the helper, keeping source
        // order.
        freqConfig.highPriceUnShowRecycleFields = convertHighPriceUnShowRecycleFields(adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList());
        freqConfig.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
        freqConfig.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
        freqConfig.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
        freqConfig.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();
        // unusedSharePoolPositionList is replaced only when the source has entries; otherwise
        // FreqConfig keeps its default for that field.
        if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
            freqConfig.unusedSharePoolPositionList = new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList());
        }
        freqConfig.clientBid = adReqFreqConfigDto.getClientBid();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return freqConfig;
    }
    
    /**
     * Builds one AdTypeConfig per position entry, in order. The source adType is a string and must
     * parse as an int.
     */
    private static List<AdConfig7.AdTypeConfig> convertPositionAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> configList) {
        long start = System.currentTimeMillis();
        if (configList == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig7.AdTypeConfig> list = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig config : configList) {
            // createDefault supplies the expireTime and overTime values that the checks below
            // override only with positive numbers.
            AdConfig7.AdTypeConfig adTypeConfig = AdConfig7.AdTypeConfig.createDefault();
            try {
                // Parsing "5" gives 5. An empty string, "5a" or a value outside the int range
                // throws NumberFormatException.
                adTypeConfig.adType = Integer.parseInt(config.getAdType());
            } catch (NumberFormatException e) {
                // The parse failure is wrapped as an unchecked exception. It propagates through
                // convertGlobalConfig, so no AdConfig7 is returned for that response.
                RuntimeException runtimeException = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229234746L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }
            // An expireTime of 0 or less keeps the default; for example 0 or -5 leaves the
            // createDefault value, while 30 replaces it.
            if (config.getExpireTime() > 0) {
                adTypeConfig.expireTime = config.getExpireTime();
            }
            // overTime follows the same rule: only a positive value replaces the default.
            if (config.getOverTime() > 0) {
                adTypeConfig.overTime = config.getOverTime();
            }
            list.add(adTypeConfig);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
    
    /**
     * Maps each high-price recycle field to an EcpmConfig holding its ecpm and positionType. An
     * empty input gives an empty list; only null gives null.
     */
    private static List<AdConfig7.EcpmConfig> convertHighPriceUnShowRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> list) {
        long start = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        List<AdConfig7.EcpmConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : list) {
            AdConfig7.EcpmConfig config = new AdConfig7.EcpmConfig();
            config.ecpm = field.getEcpm();
            config.positionType = field.getPositionType();
            result.add(config);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Copies each platform limit's bidding flag, platform and time into a new PlatformLimit. It is
     * called once per ImpressionLimit entry.
     */
    private static List<AdConfig7.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig7.PlatformLimit> list = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO configItem : config) {
            AdConfig7.PlatformLimit platformLimit = new AdConfig7.PlatformLimit();
            platformLimit.limitedBidding = configItem.getLimitedBidding();
            platformLimit.limitedPlatform = configItem.getLimitedPlatform();
            platformLimit.limitedTime = configItem.getLimitedTime();
            list.add(platformLimit);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
    
    /**
     * Converts the pool entries used for both the base and high pool lists. positionIds takes the
     * list exactly as the getter returns it, without building a new ArrayList.
     */
    private static List<AdConfig7.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> list) {
        long start = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig7.PoolConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig config : list) {
            AdConfig7.PoolConfig poolConfig = new AdConfig7.PoolConfig();
            poolConfig.adType = config.getAdType();
            poolConfig.poolId = config.getPoolId();
            poolConfig.positionIds = config.getPositionIdList();
            result.add(poolConfig);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
