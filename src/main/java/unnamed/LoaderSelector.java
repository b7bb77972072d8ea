/*
 * Chooses which ad loader a position should use by asking up to four sources (ranker, bidding
 * policy, per-position cache and bottom pool), each gated by its own check, and then comparing the
 * winner with the loader already in use. selectBestLoader takes one loader from each source and
 * folds them with pickHigherEcpm. selectBestLoaders merges each source's loader array into a
 * TreeSet of LoaderWrapper and also reports a runner-up. Both reject a winner with lower ECPM than
 * the current loader and, on equal ECPM, let computeStatePriority decide. getSortedCandidates
 * lists every cached entry of the enabled sources in sorted order, and selectLoader is
 * selectBestLoader with marking switched on.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择：从高价、竞价、缓存、兜底池各来源中按ECPM选出加载器
 */
public class LoaderSelector {
    /**
     * Ranks a loader's state for the equal-ECPM tie-break in the select methods, where the current
     * loader is kept whenever its rank is at least the candidate's. Null gives -1, not ready 10,
     * ready and idle 9, then loading 8, failed 7 and expired 6, checked in that order, otherwise
     * 0.
     */
    private static int computeStatePriority(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234919L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean isLoading = loader.isLoading();
        boolean isFailed = loader.hasFailed();
        boolean isExpired = loader.isExpired();
        boolean isReady = loader.isReady();
        boolean isIdle = isReady && !isLoading && !isFailed && !isExpired;
        int priority = 0;
        // Not ready outranks every ready state, so a current loader that is not ready is never
        // displaced by an equal-ECPM candidate, because 10 is at least any candidate's rank.
        if (!loader.isReady()) {
            priority = 10;
        } else if (isIdle) {
            priority = 9;
        } else if (isLoading) {
            priority = 8;
        } else if (isFailed) {
            priority = 7;
        } else if (isExpired) {
            priority = 6;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Returns the loader with the larger ECPM, or the non-null one when the other is null, or null
     * when both are. A tie goes to first, and this gives the caller's nesting its tie order.
     * Example: first 2.5 and second 2.5 returns first.
     */
    private static AdLoader pickHigherEcpm(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        AdLoader higher;
        if (second == null) {
            higher = first;
        } else if (first == null) {
            higher = second;
        } else {
            higher = first.getEcpm() >= second.getEcpm() ? first : second;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return higher;
    }

    /**
     * Appends one AdSourceState per entry's loader to allAds in place, in the set's iteration
     * order. A null or empty set adds nothing.
     */
    private static void collectCandidates(List<AdSourceState> allAds, Set<AdCacheEntry> validEntries) {
        long startTime = System.currentTimeMillis();
        if (validEntries != null && validEntries.size() != 0) {
            for (AdCacheEntry e : validEntries) {
                allAds.add(new AdSourceState(e.loader));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps each non-null loader and adds it to collection, and a null array is ignored. When
     * collection is a TreeSet, a wrapper that compares equal to one already present is not added,
     * so duplicates under LoaderWrapper's ordering collapse to the first one inserted.
     */
    private static void addLoaders(Collection<LoaderWrapper> collection, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    collection.add(new LoaderWrapper(loader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 选择最佳广告加载器
     * @param reuseMax 为true且当前加载器仍有效时，不再与当前加载器比较ECPM
     * @param reuseMinLog 为false时标记选中的加载器
     */
    public static AdLoader selectBestLoader(String positionId, AdLoadManager loadManager,
                                         AdLoader currentLoader,
                                         boolean reuseMax, boolean reuseMinLog) {
        // Each enabled source is asked for its own best loader, given currentLoader and reuseMax,
        // and the four results are folded by ECPM. The winner is returned only if it should
        // replace currentLoader. A null result means either nothing was found or the current
        // loader stays, and the winner is marked taken only on the non-null return path.
        long startTime = System.currentTimeMillis();
        // -1.0 stands for no current loader, so any candidate with an ECPM of 0 or more passes the
        // lower-ECPM check below.
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        PositionConfigBean p = AdPositionStore.getPositionConfig(positionId);
        String sortKey = loadManager.getEffectiveKey();
        String requestId = loadManager.getSequenceText();
        String loadId = loadManager.getLoadCountText();
        // requestId and strategyKey both come from getSequenceText, so the ranker and the bottom
        // pool are looked up with the same key.
        String strategyKey = loadManager.getSequenceText();

        AdLoader rankerLoader = null;
        String TAG = loadManager.getCacheKey();
        // The ranker is consulted only when the position passes the high-ECPM position check.
        // Otherwise rankerLoader stays null and drops out of the fold.
        if (HighEcpmPositionManager.getInstance().checkAdPosition(positionId, p)) {
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            rankerLoader = AdLoaderCache2.defaultRanker().replaceLoader(requestId, currentLoader, reuseMax, true);
            if (rankerLoader != null) {
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rankerLoader.getSourceId());
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rankerLoader.getEcpm());
            } else {
                LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else{
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader policyLoader = null;
        String policyTag = TAG;
        // The bidding policy source is used only while the bid feature flag is on.
        if (FeatureFlags2.isBidOpen()) {
            LogUtil.debugChunked(policyTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            policyLoader = AdLoaderCache2.defaultPolicy().createLoader(loadId, positionId,
                    loadManager.getCachedKey(), currentLoader, reuseMax, true);
            if (policyLoader != null) {
                LogUtil.debugChunked(policyTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + policyLoader.getSourceId());
                LogUtil.debugChunked(policyTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + policyLoader.getEcpm());
            } else {
                LogUtil.debugChunked(policyTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else{
            LogUtil.debugChunked(policyTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader cacheLoader = null;
        // A missing position config disables the cache source as well as a config with caching
        // turned off.
        if (p != null && p.isEnableCache()) {
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoader = AdLoaderCache2.defaultSelector().createLoader(sortKey, currentLoader, reuseMax, true);
            if (cacheLoader != null) {
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getSourceId());
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getEcpm());
            } else {
                LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else {
            LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader poolLoader = null;
        // The bottom pool is used only when BottomAdPoolManager allows it for this position and
        // config. Unlike the other three sources it is called without the trailing true argument.
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionId, p)) {
            LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            poolLoader = AdLoaderCache2.defaultStrategy().findLoaderOr(strategyKey, currentLoader, reuseMax);
            if (poolLoader != null) {
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getSourceId());
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm());
            } else {
                LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else {
            LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        //取ECPM最高者，相同时依次优先缓存、高价、兜底池、竞价
        AdLoader adLoader = pickHigherEcpm(cacheLoader,pickHigherEcpm(rankerLoader, pickHigherEcpm(poolLoader,
                policyLoader)));

        // Reached when every source was disabled or returned nothing. Nothing is marked.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234918L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The best candidate is the loader already in use, so there is nothing to switch to and
        // null tells the caller to keep it.
        if (adLoader == currentLoader) {
            LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234918L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        double newAdEcpm = adLoader.getEcpm();
        LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdEcpm);

        // 复用且当前加载器仍有效时不比较ECPM，否则比较ECPM决定是否替换
        if (reuseMax && currentLoader != null && AdCacheManager2.isCacheValid(currentLoader)) {
            // In this branch neither ECPM check runs, so a candidate with lower ECPM than the
            // current loader can still be returned and marked.
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdEcpm);
        } else {
            // Example: a candidate at 1.2 against a current loader at 1.5 returns null and nothing
            // is marked.
            if (newAdEcpm < currentEcpm) {
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdEcpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234918L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else if (newAdEcpm == currentEcpm) {
                // Example: an idle candidate (9) against a loading current loader (8) gives 8 < 9,
                // so the candidate wins, while a current loader that is not ready (10) would be
                // kept. If currentLoader is null, both ECPMs are -1 and its rank of -1 never
                // reaches the candidate's, so the candidate wins.
                int newAdPriority  = computeStatePriority(adLoader );
                int currentPriority = computeStatePriority(currentLoader );
                if (currentPriority >= newAdPriority) {
                    LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234918L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
        }

        // Marking happens only after every check has passed, so rejected candidates are left
        // unmarked. reuseMinLog true lets a caller pick without claiming the loader.
        if (!reuseMinLog) {
            adLoader.markTaken();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234918L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 选择最佳广告加载器，同时给出备选
     * @return 索引0为选中的加载器(未选中时为null)；索引1为排序中紧随最佳者的加载器，
     *         最佳者ECPM低于当前加载器时为最佳者本身
     */
    public static AdLoader[] selectBestLoaders(String positionId, AdLoadManager loadManager,
                                             AdLoader currentLoader,
                                             boolean reuseMax, boolean reuseMinLog) {
        // Uses the same source gating and replacement rules as selectBestLoader. Each source
        // returns an array instead, and all their non-null loaders are merged into one ordered set
        // rather than folded pairwise.
        long startTime = System.currentTimeMillis();
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        PositionConfigBean p = AdPositionStore.getPositionConfig(positionId);
        String sortKey = loadManager.getEffectiveKey();
        String requestId = loadManager.getSequenceText();
        String loadId = loadManager.getLoadCountText();
        String strategyKey = loadManager.getSequenceText();

        // result[0] holds the accepted best loader and result[1] the runner-up. Every early return
        // hands back this same array with result[0] still null.
        AdLoader[] result = new AdLoader[2];
        AdLoader[] rankerLoaders = null;

        String TAG = loadManager.getCacheKey();
        if (HighEcpmPositionManager.getInstance().checkAdPosition(positionId, p)) {
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            rankerLoaders= AdLoaderCache2.defaultRanker().getAdLoaders(requestId, currentLoader, reuseMax);

            // Only index 0 of a source's array is logged, but every non-null entry of the array is
            // merged into the set later.
            if (rankerLoaders != null && rankerLoaders[0] != null) {
                AdLoader rankerLoader = rankerLoaders[0];
                LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + rankerLoader.getSourceId());
                LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + rankerLoader.getEcpm());
            } else {
                LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else{
            LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] policyLoaders = null;
        String policyTag = TAG;

        if (FeatureFlags2.isBidOpen()) {
            LogUtil.debugChunked(policyTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            policyLoaders= AdLoaderCache2.defaultPolicy().getLoaders(
                    loadId, positionId,loadManager.getCachedKey(), currentLoader, reuseMax);
            if (policyLoaders != null && policyLoaders[0] != null) {
                AdLoader policyLoader = policyLoaders[0];
                LogUtil.debugChunked(policyTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + policyLoader.getSourceId());
                LogUtil.debugChunked(policyTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + policyLoader.getEcpm());
            } else {
                LogUtil.debugChunked(policyTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else{
            LogUtil.debugChunked(policyTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] cacheLoaders = null;
        if (p != null && p.isEnableCache()) {
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoaders = AdLoaderCache2.defaultSelector().createLoaderArray(sortKey, currentLoader, reuseMax);

            if (cacheLoaders != null && cacheLoaders[0] != null) {
                AdLoader cacheLoader = cacheLoaders[0];
                LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getSourceId());
                LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getEcpm());
            } else {
                LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        else {
            LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] poolLoaders = null;
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionId, p)) {
            LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            poolLoaders = AdLoaderCache2.defaultStrategy().findLoaders(strategyKey, currentLoader, reuseMax);

            if (poolLoaders != null && poolLoaders[0] != null) {
                AdLoader poolLoader = poolLoaders[0];
                LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getSourceId());
                LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm());
            } else {
                LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        else {
            LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The insertion order cache, ranker, pool, policy matters only for loaders whose wrappers
        // compare equal, because the first one inserted is the one kept.
        NavigableSet<LoaderWrapper> treeSet = new TreeSet<>();
        addLoaders(treeSet, cacheLoaders);
        addLoaders(treeSet, rankerLoaders);
        addLoaders(treeSet, poolLoaders);
        addLoaders(treeSet, policyLoaders);

        LoaderWrapper currentMax1 = null;
        if (!treeSet.isEmpty()) {
            // The first element under LoaderWrapper's ordering is taken as the best candidate. It
            // is read before currentLoader is added, so the current loader can only be best if a
            // source itself returned it.
            currentMax1 = treeSet.first();
        }

        AdLoader currentMax = currentMax1 != null ? currentMax1.loader : null;

        // currentLoader is added only now so that it can appear as the runner-up. If its wrapper
        // compares equal to one already present, it is not added.
        addLoaders(treeSet, currentLoader);

        // 加入当前加载器后，取排序中紧随最佳者的一个作为备选
        LoaderWrapper sameMax = currentMax1;
        if (sameMax != null && !treeSet.isEmpty()) {
            // higher gives the element just after the best one, which may be currentLoader, or
            // null when the best is the last element.
            sameMax = treeSet.higher(currentMax1);
        }

        AdLoader theHighest = sameMax != null ? sameMax.loader : null;
        result[0] = null;
        result[1] = theHighest;

        // No source produced a candidate. result[1] is null too, because sameMax stayed null.
        if (currentMax == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234919L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // The best candidate is already in use. result[0] stays null, but result[1] still carries
        // the neighbour found above.
        if (currentMax == currentLoader) {
            LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234919L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        double newAdEcpm = currentMax.getEcpm();
        LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentMax.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentMax.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdEcpm);

        if (reuseMax && currentLoader != null && AdCacheManager2.isCacheValid(currentLoader)) {
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdEcpm);
        } else {
            if (newAdEcpm < currentEcpm) {
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdEcpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Example: a best candidate at 1.0 against a current loader at 2.0 returns {null,
                // best}, replacing the neighbour found above.
                result[1] = currentMax;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234919L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else if (newAdEcpm == currentEcpm) {
                // This is the same state-rank tie-break as in selectBestLoader. A current loader
                // that ranks at least as high keeps result[0] null.
                int newAdPriority  = computeStatePriority(currentMax);
                int currentPriority = computeStatePriority(currentLoader );

                if (currentPriority >= newAdPriority) {
                    LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentMax.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234919L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }

        if (!reuseMinLog) {
            currentMax.markTaken();
        }
        // Only here does result[0] become non-null, and result[1] keeps the neighbour found above.
        result[0] = currentMax;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234919L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 汇总各已开启来源的缓存广告并排序
     */
    public static List<AdSourceState> getSortedCandidates(@NonNull String positionId, int adType) {
        // Unlike the select methods, this does not look at any current loader or AdLoadManager. It
        // uses the same per-source gating checks to list every cached entry of each enabled
        // source.
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = AdPositionStore.getPositionConfig(positionId);
        String key = positionConfigBean != null ? positionConfigBean.getVAdPosId() : null;
        // Falls back to positionId when the config is missing or its getVAdPosId value is empty.
        // Only the cache source uses this key.
        if (TextUtils.isEmpty(key)) {
            key = positionId;
        }
        // The policy, ranker and bottom-pool sources are keyed by the ad type as text, not by the
        // position.
        String policyKey = String.valueOf(adType);
        String rankerKey = String.valueOf(adType);
        String strategyKey = String.valueOf(adType);

        List<AdSourceState> allAds = new ArrayList<>();
        boolean isHighEcpmOK = HighEcpmPositionManager.getInstance().checkAdPosition(positionId, positionConfigBean);
        boolean isBidOK = FeatureFlags2.isBidOpen();
        boolean isCacheOpen = false;
        if (positionConfigBean != null) {
            isCacheOpen = positionConfigBean.isEnableCache();
        }
        boolean isPoolOK = BottomAdPoolManager.getInstance().isAdAllowed(positionId, positionConfigBean);

        if (isCacheOpen) {
            Set<AdCacheEntry> candidates = AdLoaderCache2.defaultSelector().getLoaders(key, true);
            collectCandidates(allAds, candidates);
        }

        if (isHighEcpmOK) {
            Set<AdCacheEntry> candidates = AdLoaderCache2.defaultRanker().getLoaders(rankerKey, true);
            collectCandidates(allAds, candidates);
        }

        if (isPoolOK) {
            Set<AdCacheEntry> candidates = AdLoaderCache2.defaultStrategy().getLoaders(strategyKey, true);
            collectCandidates(allAds, candidates);
        }

        if (isBidOK) {
            Set<AdCacheEntry> candidates = AdLoaderCache2.defaultPolicy().getLoaders(policyKey, true);
            collectCandidates(allAds, candidates);
        }

        // Collections.sort is stable, so entries that ValueComparator treats as equal keep the
        // source order cache, ranker, pool, bid in which they were appended.
        Collections.sort(allAds, new ValueComparator());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234919L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // The list is empty, never null, when no source is enabled or all of them return nothing.
        return allAds;
    }

    /**
     * 选择广告加载器，选中后标记该加载器
     */
    public static AdLoader selectLoader(String positionId, AdLoadManager loadManager,
                                            AdLoader currentLoader,  boolean reuseMax) {
        long startTime = System.currentTimeMillis();
        // Passing false for reuseMinLog means that any loader returned here has already been
        // marked taken.
        AdLoader loader = selectBestLoader(positionId, loadManager, currentLoader,  reuseMax, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234918L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
