/*
 * Single callback that hands the current countdown number to its implementer.
 */
package unnamed;

/**
 * 倒计时数值的显示目标
 */
public interface ImageAware {
    void setCountdownValue(int countdownNumber);
}
