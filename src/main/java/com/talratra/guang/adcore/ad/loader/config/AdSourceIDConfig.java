/*
 * One ad platform's access parameters, mapped by fastjson from the server's JSON keys named in
 * each annotation.
 */
package com.talratra.guang.adcore.ad.loader.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 一个广告平台的接入参数（服务端下发，按平台名索引）
 */
public class AdSourceIDConfig {
    @JSONField(name = "platform")
    public String platform;
    @JSONField(name = "appId")
    public String appId;
    @JSONField(name = "appKey")
    public String appKey;
    @JSONField(name = "appSecret")
    public String appSecret;
    /**
     * Boxed, so it stays null when the key is missing.
     */
    @JSONField(name = "bidType")
    public Integer bidType;

}
