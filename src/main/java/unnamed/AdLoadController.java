/*
 * Contract for one layer's load queue. Most methods take an AdLoader, while setLoaders takes the
 * candidate list, setConfig takes three strings and setPosId takes the position id.
 * isHigherPriority compares two loaders, and describeLoader turns one into a string.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/** 一个瀑布层的加载队列（AbstractAdController.loaderStore；AdLoadQueue 实现）：按候选列表逐个或并发加载、失败重试与计数。 */
public interface AdLoadController {
    void setLoaders(List<AdCandidate> loaders);

    boolean tryLoadNext(AdLoader adLoader);

    void pause();

    void setConfig(String scene, String logPrefix, String group);

    void onAdFailed(AdLoader adLoader, boolean b);

    void destroy();

    void onAdError(AdLoader adLoader, int n);

    boolean isHigherPriority(AdLoader adLoader, AdLoader adLoader2);

    String describeLoader(AdLoader adLoader);

    boolean isCancelled();

    void retry();

    void enqueue(AdLoader adLoader, boolean b);

    void setPosId(String posId);

    void reset();
}
