/*
 * Turns a placement's position configuration into an ordered list of ad candidates with loaders
 * attached, and hands that list to a callback. loadAsync queues loadAndNotify on a serial
 * executor. loadAndNotify calls buildCandidates, sortCandidates, rankByEcpm and filterAndLoad in
 * that order, then posts the final list to the main thread. Ranking relies on the sort having
 * placed equal prices next to each other, and filterAndLoad relies on ranks already being set so
 * bindLoader can copy them. The fields positionConfig, enabled, adRequestParams and the log tag
 * and prefix are shared by all steps; setLogInfo and setPositionConfig change what later passes
 * see.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListLoader implements AdListProcessor {
    public PositionConfigBean positionConfig;
    /**
     * Passed through buildContext as the request's isBidding flag.
     */
    public boolean enabled;
    /**
     * Supplies the slot key, maximum count, placement id, context, slot and source info used by
     * filterAndLoad and buildContext; every loader that gets created is also appended to it.
     */
    public AdWaterfall adRequestParams;
    public ClientSettings configSource;
    public String logPrefix;
    public String logTag;

    public AdListLoader(AdWaterfall adRequestParams, PositionConfigBean positionConfig, ClientSettings configSource, boolean enabled) {
        this.enabled = enabled;
        this.positionConfig = positionConfig;
        this.adRequestParams = adRequestParams;
        this.configSource = configSource;
    }

    /**
     * Runs on the serial executor, so the whole build, sort, rank and filter pass happens off the
     * main thread and only the callback is switched to it.
     */
    private void loadAndNotify(ResultCallback<List<AdCandidate>> callback) {
        // Each method in this class measures its own running time this way and prints it only when
        // it exceeds the fixed threshold constant.
        long start = System.currentTimeMillis();

        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        List<AdCandidate> candidates = buildCandidates();
        candidates = sortCandidates(candidates, new EcpmComparator());
        // Ranking must follow sorting, since rankByEcpm only raises the rank when a price differs
        // from the one before it.
        candidates = rankByEcpm(candidates);

        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidates.size());

        final List<AdCandidate> adList = filterAndLoad(candidates);

        // The list handed over is the unmodifiable one returned by filterAndLoad, so the callback
        // cannot alter it.
        ThreadUtil.runOnMainThread(() -> {
            long callbackStart = System.currentTimeMillis();
            callback.onResult(adList);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1703229234917L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logAdList(List<AdCandidate> list) {
        long start = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAsync(@MainThread ResultCallback<List<AdCandidate>> callback) {
        long start = System.currentTimeMillis();

        // Returns at once; loads queued here run one after another rather than in parallel.
        ThreadUtil.executeSerial(() -> loadAndNotify(callback));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the candidate's rank onto the loader and links the loader back to the candidate, so
     * later code can reach the loader and its rank from either object.
     */
    public void bindLoader(AdCandidate adCandidate, AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.rank = adCandidate.rank;
        adCandidate.loader = loader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdCandidate> buildCandidates() {
        long start = System.currentTimeMillis();
        //将配置转换为请求体
        List<AdCandidate> adCandidates = new ArrayList<>();
        // A null or empty ad config yields an empty list, which flows through the rest of the pass
        // and gives the callback an empty list.
        List<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            // One candidate per config item, in config order; rank and loader stay unset until
            // rankByEcpm and bindLoader.
            for (PositionConfigBean.PositionConfigItem adConfigItem : adConfig) {
                AdCandidate adCandidate = new AdCandidate();
                adCandidate.configItem = adConfigItem;
                adCandidates.add(adCandidate);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCandidates;
    }

    @Override
    public List<AdCandidate> sortCandidates(List<AdCandidate> candidates, Comparator<AdCandidate> comparator) {
        long start = System.currentTimeMillis();
        // Collections.sort is stable, so candidates with equal prices keep their config order
        // after being sorted by descending price.
        Collections.sort(candidates, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

    @Override
    public List<AdCandidate> filterAndLoad(List<AdCandidate> candidates) {
        long start = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));


        List<AdCandidate> result = new ArrayList<>();
        // Fetched once and shared by every item's load attempt in this pass.
        AdConfig7.AdTypeConfig config7 = FeatureFlags2.getInstance().getSlotConfig(adRequestParams.getMaxCount());
        //遍历所有广告配置，依次加载
        PlatformSwitchFilter adFilterState = SdkBootstrap2.isDebug() ? new PlatformSwitchFilter() : null;
        LoaderCacheHelper helper = new LoaderCacheHelper(adRequestParams.getSlotKey());
        // Built once so every item is loaded with the same request parameters.
        final AdLoadDispatcher.RequestParams context = buildContext();
        boolean hasSkip = false;
        for (AdCandidate adCandidate : candidates) {
            AdLoadDispatcher.AdLoadResult requestResult = prepareLoader(adCandidate.configItem, config7, context, adFilterState);
            // Collected from every item, including items that still produced a loader, so the
            // toast below is shown at most once per pass however many items were skipped.
            hasSkip |= requestResult.skipped;
            // Items whose load attempt produced no loader are dropped from the result;
            // prepareLoader has already logged any reason it was given.
            if (requestResult.loader == null) {
                continue;
            }
            // bindLoader runs first, so the loader already carries its rank before it is handed to
            // the cache helper and appended to adRequestParams.
            bindLoader(adCandidate, requestResult.loader);
            result.add(adCandidate);
            helper.applyCache(requestResult.loader);
            adRequestParams.appendLoader(requestResult.loader);
        }

        if (hasSkip) {
            Toast.makeText(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        if (LogUtil.isEnabled() && result.size() > 0) {
            for (AdCandidate adCandidate : result) {
                LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adCandidate.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adCandidate.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adCandidate.loader.rank + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Wrapped read-only before it is logged and returned, so later holders of the list cannot
        // change it.
        List<AdCandidate> finalResult = Collections.unmodifiableList(result);
        logAdList(finalResult);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalResult;
    }

    @Override
    public List<AdCandidate> rankByEcpm(List<AdCandidate> candidates) {
        long start = System.currentTimeMillis();
        //根据价格计算排名
        int rank = 0;
        // Any starting value that differs from the first price moves the rank from 0 to 1 on the
        // first candidate.
        double lastEcpm = -999d;
        for (AdCandidate candidate : candidates) {
            double ecpmPrice = candidate.configItem.getEcpmPrice();
            // Dense ranking over the sorted list: prices 5.0, 5.0, 3.0, 1.0 get ranks 1, 1, 2, 3,
            // with ties sharing a rank and no gaps. Exact double comparison means only identical
            // prices tie.
            if (lastEcpm != ecpmPrice) {
                //递增排名
                rank++;
            }
            candidate.rank = rank;
            if (LogUtil.isEnabled()) {
                LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + candidate.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
            }
            lastEcpm = ecpmPrice;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 准备加载
     */
    public AdLoadDispatcher.AdLoadResult prepareLoader(PositionConfigBean.PositionConfigItem configItem, AdConfig7.AdTypeConfig slotConfig, AdLoadDispatcher.RequestParams context, @Nullable AdFilterState filter) {
        long start = System.currentTimeMillis();
        // Delegates the real work; a result without a loader may carry a message explaining why,
        // and that message is logged only when non-empty.
        AdLoadDispatcher.AdLoadResult result = AdLoadDispatcher.loadSingleItem(context, configItem, slotConfig, filter);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                LogUtil.debugChunked(logTag, logPrefix + result.message);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies the placement, bidding flag, context, position config, slot and the source info's
     * token and timestamp into fresh request parameters; adRequestParams.sourceInfo must be
     * non-null here.
     */
    public AdLoadDispatcher.RequestParams buildContext() {
        long start = System.currentTimeMillis();
        AdLoadDispatcher.RequestParams context = new AdLoadDispatcher.RequestParams();

        context.positionName = adRequestParams.placementId;
        context.isBidding = enabled;
        context.context = adRequestParams.context;
        context.positionConfig = positionConfig;
        context.requestContext = adRequestParams.adSlot;
        context.tag = adRequestParams.sourceInfo.getToken();
        context.requestTime = adRequestParams.sourceInfo.getTimestamp();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setLogInfo(String logTag, String logPrefix) {
        long start = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.logTag = logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对AdCandidate按照 ecpm值 进行排序
     */
    public static final class EcpmComparator implements Comparator<AdCandidate> {
        /**
         * Used by sortCandidates to put higher prices first; the work is delegated to compareEcpm.
         */
        @Override
        public int compare(AdCandidate c1, AdCandidate c2) {
            long start = System.currentTimeMillis();
            int i = compareEcpm(c1, c2);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        /**
         * 比较两个候选广告的出价高低
         *
         * @param c1 对比 广告 1
         * @param c2 对比 广告 2
         * @return 待比较对象的ECPM排名（从高到低）
         */
        public int compareEcpm(AdCandidate c1, AdCandidate c2) {
            long start = System.currentTimeMillis();
            double v1 = c1.configItem.getEcpmPrice();
            double v2 = c2.configItem.getEcpmPrice();
            // This is an identity check only; two distinct candidates with equal prices fall
            // through to the final branch and still compare as 0.
            if (c1 == c2) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229234917L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // Negative when c1 pays more, so the higher price sorts first: 8.0 vs 2.0 gives -1,
            // and 2.0 vs 8.0 gives 1.
            if (v1 > v2) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229234917L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229234917L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Equal prices give 0, and so does any comparison involving NaN, since both < and
                // > are false for it.
                return v1 < v2 ? 1 : 0;
            }
        }
    }

}
