/*
 * A plain data holder with public fields and matching getters. It holds a list of risk platforms,
 * each giving a platform, its ad IDs, ad position types, an ecpm threshold and an includeBid flag.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 风险平台配置（AdRiskLoader 向服务端拉取）：各平台要重新加载的广告位 ID、广告位类型、价格门槛，以及是否包含竞价源。
 */
public class AbnormalParamResp {
    /**
     * Null until assigned; the getter does not substitute an empty list.
     */
    public List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    /** 一个风险平台。 */
    public static class AbnormalParam {
        public String platform;
        public List<String> adIds;
        public List<Integer> adPosTypes;
        public double ecpm;
        public boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public List<String> getAdIds() {
            return adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }
    }
}
