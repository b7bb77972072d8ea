/*
 * initAll takes no arguments, and loadAd takes one shown loader per call.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 展示收益上报的入口：启动时初始化各实现，每个展示的广告交给它们上报。
 */
public interface AdLoadDispatcher2 {
    void loadAd(AdLoader loader);

    void initAll();
}
