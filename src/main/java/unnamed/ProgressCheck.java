/*
 * One shared instance records whether the startup device check ended, and its result.
 */
package unnamed;

/**
 * 启动时的设备检查进度：ConfigLoader 做完检查后记下结果，LoginManager 据此决定是否等待检查。
 */
public class ProgressCheck {
    public static final ProgressCheck INSTANCE = new ProgressCheck();

    private volatile boolean finished;
    private volatile String result;

    private ProgressCheck() {
    }

    /** 检查已有结果，可直接使用。 */
    public boolean isReady() {
        return finished && result != null;
    }

    /** 检查已结束。 */
    public boolean isFinished() {
        return finished;
    }

    public String getResult() {
        return result;
    }

    void finish(String result) {
        // The result is written before the flag, so a reader that sees finished true also sees the
        // result.
        this.result = result;
        this.finished = true;
    }
}
