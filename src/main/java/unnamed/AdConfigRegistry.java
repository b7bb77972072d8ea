/*
 * Maps source keys to AdVersion constants and turns a key into an AdTarget that holds a code and a
 * name. loadTarget builds each target from the configuration returned by AdSourceManager and keeps
 * it in targetCache. preloadAll runs loadTarget over every key in the table to fill that cache
 * ahead of use. getTarget instead reads the code and name straight from the AdVersion and never
 * touches the cache or the configuration. The key table is filled once when the class loads, while
 * the cache grows each time loadTarget succeeds.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdConfigRegistry {
    /**
     * Decoded once during class initialisation; these two keys are not entries of adVersionMap.
     */
    public static final String primaryKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String secondaryKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * The table of accepted keys, filled by the static block below with fifteen entries. A key
     * missing here makes loadTarget return null and getTarget return an empty target.
     */
    public static final Map<String, AdVersion> adVersionMap = new HashMap<>();

    static {
        // Map each source key to its AdVersion
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.CSJ
        );
        // Each key is decoded at class initialisation. If two keys decode to the same string, the
        // later put replaces the earlier AdVersion, so the map would end up with fewer than
        // fifteen entries.
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.GDT
        );
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.KuaiShou
        );
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.MOBVISTA
        );
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.BAIDU
        );
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.Sigmob
        );
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.Vloveplay
        );
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.MUSTANG
        );
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.CSJMediation
        );
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.TopOn
        );
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.Bingomobi
        );
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.OPPO
        );
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.VIVO
        );
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.TANX
        );
        adVersionMap.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                AdVersion.ZJ
        );
    }

    /**
     * Holds targets already built by loadTarget, keyed the same way as adVersionMap. Only
     * successful builds are stored here, never nulls.
     */
    public static final Map<String, AdTarget> targetCache = new HashMap<>();

    /**
     * Returns null when the key is not in adVersionMap or when AdSourceManager has no
     * configuration for it. Otherwise it returns the cached target, or builds one, caches it and
     * returns it. Repeated calls for a cached key return the same instance.
     */
    public static AdTarget loadTarget(String key) {
        long start = System.currentTimeMillis();
        // The AdVersion is used only to check that the key is accepted. The target's values come
        // from the configuration entry, not from the enum.
        AdVersion adVersion = adVersionMap.get(key);
        if (adVersion == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234906L) {
                String prefix = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                System.out.println(elapsed + prefix);
            }
            return null;
        }

        // The cache is checked only after the key is accepted, so a cache hit always belongs to a
        // key that is in adVersionMap.
        if (targetCache.containsKey(key)) {
            AdTarget cached = targetCache.get(key);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234906L) {
                String prefix = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                System.out.println(elapsed + prefix);
            }
            return cached;
        }

        AdSourceEntry config = AdSourceManager.getConfig(key);
        // A missing configuration is not cached, so a later call for the same key asks
        // AdSourceManager again and can succeed once the configuration exists.
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234906L) {
                String prefix = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                System.out.println(elapsed + prefix);
            }
            return null;
        }

        // The code comes from the configuration's versionCode and the name from its label; this
        // target is then stored under the key.
        AdTarget newTarget = new AdTarget();
        newTarget.code = config.versionCode;
        newTarget.name = config.label;
        targetCache.put(key, newTarget);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234906L) {
            String prefix = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(elapsed + prefix);
        }
        return newTarget;
    }

    /**
     * Warms targetCache by calling loadTarget for every key in adVersionMap and discarding the
     * results. Keys that have no configuration yet stay uncached.
     */
    public static void preloadAll() {
        long start = System.currentTimeMillis();
        for (String key : adVersionMap.keySet()) {
            loadTarget(key);
        }
        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1703229234906L;
        if (elapsed > threshold) {
            String prefix = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(elapsed + prefix);
        }
    }

    /**
     * Never returns null: an unknown key yields a fresh target with the default code 0 and a null
     * name. Each call allocates a new instance, and the result is not cached.
     */
    @NonNull
    public static AdTarget getTarget(String key) {
        long start = System.currentTimeMillis();
        AdTarget target = new AdTarget();
        AdVersion adVersion = adVersionMap.get(key);

        if (adVersion == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234906L) {
                String prefix = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                System.out.println(elapsed + prefix);
            }
            return target;
        }

        // Takes its values from the AdVersion constant itself, unlike loadTarget, which copies
        // them from the AdSourceManager configuration.
        target.code = adVersion.getTargetCode();
        target.name = adVersion.getTargetName();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234906L) {
            String prefix = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(elapsed + prefix);
        }
        return target;
    }

    /**
     * Plain holder with public mutable fields, filled either by loadTarget or by getTarget; the
     * two getters only read those fields.
     */
    public static final class AdTarget {
        public int code;
        public String name;

        public String getName() {
            long start = System.currentTimeMillis();
            String n = name;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234906L) {
                String prefix = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                System.out.println(elapsed + prefix);
            }
            return n;
        }

        public int getCode() {
            long start = System.currentTimeMillis();
            int c = code;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234906L) {
                String prefix = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                System.out.println(elapsed + prefix);
            }
            return c;
        }
    }
}
