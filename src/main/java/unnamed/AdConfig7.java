/*
 * Maps the server's ad configuration JSON through fastjson. Each @JSONField names the JSON key a
 * field reads, so a Java name can differ from its key: adReqFreqConfigDto fills adReqFreqConfig,
 * and isUserMustang fills userMustang. Nested classes hold the pool, platform, ad-type, eCPM and
 * frequency settings. PositionLimit receives two of its limits as embedded JSON text, parses each
 * on first request and keeps the result. Missing keys leave Java defaults: null for objects and
 * boxed numbers, and 0 or false for primitives.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig7 {

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;
    /**
     * 来源参数配置
     */
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;
    @JSONField(name = "riskShowEcpm")
    public RiskEcpm riskShowEcpm;
    /**
     * The type is boxed, so a missing key stays null instead of 0, and callers can tell an absent
     * rate from a zero rate.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    /**
     * The JSON key ends in Dto, but the field drops that suffix.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public FreqConfig adReqFreqConfig;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "projectId")
    public String projectId;

    public int unitCount;

    /**
     * The JSON key keeps its "is" prefix, and the explicit name ties the field to that exact key.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "faPrice")
    public String faPrice;
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;

    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    public CacheCounts cacheCounts;

    /**
     * 缓存超时时间
     */
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "positionAdTypeConfigs")
    public List<AdTypeConfig> positionAdTypeConfigs;


    /**
     * These are the on and off values of the status ints. PositionLimit treats any value other
     * than 0 as on, so 2 also counts as enabled there.
     */
    public static final int STATE_ENABLED = 1;
    public static final int STATE_DISABLED = 0;

    public static class CacheCounts {
        public int freeCount;
        public int usedCount;
        public int lockedCount;
        public int expiredCount;
        public int failedCount;
    }

    /**
     * Wraps a single number one level down: {"riskShowEcpm":{"riskEcpm":2.5}} gives
     * riskShowEcpm.riskEcpm == 2.5, while a missing object leaves riskShowEcpm null.
     */
    public static class RiskEcpm {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /**
     * Pairs one ad position type with the list of per-platform limits that apply to it.
     */
    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }


    /**
     * Gives one platform's request limit. limitedBidding is false when the key is missing.
     */
    public static final class PlatformLimit {
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        /**
         * 限制请求的时间
         */
        @JSONField(name = "limitedTime")
        public int limitedTime;
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
    }


    /**
     * Holds the expiry and timeout settings for one ad type, as the server sends them per
     * position.
     */
    public static class AdTypeConfig {
        /**
         * 广告类型
         */
        @JSONField(name = "adType")
        public int adType;
        /**
         * 该广告类型对应的过期时间
         */
        @JSONField(name = "expireTime")
        public int expireTime;
        /**
         * 该广告类型的超时时间
         */
        @JSONField(name = "overTime")
        public int overTime;

        @JSONField(name = "id")
        @Deprecated
        public int configId;

        /**
         * Builds a config with expireTime 30 and overTime 5000, leaving adType and configId at 0.
         */
        public static AdTypeConfig createDefault() {
            long $startMs = System.currentTimeMillis();
            AdTypeConfig config = new AdTypeConfig();
            config.expireTime = 30;
            config.overTime = 5000;
            long $the_time = System.currentTimeMillis() - $startMs;
            if ($the_time > 1703229234939L) {
                System.out.println($the_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /**
     * The JSON key positionId is singular, but it fills the list positionIds.
     */
    public static class PoolConfig {
        /**
         * 广告类型
         */
        @JSONField(name = "adType")
        public int adType;
        /**
         * 该广告类型对应的推广位集合
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;
        /**
         * 池ID
         */
        @JSONField(name = "poolId")
        public String poolId;
    }

    /**
     * ecpm is boxed, so a missing value stays null, while positionType falls back to 0.
     */
    public static class EcpmConfig {
        @JSONField(name = "ecpm")
        public Double ecpm;
        @JSONField(name = "positionType")
        public int positionType;
    }

    /**
     * Holds the request frequency, sharing and recycling settings. The boxed shareEcpm stays null
     * when missing; the primitive fields fall back to 0 or false.
     */
    public static class FreqConfig {
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "clientBid")
        public boolean clientBid;
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmConfig> highPriceUnShowRecycleFields;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
    }

    /**
     * Receives its type and platform limits as JSON strings embedded in the JSON, and parses each
     * on first request.
     */
    @Deprecated
    public static class PositionLimit {
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;
        /**
         * 广告类型分类
         */
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;
        /**
         * 广告来源限制
         */
        @JSONField(name = "platformLimit")
        public String platformLimit;

        /**
         * These private fields have no setters and are filled only by the getters below, which
         * keep each parsed result for later calls.
         */
        private Map<Integer, Integer> positionTypeLimitMap;
        private SourceLimit sourceLimitCache;

        /**
         * A total cap plus one cap per named network key. Keys missing from the JSON stay 0.
         */
        public static class SourceLimit {
            @JSONField(name = "totalLimit")
            public int totalLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
        }

        /**
         * Only 0 (STATE_DISABLED) counts as off, so 1, 2 or -1 all count as active.
         */
        public boolean isPositionLimitActive() {
            long $startMs = System.currentTimeMillis();
            boolean isActive = positionTypeLimitStatus != STATE_DISABLED;
            long $the_time = System.currentTimeMillis() - $startMs;
            if ($the_time > 1703229234938L) {
                System.out.println($the_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isActive;
        }


        public Map<Integer, Integer> getPositionTypeLimitMap() {

            long $startMs = System.currentTimeMillis();
            // A null string gives null on every call and leaves the cache untouched.
            if (positionTypeLimit == null) {
                long $the_time = System.currentTimeMillis() - $startMs;
                if ($the_time > 1703229234938L) {
                    System.out.println($the_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The text is parsed only while the cache is empty. After that, the cached map is
            // returned even if positionTypeLimit changes. If parseObject throws on malformed text,
            // nothing is cached and the next call tries again.
            if (positionTypeLimitMap == null) {
                // The TypeReference keeps the Integer key and value types that erasure would
                // otherwise lose. For example, {"1":3,"2":5} gives a map of 1 to 3 and 2 to 5.
                positionTypeLimitMap = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }
            long $the_time = System.currentTimeMillis() - $startMs;
            if ($the_time > 1703229234938L) {
                System.out.println($the_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionTypeLimitMap;

        }

        public SourceLimit getSourceLimit() {

            long $startMs = System.currentTimeMillis();
            // A null string gives null on every call, as in getPositionTypeLimitMap.
            if (platformLimit == null) {
                long $the_time = System.currentTimeMillis() - $startMs;
                if ($the_time > 1703229234938L) {
                    System.out.println($the_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The text is parsed once and then reused. For example, {"totalLimit":10,"gdtLimit":3}
            // gives a SourceLimit with those two caps and 0 for the other three. A parse that
            // throws leaves the cache empty.
            if (sourceLimitCache == null) {
                sourceLimitCache = JSON.parseObject(platformLimit, SourceLimit.class);
            }
            long $the_time = System.currentTimeMillis() - $startMs;
            if ($the_time > 1703229234938L) {
                System.out.println($the_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceLimitCache;
        }

    }


}
