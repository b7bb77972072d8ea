package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** 一个广告渠道的并发加载池：最多同时加载 maxCount 个（AbstractAdLoaderPool / ChannelAdLoader 实现）。 */
public interface ChannelAdapter {
    void setMaxCount(int maxCount);

    int getLoaderCount();

    /** 占一个加载位；池满时返回 false。 */
    boolean addLoader(AdLoader loader);

    /** 加载结束，让出加载位。 */
    void removeLoader(AdLoader loader, boolean isReleased);

    String getChannelName();
}
