/*
 * Plain mutable holder; @Keep stops code shrinking from renaming or removing its fields.
 */
package unnamed;

import androidx.annotation.Keep;

/**
 * 使用数据：今日次数、累计次数、最后使用时间（UsageStore 存取）
 */
@Keep
public class StateInfo {

    public int todayCount;

    public int totalCount;

    public long lastUsedTime;
}
