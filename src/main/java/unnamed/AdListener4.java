/*
 * Success delivers the config bean; failure delivers an int code and a message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置回调：拿到配置，或失败码与原因。
 */
public interface AdListener4 {
    void onPositionConfig(PositionConfigBean bean);

    void onError(int code, String msg);
}
