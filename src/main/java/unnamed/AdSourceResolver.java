/*
 * Maps an ad loader to an AdSourceType through a two-level lookup table built once when the class
 * loads. The outer map is keyed by the ad source's placement ID and each inner map by the loader's
 * integer ad type. resolveSourceType walks both levels and falls back to OTHER when either level
 * has no entry. The body is wrapped in a wall-clock timer that prints the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告来源解析器
 */
public class AdSourceResolver {
    /**
     * The outer key is a placement ID string and the inner key an ad type code. Several codes in
     * one inner map may share an AdSourceType, as 3, 5 and 7 all give FEED in the first table.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMap = new HashMap<>();

    static {
        // Each block creates a fresh inner map, registers it under its decoded key, and only then
        // fills it. This works because the outer map holds the reference, so later puts land in
        // the registered table. Reassigning map before the next put is what keeps the tables from
        // sharing entries.
        Map<Integer, AdSourceType> map = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(3, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        map.put(6, AdSourceType.REWARD_VIDEO);
        map.put(7, AdSourceType.FEED);
        map.put(8, AdSourceType.SPLASH);
        map.put(9, AdSourceType.INTERACTION);
        map.put(10, AdSourceType.BANNER);
        map.put(11, AdSourceType.INTERACTION);
        map.put(12, AdSourceType.FULL_VIDEO);
        map = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.INTERACTION);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FULL_VIDEO);
        map.put(6, AdSourceType.INTERACTION);
        map.put(7, AdSourceType.SPLASH);
        map.put(8, AdSourceType.FEED);
        map.put(12, AdSourceType.INTERACTION);
        map.put(15, AdSourceType.INTERACTION);
        map.put(16, AdSourceType.FEED);
        map.put(17, AdSourceType.FEED);
        map.put(20, AdSourceType.BANNER);
        map.put(21, AdSourceType.BANNER);
        map.put(23, AdSourceType.BANNER);

        map = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(2, AdSourceType.SPLASH);
        map.put(3, AdSourceType.FEED);
        map.put(9, AdSourceType.FEED);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        map.put(6, AdSourceType.REWARD_VIDEO);
        map.put(7, AdSourceType.BANNER);
        map.put(8, AdSourceType.INTERACTION);
        map.put(10, AdSourceType.INTERACTION);

        map = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.FEED);
        map.put(3, AdSourceType.INTERACTION);
        map.put(4, AdSourceType.BANNER);
        map.put(5, AdSourceType.FULL_VIDEO);
        map.put(6, AdSourceType.SPLASH);
        map.put(7, AdSourceType.INTERACTION);

        map = new HashMap<>();
        // This table has one entry: only ad type 1 resolves here, to FEED, and any other type
        // falls back to OTHER.
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.FEED);

        map = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.FEED);
        map.put(2, AdSourceType.INTERACTION);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.SPLASH);
        map.put(5, AdSourceType.REWARD_VIDEO);
        map.put(6, AdSourceType.FULL_VIDEO);

        map = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.FULL_VIDEO);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        // Code 6 maps explicitly to OTHER, which a caller cannot tell apart from an unmapped code.
        map.put(6, AdSourceType.OTHER);
        map.put(7, AdSourceType.SPLASH);

        map = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.INTERACTION);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.INTERACTION);

        map = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(3, AdSourceType.FULL_VIDEO);
        map.put(5, AdSourceType.INTERACTION);

        map = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(3, AdSourceType.FULL_VIDEO);
        map.put(4, AdSourceType.INTERACTION);
        map.put(5, AdSourceType.BANNER);
        map.put(6, AdSourceType.FEED);
        map.put(7, AdSourceType.INTERACTION);

        map = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(4, AdSourceType.INTERACTION);
        map.put(5, AdSourceType.BANNER);
        map.put(8, AdSourceType.FEED);

        // This table is registered with no entries, so every lookup against its key ends in the
        // OTHER fallback.
        map = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);

    }

    /**
     * Never returns null: a missing ad source, a DefaultFeatureSwitch source, an unknown placement
     * ID or an unmapped ad type each yield OTHER. For example, a loader whose placement ID matches
     * the first table and whose ad type is 6 resolves to REWARD_VIDEO. Ad type 4 against the same
     * table has no entry and resolves to OTHER.
     */
    public static AdSourceType resolveSourceType(AdLoader adLoader) {
        long time = System.currentTimeMillis();
        AdLoaderBase2 adLoaderBase2 = adLoader.getAdSource();
        AdSourceType sourceType = null;
        // DefaultFeatureSwitch sources are excluded before the lookup, so they resolve to OTHER
        // even if their placement ID has a table.
        if (adLoaderBase2 != null && !(adLoaderBase2 instanceof DefaultFeatureSwitch)) {
            Map<Integer, AdSourceType> map = sourceTypeMap.get(adLoader.getAdSource().getPlacementId());
            if (map != null) {
                sourceType = map.get(adLoader.getAdType());
            }
        }
        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }
        // Elapsed time is printed with a decoded suffix only when it exceeds the constant; the
        // return value does not depend on it.
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229234908L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

}
