/*
 * Keeps one process-wide registry of ad loader objects, keyed by platform or placement id. The
 * registry is built from provider credentials when the instance is created, and loadConfigs can
 * add more later from the source config map. init creates the single instance, and getInstance
 * throws until init has run. Construction calls reloadSources, which runs addSource once per
 * platform: a platform with any empty credential is skipped, otherwise the loader from
 * createSource is stored, and the platform is upper-cased into loadedKeys when a real loader was
 * found. requestSource, startSource and initAllSources start loads on stored loaders, and each
 * rechecks isLoaded while holding a lock on the id string.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {

    /**
     * Set once by init under the class lock; getInstance throws while it is still null.
     */
    private static AdSourceManager instance;
    /**
     * Static map from key to loader class, read by loadSource and loadConfigs.
     */
    private static final Map<String, Class<? extends AdLoaderBase2>> sourceClasses = new HashMap<>();
    /**
     * Static and filled only through putConfig, keyed by entry.key; a later entry with the same
     * key replaces the earlier one.
     */
    private static final Map<String, AdSourceEntry> configs = new HashMap<>();

    private AdConfig3 provider;
    /**
     * Holds loaders keyed by platform on the addSource path and by the loader's own placement id
     * on the loadSource path.
     */
    private Map<String, AdLoaderBase2> sources;
    /**
     * Holds upper-cased platform names whose loader was stored; loadConfigs checks it to skip
     * codes already handled.
     */
    private Set<String> loadedKeys;

    /**
     * initAllSources walks these ids; with no entries its loop body never runs and only allLoaded
     * gets set.
     */
    private final String[] pendingKeys = new String[]{};
    private boolean allLoaded = false;

    /**
     * loadedKeys must exist before reloadSources runs, because addSource writes into it.
     */
    private AdSourceManager(AdConfig3 provider) {
        this.provider = provider;
        this.loadedKeys = new HashSet<>();
        reloadSources();
    }

    private void notifyCallback(AdLoaderBase2.LoadCallback callback, boolean success, String message) {
        if (callback == null) return;
        callback.onResult(success, message);
    }

    public static AdSourceManager getInstance() {
        if (instance == null) throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * Double-checked creation; once the instance exists, the provider passed on later calls is
     * ignored.
     */
    public static AdSourceManager init(AdConfig3 provider) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(provider);
                }
            }
        }
        return instance;
    }

    @Nullable
    public static AdSourceEntry getConfig(String platform) {
        return configs.get(platform);
    }

    private boolean isReady() {
        // True only when an app config is present and no user is logged in; reloadSources uses it
        // to decide on eager loading.
        return SdkBootstrap2.getAppConfig() != null && !LoginManager.getInstance().isLoggedIn();
    }

    /**
     * Returns false without touching sources when any key is empty; for example, keys ("id", "")
     * make anyEmpty true. Otherwise the loader is stored even when it is the placeholder, but the
     * platform joins loadedKeys only if putSource returns true and the version check passes.
     */
    private boolean addSource(String platform, String... keys) {
        if (anyEmpty(keys)) return false;
        boolean result = putSource(platform);
        if (result && checkSourceVersion(platform)) {
            loadedKeys.add(platform.toUpperCase());
        }
        return result;
    }

    public static void putConfig(AdSourceEntry entry) {
        if (entry == null || TextUtils.isEmpty(entry.key)) return;
        configs.put(entry.key, entry);
    }

    /**
     * In debug builds this throws when the saved target's code is lower than the current target's
     * code. Outside debug, or with no saved target, it returns true, so the exception is its only
     * other outcome.
     */
    private boolean checkSourceVersion(String platform) {
        if (SdkBootstrap2.isDebug()) {
            AdConfigRegistry.AdTarget target = AdConfigRegistry.loadTarget(platform);
            AdConfigRegistry.AdTarget targetNew = AdConfigRegistry.getTarget(platform);
            if (target != null && target.getCode() < targetNew.getCode()) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetNew.getName());
            }
        }
        return true;
    }

    /**
     * The loader is stored either way; the result is false only for the CustomFeatureSwitch
     * fallback.
     */
    private boolean putSource(String platform) {
        AdLoaderBase2 source = createSource(platform);
        sources.put(platform, source);
        return !(source instanceof CustomFeatureSwitch);
    }

    /**
     * A null or zero-length array counts as not empty and gives false; the scan stops at the first
     * null or "" element.
     */
    private boolean anyEmpty(String... configs) {
        boolean result = false;
        if (configs != null && configs.length != 0) {
            for (String config : configs) {
                if (TextUtils.isEmpty(config)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Construction failures are printed and swallowed, which leaves sources and loadedKeys
     * unchanged.
     */
    private void instantiateSource(String platform, Class<? extends AdLoaderBase2> sourceClass) {
        AdLoaderBase2 source = null;
        try {
            source = sourceClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (source != null) {
            sources.put(source.getPlacementId(), source);
            loadedKeys.add(platform.toUpperCase());
        }
    }

    /**
     * A second run clears the existing map instead of replacing it, so the same map object stays
     * in use.
     */
    private void reloadSources() {
        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }

        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getPartnerKey());
        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getUserId());

        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getSecureValue());

        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getRootPath(), provider.getRootDir());
        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getCacheFlag());
        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getAdCallbackKey(), provider.getAdKey());
        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getSdkVersion());
        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getUserAgent2());
        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getLegacyFlag());
        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getAppKeyValue(), provider.getSubIdValue());
        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getMinVersionValue());

        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getPlacementCode());
        // The key here is a constant, not a provider value.
        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getSdkKey());
        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getAdTitleValue());

        addSource(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getTokenValue(), provider.getDebugLog());
        // Eager loading runs here only if isReady holds at construction time.
        if (isReady()) initAllSources();
    }

    /**
     * Throws IllegalArgumentException when no class is registered for platform; empty keys only
     * log a warning and return.
     */
    private void loadSource(String platform, String... key) {
        Class<? extends AdLoaderBase2> sourceClass = sourceClasses.get(platform);
        if (sourceClass == null)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (anyEmpty(key)) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceClass.getSimpleName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdLoaderBase2 source = null;
        try {
            source = sourceClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logWarn(null, sourceClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (source != null) {
            // Keyed by the loader's placement id, not by platform, while loadedKeys still records
            // the upper-cased platform.
            sources.put(source.getPlacementId(), source);
            loadedKeys.add(platform.toUpperCase());
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getClass().getSimpleName());
        }
    }

    /**
     * Returns a snapshot copy; changing the list does not change the registry.
     */
    public List<AdLoaderBase2> getSources() {
        return new ArrayList<>(sources.values());
    }

    /**
     * A read-only view that still reflects later additions to loadedKeys.
     */
    public Set<String> getLoadedKeys() {
        return Collections.unmodifiableSet(loadedKeys);
    }

    /**
     * Passes the flag to each stored loader's logState, or warns and returns if the map was never
     * created.
     */
    public void setSourcesEnabled(boolean enabled) {
        if (sources == null) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (AdLoaderBase2 source : sources.values()) {
            source.logState(enabled);
        }
    }

    /**
     * Loads each listed loader that is neither loaded nor able to show. isLoaded is checked again
     * under a lock on the id string, so callers sharing that string object do not both start
     * doLoad.
     */
    public void initAllSources() {
        if (allLoaded) return;
        for (String placementId : pendingKeys) {
            AdLoaderBase2 source = getSource(placementId);
            if (source != null && !source.isLoaded()) {
                synchronized (placementId) {
                    if (!source.isLoaded() && !source.canShow()) {
                        source.doLoad(SdkBootstrap2.getApplication(), SdkBootstrap2.getAppConfig());
                    }
                }
            }
        }
        allLoaded = true;
    }

    public AdLoaderBase2 getSource(String placementId) {
        return sources.get(placementId);
    }

    /**
     * For each code in the config map, skips entries already in loadedKeys or with a null config.
     * It then gathers the non-empty appId, appKey and appSecret in that order; for example, appId
     * "a", appKey "" and appSecret "s" give ["a", "s"].
     */
    public void loadConfigs() {
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigManager.getInstance().getAdSourceConfigs();
        for (String placementCode : configMap.keySet()) {
            AdSourceIDConfig config = configMap.get(placementCode);
            if (loadedKeys.contains(placementCode) || config == null) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            List<String> keys = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) keys.add(config.appId);
            if (!TextUtils.isEmpty(config.appKey)) keys.add(config.appKey);
            if (!TextUtils.isEmpty(config.appSecret)) keys.add(config.appSecret);
            String[] keysArray = keys.toArray(new String[0]);

            if (SdkBootstrap2.isDebug()) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementCode + " " + config.toString());
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementCode + " " + Arrays.toString(keysArray));
            }

            // The registered-class check uses the placement code, but loadSource looks up
            // config.platform, so it throws when that platform has no registered class.
            if (sourceClasses.containsKey(placementCode)) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadSource(config.platform, keysArray);
            } else {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                addSource(config.platform, keysArray);
            }

        }
    }

    /**
     * Reports failure at once for an unknown id and success with an empty message for a loaded
     * one; otherwise load's result is forwarded to the callback.
     */
    public void requestSource(String placementId, AdLoaderBase2.LoadCallback callback) {
        AdLoaderBase2 source = getSource(placementId);
        if (source == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (source.isLoaded()) {
            notifyCallback(callback, true, "");
        } else {
            synchronized (placementId) {
                // The second check covers a load that finished between the unlocked check and
                // taking the lock, reporting success without a new load.
                if (!source.isLoaded()) {
                    source.load(SdkBootstrap2.getApplication(), SdkBootstrap2.getAppConfig(), new AdLoaderBase2.LoadCallback() {
                        @Override
                        public void onResult(boolean success, String message) {
                            notifyCallback(callback, success, message);
                        }
                    });
                } else {
                    notifyCallback(callback, true, "");
                }
            }
        }
    }

    /**
     * Same guard pattern as requestSource, but calls doLoad and gives no result back; unknown or
     * loaded ids return silently.
     */
    public void startSource(String placementId) {
        AdLoaderBase2 source = getSource(placementId);
        if (source == null) return;
        if (source.isLoaded()) return;
        synchronized (placementId) {
            if (!source.isLoaded()) source.doLoad(SdkBootstrap2.getApplication(), SdkBootstrap2.getAppConfig());
        }
    }

    /**
     * Never returns null; when the factory has no loader, a CustomFeatureSwitch for the id is
     * returned, and putSource treats that as not found.
     */
    public AdLoaderBase2 createSource(String placementId) {
        AdLoaderBase2 source = AdLoaderFactory.findAdSource(placementId);
        if (source != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // No loader registered for this platform: fall back to a placeholder source
            source = new CustomFeatureSwitch(placementId);
        }
        return source;
    }

}
