/*
 * Immutable carrier of the switch's new state, fixed at construction.
 */
package unnamed;

/**
 * 开关变化的粘性事件（AppSettings.saveFlagAndNotify 发出）
 */
public class FlagChangedEvent {

    public final boolean flag;

    public FlagChangedEvent(boolean flag) {
        this.flag = flag;
    }
}
