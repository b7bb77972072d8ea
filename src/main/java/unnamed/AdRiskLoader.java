/*
 * Decides whether a given eCPM is high enough to trigger a risk reload, asks a server endpoint for
 * a list of risk platforms, and reloads cached ad loaders that match them. loadAds is the only
 * public entry point. It compares the eCPM with a configured threshold, then calls
 * fetchRiskPlatforms asynchronously. From the callback it indexes the platforms with mapByPlatform
 * and runs filterLoaders over four caches in a fixed order. loadFilteredAds then checks each
 * selected loader with canUseLoader and hands the approved ones to requestLoader. A static flag
 * shared by all callers marks a pass as in progress.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reloads cached ad loaders of the risk platforms returned by the server once
 * the given eCPM reaches the configured risk threshold.
 */
public class AdRiskLoader {

    /**
     * Process-wide in-progress marker. It is true from the moment loadAds passes its entry check
     * until one of its exit paths resets it, including the asynchronous callback. A call made
     * during that window returns early without doing any work.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    // ------------------------------------------------------------------
    // Public entry point
    // ------------------------------------------------------------------

    /**
     * Retrieves the eCPM threshold from server-side config, then fetches the
     * risk platforms and reloads the matching cached loaders.
     *
     * @param context    application context
     * @param ecpmValue  eCPM value compared against the threshold
     */
    public static void loadAds(Context context, double ecpmValue) {
        // The local alias points at the same static flag, so the resets inside the lambda below
        // reach it.
        final AtomicBoolean reloadNeeded = loading;
        // The pass is already running, possibly still waiting on the network response, so this
        // call is dropped rather than queued.
        if (reloadNeeded.get()) {
            LogUtil.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }

        // Set before the threshold check. Every later return path must set it back to false, or
        // all future calls would be ignored.
        reloadNeeded.set(true);
        LogUtil.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // Fetch the server-configured risk-eCPM threshold.
        double riskEcpmThreshold = 500d; // default
        // A non-null floor config replaces the default threshold completely. With a configured
        // riskEcpm of 300, an ecpmValue of 300 proceeds and 299.9 stops here.
        AdConfig7.RiskEcpm flc = FeatureFlags2.getInstance().getFloorConfig();
        if (flc != null) {
            riskEcpmThreshold = flc.riskEcpm;
            LogUtil.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpmThreshold
            );
        }

        // Only proceed if the eCPM reaches the threshold.
        if (ecpmValue < riskEcpmThreshold) {
            // Below the threshold nothing is fetched, so the flag is cleared here before
            // returning.
            LogUtil.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpmValue
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + riskEcpmThreshold
            );
            reloadNeeded.set(false);
            return;
        }

        // The request runs asynchronously, so loadAds returns while the flag is still true. The
        // flag is cleared only inside this callback.
        fetchRiskPlatforms(resp -> {
            List<AbnormalParamResp.AbnormalParam> platforms = resp;
            // The fail path of the request also arrives here as null, so a network error ends the
            // pass the same way as an empty list does.
            if (platforms == null || platforms.size() < 1) {
                LogUtil.logInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                reloadNeeded.set(false);
                return;
            }

            // Keys are lower-cased platform names so that filterLoaders can match them against
            // lower-cased placement ids.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> byPlatform = mapByPlatform(platforms);

            if (SdkBootstrap2.isDebug()) {
                LogUtil.logInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(byPlatform)
                );
            }

            // Shared accumulator for all four filterLoaders calls. Entries are keyed by cache key,
            // so a loader found again in a later cache replaces the earlier entry under the same
            // key.
            ArrayMap<String, AdLoader> filtered = new ArrayMap<>();
            // The caches are scanned in this order: selector, ranker, policy, strategy. The last
            // argument is a label that only appears in log lines.
            filterLoaders(
                    AdLoaderCache2.defaultSelector().getAllSets(),
                    byPlatform,
                    filtered,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            filterLoaders(AdLoaderCache2.defaultRanker().getAllSets(), byPlatform, filtered, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderCache2.defaultPolicy().getAllSets(), byPlatform, filtered, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderCache2.defaultStrategy().getAllSets(), byPlatform, filtered, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Runs synchronously in the callback, after all four caches have been filtered, and
            // before the flag is released.
            loadFilteredAds(context, filtered);
            reloadNeeded.set(false);
            LogUtil.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        });
    }

    // ------------------------------------------------------------------
    // Network call
    // ------------------------------------------------------------------

    private static void fetchRiskPlatforms(
            Observer<List<AbnormalParamResp.AbnormalParam>> observer) {

        // The request URL is built from one of two constants, chosen by whether the registered
        // environment equals 0, plus two fixed arguments.
        String sign = DeviceInfoHelper.buildSignature(
                AdModuleRegistry.getInstance(AppConfig6.class).getEnvironment() == 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        ((JsonApi) JsonApi.createBuilder(SdkBootstrap2.getApplication())
                .url(sign)
                .success(resp -> {
                    // Stays null when the response is null or does not parse to an
                    // AbnormalParamResp. The observer then receives null, and loadAds treats that
                    // as an empty result.
                    List<AbnormalParamResp.AbnormalParam> result = null;
                    if (resp != null) {
                        if (SdkBootstrap2.isDebug()) {
                            LogUtil.logInfo(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + resp.toString()
                            );
                        }
                        // The response body is turned back into a string and parsed with fastjson
                        // into AbnormalParamResp. The platform list is taken from its risk
                        // platforms.
                        AbnormalParamResp riskResp = JSON.parseObject(resp.toString(), AbnormalParamResp.class);
                        if (riskResp != null) {
                            result = riskResp.getRiskPlatforms();
                        }
                    }
                    // Skipped when there is no observer. The request then only logs in debug
                    // builds.
                    if (observer != null) {
                        observer.onChanged(result);
                    }
                })

                .fail(error -> {
                    if (observer != null) {
                        // Any failure is reported as null rather than as an error, so callers
                        // cannot tell a failed request from an empty answer.
                        observer.onChanged(null);
                    }
                })

                .method(1)

                .retryPolicy(new DefaultRetryPolicy(15_000, 3, 1.0f))
                .build())
                .request();
    }

    // ------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------

    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> mapByPlatform(
            List<AbnormalParamResp.AbnormalParam> list) {
        // If two entries share a platform name, ignoring case, the later one in the list replaces
        // the earlier one.
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam p : list) {
            map.put(p.getPlatform().toLowerCase(), p);
        }
        return map;
    }

    /**
     * Walks every cached loader in the given sets and adds to filtered those that pass all of a
     * platform's risk rules. Each loader that passes also gets needsReload set. Null sets, entries
     * and loaders are skipped. A null or empty collection only produces a log line.
     */
    private static void filterLoaders(
            Collection<? extends SortedSet<AdCacheEntry>> loaderSets,
            ArrayMap<String, AbnormalParamResp.AbnormalParam> riskConfig,
            ArrayMap<String, AdLoader> filtered,
            String prefix) {

        if (loaderSets != null && !loaderSets.isEmpty()) {
            for (SortedSet<AdCacheEntry> set : loaderSets) {
                if (set == null) continue;
                for (AdCacheEntry entry : set) {
                    if (entry == null) continue;
                    AdLoader loader = entry.loader;
                    if (loader == null) continue;

                    LogUtil.logInfo(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.toString()
                    );

                    // The ad source's placement id is what gets matched against platform names.
                    // When there is no ad source, a constant string is used instead.
                    String network = loader.getAdSource() != null
                            ? loader.getAdSource().getPlacementId()
                            : StringDecoder.decode(new byte[]{}, new byte[]{});

                    // Lower-casing the id mirrors mapByPlatform. For example, a placement id "ABC"
                    // matches a platform "abc".
                    if (!riskConfig.containsKey(network.toLowerCase())) {
                        LogUtil.logInfo(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + network + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskConfig.keySet().toString()
                        );
                        continue;
                    }

                    // The containsKey check above already passed, so this null check only matters
                    // if the map holds a null value.
                    AbnormalParamResp.AbnormalParam cfg = riskConfig.get(network.toLowerCase());
                    if (cfg == null) continue;

                    // The loader passes this rule if the platform's ad id list holds a fixed
                    // constant or holds the loader's own ad id.
                    if (!cfg.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            && !cfg.getAdIds().contains(loader.getAdId())) {
                        LogUtil.logInfo(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                        );
                        continue;
                    }

                    // A value of -99 in the position-type list lets any position type pass.
                    // Otherwise the loader's own type must be listed.
                    if (!cfg.getAdPosTypes().contains(-99)
                            && !cfg.getAdPosTypes().contains(loader.getAdPositionType())) {
                        LogUtil.logInfo(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType()
                        );
                        continue;
                    }

                    // Only loaders priced strictly above the platform's eCPM pass. With a
                    // configured 100, a loader at 100 is skipped and one at 120 is kept.
                    if (cfg.getEcpm() >= loader.getEcpm()) {
                        LogUtil.logInfo(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cfg.getEcpm()
                        );
                        continue;
                    }

                    // Bidding loaders, whether client-side or server-side, are excluded unless the
                    // platform sets includeBid.
                    if (!cfg.isIncludeBid()
                            && (loader.isBidding() || loader.isServerBidding())) {
                        LogUtil.logInfo(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        continue;
                    }

                    // The cache key is preferred. An empty or null cache key falls back to the
                    // position id, so two loaders with the same position id and no cache key
                    // collapse into one entry.
                    String key = TextUtils.isEmpty(loader.getCacheKey())
                            ? loader.getPositionId()
                            : loader.getCacheKey();
                    LogUtil.logInfo(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    );
                    // The flag is set at selection time. It stays set even if canUseLoader later
                    // rejects the loader.
                    loader.needsReload = true;
                    filtered.put(key, loader);
                }
            }

        } else {
            LogUtil.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Returns true only when the loader has a load manager and nothing blocks it. It fails on the
     * blocked state, on either of two state flags, or when any of the four caches already returns
     * a loader for the manager's keys.
     */
    private static boolean canUseLoader(AdLoader loader) {
        if (loader == null || loader.getLoadManager() == null) return false;

        AdLoadManager mgr = loader.getLoadManager();
        if (mgr.isBlocked()) {
            LogUtil.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return false;
        }
        if (mgr.isFlag1024Set()) {
            LogUtil.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return false;
        }
        if (mgr.isFlag256Set()) {
            LogUtil.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return false;
        }
        if (AdLoaderCache2.defaultSelector().getLoader(mgr.getEffectiveKey()) != null) {
            LogUtil.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return false;
        }
        // When the manager's strategy is locked, the ranker lookup is skipped, so a ranker hit
        // cannot reject the loader in that case.
        boolean strategyBlocks = mgr.getStrategy() != null && mgr.getStrategy().isLocked();
        if (!strategyBlocks
                && AdLoaderCache2.defaultRanker().getLoader(mgr.getSequenceText(), true) != null) {
            LogUtil.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return false;
        }
        // The trailing true is passed the same way as in the ranker lookup above. The cache is
        // queried by load count text, position id and cached key together.
        if (AdLoaderCache2.defaultPolicy().obtainLoader(
                mgr.getLoadCountText(), mgr.getPositionId(), mgr.getCachedKey(), true) != null) {
            LogUtil.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return false;
        }
        if (AdLoaderCache2.defaultStrategy().getLoader(mgr.getSequenceText()) != null) {
            LogUtil.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return false;
        }
        return true;
    }

    /**
     * Creates a new AdLoadManager for the loader's position id and asks it to reload all. The
     * selected loader's own manager is not used here.
     */
    private static void requestLoader(Context context, AdLoader loader) {
        if (context == null || loader == null) return;
        LogUtil.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        LabelHolder holder = new LabelHolder(loader.getPositionId());
        AdLoadManager mgr = new AdLoadManager(context, holder);
        mgr.reloadAll();
    }

    /**
     * Goes through the selected loaders in key order. Those that pass canUseLoader are requested
     * one by one, and rejected ones are skipped without a log line here.
     */
    private static void loadFilteredAds(Context context, ArrayMap<String, AdLoader> filtered) {
        if (filtered == null || filtered.isEmpty()) return;
        for (String key : filtered.keySet()) {
            AdLoader loader = filtered.get(key);
            if (loader != null && canUseLoader(loader)) {
                requestLoader(context, loader);
            }
        }
    }
}
