/*
 * Tracks one ad position's load session: a fixed start time and running counts of requests,
 * successes and failures, each starting at zero and only increased.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 一个广告位的加载会话：开始时刻与请求、成功、失败次数。
 */
public class LoadSession {
    private final String sessionId;
    /**
     * Uses elapsed time since boot, so durations measured against it ignore wall-clock changes.
     */
    private final long startElapsedTime = SystemClock.elapsedRealtime();
    private int requestCount;
    private int successCount;
    private int failCount;

    public LoadSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() { return sessionId; }
    public long getStartElapsedTime() { return startElapsedTime; }
    public int getRequestCount() { return requestCount; }
    public int getSuccessCount() { return successCount; }
    public int getFailCount() { return failCount; }
    public void onRequest() { requestCount++; }
    public void onSuccess() { successCount++; }
    public void onFail() { failCount++; }
}
