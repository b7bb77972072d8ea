/*
 * Mutable bag of statistics for one ad show. The plain source fields describe the ad as requested,
 * and the show-prefixed fields hold a second, separately set id, type, eCPM and ad type. Numbers
 * start at 0 and strings at null until set. Several fields have setters only and are read back
 * solely through toString, which joins a subset of the fields into one line.
 */
package unnamed;

/**
 * 一次广告展示的统计信息：来源、价格、样式、会话计数与展示耗时，由 AdLoadManager.handleAdShow 填写后交给 EventRecorder。
 */
public class AdStatInfo {
    private int priority;
    private boolean bidding;
    private String sourceTag;
    private String strategyInfo;
    /**
     * Both uptime stamps must come from the same clock, since getShowLatency subtracts one from
     * the other.
     */
    private long requestUptime;
    private long showUptime;
    /**
     * Set independently of showSourceAdId, so the requested id and the shown id can differ.
     */
    private String sourceAdId;
    private String sourceType;
    private double ecpm;
    private int adType;
    private String adStyle;
    private String providerName;
    private String platformName;
    private String traceId;
    private String showSourceAdId;
    private String showSourceType;
    private double showEcpm;
    private int showAdType;
    private long showDelay;
    private String showSource;
    private String sessionId;
    /**
     * The three session counts print together; for example, 3 requests, 2 successes and 1 failure
     * appear as 3/2/1.
     */
    private int sessionRequestCount;
    private int sessionSuccessCount;
    private int sessionFailCount;
    private int loaderHash;
    private int styleType;
    private int requestCount;
    private int showIndex;
    private String scene;

    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public boolean isBidding() { return bidding; }
    public void setBidding(boolean bidding) { this.bidding = bidding; }
    public String getSourceTag() { return sourceTag; }
    public void setSourceTag(String sourceTag) { this.sourceTag = sourceTag; }
    public String getStrategyInfo() { return strategyInfo; }
    public void setStrategyInfo(String strategyInfo) { this.strategyInfo = strategyInfo; }
    public long getRequestUptime() { return requestUptime; }
    public void setRequestUptime(long requestUptime) { this.requestUptime = requestUptime; }
    /**
     * If this is never called, showUptime stays 0, so a request uptime of 5000 gives a latency of
     * -5000. With 5000 and 5450 the latency is 450.
     */
    public void setShowUptime(long showUptime) { this.showUptime = showUptime; }
    /** 从请求到展示的耗时（毫秒）。 */
    public long getShowLatency() { return showUptime - requestUptime; }
    public String getSourceAdId() { return sourceAdId; }
    public void setSourceAdId(String sourceAdId) { this.sourceAdId = sourceAdId; }
    public String getSourceType() { return sourceType; }
    public void setSourceType(String sourceType) { this.sourceType = sourceType; }
    public double getEcpm() { return ecpm; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public int getAdType() { return adType; }
    public void setAdType(int adType) { this.adType = adType; }
    public String getAdStyle() { return adStyle; }
    public void setAdStyle(String adStyle) { this.adStyle = adStyle; }
    public String getProviderName() { return providerName; }
    public void setProviderName(String providerName) { this.providerName = providerName; }
    public String getPlatformName() { return platformName; }
    public void setPlatformName(String platformName) { this.platformName = platformName; }
    public String getTraceId() { return traceId; }
    public void setTraceId(String traceId) { this.traceId = traceId; }
    public String getShowSourceAdId() { return showSourceAdId; }
    public void setShowSourceAdId(String showSourceAdId) { this.showSourceAdId = showSourceAdId; }
    public void setShowSourceType(String showSourceType) { this.showSourceType = showSourceType; }
    public void setShowEcpm(double showEcpm) { this.showEcpm = showEcpm; }
    public void setShowAdType(int showAdType) { this.showAdType = showAdType; }
    public long getShowDelay() { return showDelay; }
    public void setShowDelay(long showDelay) { this.showDelay = showDelay; }
    public String getShowSource() { return showSource; }
    public void setShowSource(String showSource) { this.showSource = showSource; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setSessionRequestCount(int count) { this.sessionRequestCount = count; }
    public void setSessionSuccessCount(int count) { this.sessionSuccessCount = count; }
    public void setSessionFailCount(int count) { this.sessionFailCount = count; }
    public void setLoaderHash(int loaderHash) { this.loaderHash = loaderHash; }
    public void setStyleType(int styleType) { this.styleType = styleType; }
    public void setRequestCount(int requestCount) { this.requestCount = requestCount; }
    public void setShowIndex(int showIndex) { this.showIndex = showIndex; }
    public void setScene(String scene) { this.scene = scene; }

    @Override
    public String toString() {
        // Because the chain starts with the String sourceAdId, each char separator is appended as
        // text; if it started with a number, the char codes would be added instead. priority,
        // bidding, sourceTag, strategyInfo, both uptimes, adType, adStyle, providerName,
        // platformName and showSourceAdId are left out, and null strings print as null.
        return sourceAdId + ' ' + sourceType + ' ' + ecpm + ' ' + showSource + ' ' + showDelay + ' ' + sessionId
                + ' ' + sessionRequestCount + '/' + sessionSuccessCount + '/' + sessionFailCount + ' ' + loaderHash
                + ' ' + styleType + ' ' + requestCount + ' ' + showIndex + ' ' + scene + ' ' + showSourceType
                + ' ' + showEcpm + ' ' + showAdType + ' ' + traceId;
    }
}
