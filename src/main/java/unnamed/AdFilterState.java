/*
 * Predicate over one position config item: true drops that item, false keeps it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** 广告平台屏蔽检查：为 true 时跳过该配置项（PlatformSwitchFilter 按平台开关实现）。 */
public interface AdFilterState {
    boolean shouldSkipPlatform(PositionConfigBean.PositionConfigItem positionConfigItem);
}
