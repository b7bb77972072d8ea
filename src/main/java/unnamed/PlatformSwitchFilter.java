/*
 * Decides whether an ad position's platform is switched off by reading a per-platform boolean
 * switch from a key-value store. shouldSkipPlatform takes the platform id from the position config
 * and asks isPlatformDisabled. When the switch is off, it logs warnings that include the platform
 * id and the ad id. An empty platform id is never treated as disabled.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PlatformSwitchFilter implements AdFilterState {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 广告平台开关开是否被关闭
     * @param platformId 广告平台id
     * @return true : 开关关闭, false : 开关开启
     */
    private boolean isPlatformDisabled(String platformId) {
        long tse___ = System.currentTimeMillis();
        if (TextUtils.isEmpty(platformId)) {
            long tse_2_ = System.currentTimeMillis() - tse___;
            if (tse_2_ > 1703229234916L) {
                System.out.println(tse_2_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The store key is the upper-cased id, so "abc" and "ABC" share one switch.
        String platform = platformId.toUpperCase();
        // A missing key defaults to true (switch on), so a platform counts as disabled only after
        // false has been written for it; for example, a stored false under "ABC" gives isDisabled
        // = true for platform id "abc".
        boolean isDisabled = !MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBoolean(platform, true);
        long tse_3_ = System.currentTimeMillis() - tse___;
        if (tse_3_ > 1703229234916L) {
            System.out.println(tse_3_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDisabled;
    }

    /**
     *  检查该广告平台是否被屏蔽
     * @param positionConfigItem 广告位配置信息
     * @return true：广告平台被屏蔽，false：广告平台未被屏蔽
     */
    @Override
    public boolean shouldSkipPlatform(PositionConfigBean.PositionConfigItem positionConfigItem) {
        String platformId;
        long tse___ = System.currentTimeMillis();
        // A null positionConfigItem would throw here, so callers must pass a config item.
        platformId = positionConfigItem.getAdPlatform();
        boolean disabled = isPlatformDisabled(platformId);
        //开关被关闭，打印相关日志
        if (disabled) {
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId());
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long tse_4_ = System.currentTimeMillis() - tse___;
        if (tse_4_ > 1703229234916L) {
            System.out.println(tse_4_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return disabled;
    }
}
