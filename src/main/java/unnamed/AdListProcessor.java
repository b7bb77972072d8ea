/*
 * Contract for one layer's candidate list. buildCandidates makes the list from the position
 * config, and sorting, filtering and eCPM ranking each take a list and return one, so they chain.
 * loadAsync delivers a list through a ResultCallback.
 */
package unnamed;

import java.util.List;

/** 一个瀑布层的候选广告列表：按配置建出、排序、过滤后回调（AdListLoader / EcpmAdLoader 实现）。 */
public interface AdListProcessor {
    void setLogInfo(String logTag, String logPrefix);

    void loadAsync(ResultCallback<List<AdCandidate>> callback);

    List<AdCandidate> buildCandidates();

    List<AdCandidate> sortCandidates(List<AdCandidate> candidates, java.util.Comparator<AdCandidate> comparator);

    List<AdCandidate> filterAndLoad(List<AdCandidate> candidates);

    List<AdCandidate> rankByEcpm(List<AdCandidate> candidates);

    void setPositionConfig(com.talratra.guang.adcore.ad.data.PositionConfigBean positionConfig);
}
