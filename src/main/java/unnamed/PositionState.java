/*
 * Holds a position's strategy text and latest show latency, and hands itself to a listener on
 * request.
 */
package unnamed;

/**
 * 广告位的展示状态：所用策略与最近一次展示耗时。
 */
public class PositionState {
    private String strategyInfo;
    /**
     * -1 means no latency has been recorded yet.
     */
    private long lastShowLatency = -1L;

    public String getStrategyInfo() { return strategyInfo; }
    public void setStrategyInfo(String strategyInfo) { this.strategyInfo = strategyInfo; }
    public long getLastShowLatency() { return lastShowLatency; }

    public void recordShowLatency(long latency) {
        lastShowLatency = latency;
    }

    public void notifyListener(AdStateListener listener) {
        // A null listener is ignored.
        if (listener != null) {
            listener.onStateChanged(this);
        }
    }
}
