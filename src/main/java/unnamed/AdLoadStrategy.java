/*
 * getLoadTask returns the loading work as a Runnable that callers can schedule.
 */
package unnamed;

/**
 * 加载调度策略：开始、发起加载、是否可继续、延时任务、结束与取消。
 */
public interface AdLoadStrategy {
    void start();

    void load();

    boolean isEnabled();

    Runnable getLoadTask();

    void finish();

    void cancel();
}
