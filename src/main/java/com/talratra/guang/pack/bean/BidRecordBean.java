/*
 * A public-field record with no logic. The empty constructor leaves every field at its default;
 * the full constructor sets every field except isShowed, which stays false until code assigns it.
 */
package com.talratra.guang.pack.bean;

/**
 * 一条竞价记录：按广告位类型保存最近一次胜出的价格与来源，供下次请求带上。
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String sourceId;
    public int levelIndex;
    /**
     * A plain double with no conversion done here; the currency field names its unit.
     */
    public double ecpm;
    public String currency;
    public boolean isBidding;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String sourceId, int levelIndex, double ecpm,
                         String currency, boolean isBidding, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.levelIndex = levelIndex;
        this.ecpm = ecpm;
        this.currency = currency;
        this.isBidding = isBidding;
        this.requestTime = requestTime;
    }
}
