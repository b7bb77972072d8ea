/*
 * Each implementation gets a status callback at init and with each loader, and getPriority gives
 * its ordering key.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 展示后收益上报的一个实现：初始化，按展示的加载器上报，按优先级排在一起。
 */
public interface AdLoadStrategy2 {
    void init(AdProviderCallback callback);

    void load(AdLoader loader, AdProviderCallback callback);

    int getPriority();

    interface AdProviderCallback {
        void onResult(String status);
    }
}
