/*
 * Decides per ad ID whether a check should report a hit (5) or nothing (0), based on IDs
 * remembered for the current day. recordLoad adds an ID when a load matches the fixed placement,
 * the tier 20001 and tagKey, and removes it on any other load of that ID at that placement.
 * checkStatus passes a chain of filters before looking the ID up and rolling a random percentage.
 * Both read and write the shared shownIds and lastDay state, and both go through checkDayRollover
 * first, so the set never outlives the day of month it was filled on. Nothing is active until
 * updateConfig supplies a non-empty placement list.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 广告展示频率控制器类。
 * 按天记录目标类型的广告 ID，并在 `checkStatus` 中按配置的百分比决定是否命中。
 * <p>
 * 方法说明：
 * - `checkStatus`：检查广告展示状态。
 * - `recordLoad`：记录广告加载事件。
 * - `updateConfig`：更新频率控制配置。
 */
public class FrequencyCapController implements TaskSource {

    /**
     * 目标广告类型
     */
    private final int adType = 20001;
    /**
     * Fixed decoded text that sourceAdType must equal, together with sourceTier == adType, for
     * recordLoad to add an ID; any other tier or type removes it instead.
     */
    private final String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Day of month from Calendar.DATE at the last rollover check; -1 means no check has run yet,
     * so the first call only stores the day and clears nothing.
     */
    private int lastDay = -1;
    // 当日记录的广告 ID 集合
    private Set<String> shownIds = new HashSet<>();

    // 控制频率控制功能是否启用
    private boolean enabled = false;

    // 展示百分比
    private int showPercent;

    // 允许的 placement ID 列表
    private List<String> allowedPlacements;

    /**
     * 默认构造方法
     */
    public FrequencyCapController() {
    }


    /**
     * 返回用于集合比较的广告 ID
     *
     * @param id 原始广告 ID
     * @return 用于比较的 ID
     */
    private String normalizeId(String id) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229234872L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        // The ID is returned unchanged, so set membership is exact string equality; a null ID
        // passes through too, since HashSet accepts null.
        return id; // 当前实现直接返回原始 ID
    }

    /**
     * 检查日期变化，重置已记录广告 ID 集合
     */
    private void checkDayRollover() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        Calendar calendar = Calendar.getInstance(); // 获取当前日历
        int today = calendar.get(Calendar.DATE); // 获取当前日期

        // The first check after construction only records the day, because there is no earlier day
        // to compare with.
        if (lastDay == -1) {
            lastDay = today; // 初始化最后一天
        } else if (lastDay != today) {
            // A change of day drops every ID remembered so far. For example, with lastDay 14 and
            // today 15 the set is emptied and lastDay becomes 15.
            shownIds.clear(); // 如果日期发生变化，清空已记录广告 ID 集合
            lastDay = today; // 更新最后一天
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229234872L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
    }

    /**
     * 记录广告事件（不做处理）
     *
     * @param module    模块名
     * @param id        广告 ID
     * @param placement 广告位 ID
     */
    @Override
    public void recordEvent(String module, String id, String placement) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229234872L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
    }

    /**
     * 记录广告加载事件
     *
     * @param module       模块名
     * @param id           广告 ID
     * @param placement    广告位 ID
     * @param sourceTier   广告来源等级
     * @param sourceAdType 广告类型
     */
    @Override
    public void recordLoad(String module, String id, String placement,
                           int sourceTier, String sourceAdType) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // enabled is only set by updateConfig, so loads before the first non-empty configuration
        // are never remembered.
        if (!enabled) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            if (endTime - startTime > 1703229234872L) {
                System.out
                        .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
            }
            return; // 如果频率控制功能未启用，直接返回
        }

        // Only loads whose placement equals one fixed decoded text are tracked; calling equals on
        // the decoded text means a null placement simply fails here.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placement)) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            if (endTime - startTime > 1703229234872L) {
                System.out
                        .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
            }
            return; // 如果广告位不匹配，直接返回
        }

        // The rollover runs before the set is touched, so an add or remove never acts on the
        // previous day's IDs.
        checkDayRollover(); // 检查日期变化
        // 如果是目标广告类型，记录其 ID
        if (sourceTier == adType && tagKey.equals(sourceAdType)) {
            String normalizedId = normalizeId(id);
            // add returns false for an ID already in the set, so the log line is written only on
            // the first matching load of each ID per day.
            boolean added = shownIds.add(normalizedId); // 将 ID 添加到集合
            if (added) {
                DebugDispatcher.getInstance().saveLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + id + "   " + module);
            }
        } else {
            // 如果不是目标广告类型，移除其 ID
            String normalizedId = normalizeId(id);
            // A later load of the same ID with another tier or type cancels the earlier record, so
            // the latest load decides membership. For example, ID "a" loaded with tier 20001 and
            // tagKey is added; a following load with tier 3 removes it.
            boolean removed = shownIds.remove(normalizedId); // 从集合中移除 ID
            if (removed) {
                DebugDispatcher.getInstance()
                        .saveLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + id + "   " + module
                                        + sourceTier + "  "
                                        + sourceAdType);
            }
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229234872L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
    }

    /**
     * 检查广告展示状态
     *
     * @param id            广告 ID
     * @param module        模块名
     * @param placement     广告位 ID
     * @param useFixedCache 是否使用固定缓存
     * @param enableLog     是否启用日志
     * @return 命中时返回 5，否则返回 0
     */
    @Override
    public int checkStatus(String id, String module, String placement,
                           boolean useFixedCache, boolean enableLog) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // The filters run in order (enabled, module, both flags false, placement allowed), and the
        // first one that fails returns 0 without touching the set.
        if (!enabled) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            if (endTime - startTime > 1703229234871L) {
                System.out
                        .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
            }
            return 0; // 如果频率控制功能未启用，直接返回 0
        }

        // The module must equal one fixed decoded text; a null module fails this equals call.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(module)) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            if (endTime - startTime > 1703229234871L) {
                System.out
                        .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
            }
            return 0; // 如果模块名不匹配，直接返回 0
        }
        // Either flag being true rules out a hit, whatever the ID.
        if (useFixedCache || enableLog) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            if (endTime - startTime > 1703229234871L) {
                System.out
                        .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
            }
            return 0; // 如果使用固定缓存或启用了日志，直接返回 0
        }
        // TextUtils.isEmpty treats both null and "" as empty, and a null list is checked before
        // contains so it cannot throw.
        if (TextUtils.isEmpty(placement) || allowedPlacements == null || !allowedPlacements.contains(placement)) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            if (endTime - startTime > 1703229234871L) {
                System.out
                        .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
            }
            return 0; // 如果 placement 为空或不在允许列表中，直接返回 0
        }

        // The rollover runs before the lookup, so an ID remembered on an earlier day cannot
        // produce a hit.
        checkDayRollover(); // 检查日期变化
        if (shownIds.contains(normalizeId(id))) {// 是否存在
            // 按概率展示
            int randomValue = new Random().nextInt(100);
            if (randomValue < showPercent) {
                DebugDispatcher.getInstance()
                        .saveLog(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                // ID 存在且命中，返回 5
                long endTime = System.currentTimeMillis(); // 记录结束时间
                if (endTime - startTime > 1703229234871L) {
                    System.out
                            .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
                }
                // 5 is the only nonzero result; it needs an enabled controller, matching filters,
                // a remembered ID and a winning roll.
                return 5;
            } else {
                // 未命中，记录日志
                DebugDispatcher.getInstance()
                        .saveLog(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            }
        }

        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229234871L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
        // This is reached when the ID is not remembered today or the roll missed.
        return 0; // 默认返回 0
    }

    /**
     * 更新频率控制配置
     *
     * @param percent           展示百分比
     * @param allowedPlacements 允许的 placement ID 列表
     */
    public void updateConfig(int percent, List<String> allowedPlacements) {
        // Percent is stored as given, with no range check; checkStatus compares it against 0 to
        // 99.
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // 更新百分比和允许的 placement ID 列表
        this.showPercent = percent;
        // The caller's list is kept by reference, so later changes to it change what checkStatus
        // allows. enabled is then derived from it: a null or empty list switches off both
        // recordLoad and checkStatus, but IDs already remembered stay in the set.
        this.allowedPlacements = allowedPlacements;
        // 根据 allowedPlacements 是否为空更新 enabled 状态
        this.enabled = allowedPlacements != null && allowedPlacements.size() > 0;
        // 构建额外信息字符串，包含允许的 placement ID 列表或空提示
        String extraInfo = allowedPlacements != null ? allowedPlacements.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        // 记录调试日志
        DebugDispatcher.getInstance().saveLog(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + percent + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (endTime - startTime > 1703229234871L) {
            System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时时间
        }
    }

}
