/*
 * Reward-video form of RewardVideoAdapter. The constructor passes every argument unchanged to the
 * parent, and only the reported source type is overridden, so loading and listener behaviour are
 * inherited.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * <p/>
 * ############################################################<p/>
 * #         Description: 激励视频广告加载器<p/>
 * #
 * ############################################################
 */
public class RewardVideoAdSource2 extends RewardVideoAdapter{

    public RewardVideoAdSource2(final Context context, final AdLoaderBase2 adRequest, final PositionConfigBean.PositionConfigItem config, final AdListener listener, ViewState container, String placementId){
        super(context, adRequest, config, listener, container, placementId);
    }

    @Override
    public AdSourceType getAdSourceType(){
        long l = System.currentTimeMillis();
        // The value is the same for every instance, so code that branches on the source type
        // always treats this loader as REWARD_VIDEO.
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        l = System.currentTimeMillis() - l;
        if (l>1703229235203L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
