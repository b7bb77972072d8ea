/*
 * Picks a scoring group for a value from the catalog returned by
 * AdPositionStore.getAdEventRecord(). findConfig chooses a Book among the root's secondary items,
 * by validated level for type 5 and by title otherwise. storeConfig asks the shared
 * AutoStrategyLoader to fetch a strategy whenever that Book has no groups. findResult then scans
 * the Book's groups for the first one whose tags hold the wanted tag and whose span holds the
 * value, and falls back to the default tag. resolveResult always returns a result, findEntry
 * narrows a result to one Metrics entry, and hasResult only checks that groups exist.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConfigLookup {

    public static final class LookupResult {
        public String label;
        public String name;
        public String value;
        public String tag;
        public double maxValue;
        public double minValue;
        public double ratio;
        public Catalog.Group range;

        /**
         * The fields are filled crosswise: name takes label, while label, value and tag all take
         * tag, ratio takes maxValue, and range stays null.
         */
        public static LookupResult create(String label, double maxValue, double minValue, String tag) {
            long startTime = System.currentTimeMillis();
            LookupResult result = new LookupResult();
            result.name = label;
            result.maxValue = maxValue;
            result.minValue = minValue;
            result.tag = tag;
            result.label = tag;
            result.value = tag;
            result.ratio = maxValue;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234941L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Joins ratio, the range's size, its limit and the range itself; size and limit print as
         * null when no range is set.
         */
        public String describe() {
            long startTime = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + (range != null ? range.getSize() : null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (range != null ? range.getLimit() : null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + range;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234941L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    /**
     * Set lazily inside the synchronized getStore, so reads go through that method.
     */
    private static AutoStrategyLoader store;
    /**
     * findConfig compares this -1 with each item's index like any other level.
     */
    private static final int INVALID_INDEX = -1;
    /**
     * Used by findResult both as the replacement tag and as the fallback tag when no group carries
     * the asked-for tag.
     */
    private static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Only the known types pass; any other value maps to INVALID_INDEX.
    private static int validateType(int type) {
        long startTime = System.currentTimeMillis();
        // Worked example: 8 passes through unchanged, while 0, 7 or 9 become -1.
        if (type != 1 && type != 2 && type != 3
                && type != 4 && type != 5
                && type != 6 && type != 8) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234942L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return INVALID_INDEX;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234942L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
    /**
     * The class lock guards the lazy set, so every caller after the first gets the same
     * AutoStrategyLoader.getInstance() result.
     */
    private static synchronized AutoStrategyLoader getStore() {
        long startTime = System.currentTimeMillis();
        if (store == null)
            store = AutoStrategyLoader.getInstance();
        AutoStrategyLoader result = store;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234942L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static LookupResult findResult(int type, @Nullable String label, int level, double value, String tag) {
        long startTime = System.currentTimeMillis();
        // Type 5 finds the Book by level and ignores label; any other type finds it by title and
        // ignores level.
        Catalog.Book config = findConfig(type, AdPositionStore.getAdEventRecord(), label, level);
        // Triggers a fetch only when the Book has no groups; see storeConfig.
        if (config != null)
            storeConfig(config);
        // When tag equals the decoded constant, groups are matched on defaultTag, but buildResult
        // still gets the caller's tag.
        String matchTag = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag) ? defaultTag : tag;
        LookupResult result = null;
        if (hasItems(config)) {
            boolean found = false;
            // Groups are tried in list order and the first one passing both the tag and the span
            // test wins.
            for (Catalog.Group group : config.getGroups()) {
                if (group.getTags() == null || group.getTags().size() <= 0 || !group.getTags().contains(matchTag))
                    continue;
                // found is set before the span test, so the default-tag pass runs only when no
                // group carries the tag at all; if groups carry it but none spans the value, the
                // result stays null.
                found = true;
                if (!inRange(value, group.getSize(), group.getLimit()))
                    continue;
                // The value becomes the result's ratio, which findEntry later adds to each Metrics
                // bound.
                result = buildResult(config.getTitle(), tag, group, value);
                break;
            }
            // No group carries the tag: fall back to groups with the default tag.
            if (!found) {
                for (Catalog.Group group : config.getGroups()) {
                    if (group.getTags() == null || group.getTags().size() <= 0 || !group.getTags().contains(defaultTag))
                        continue;
                    if (!inRange(value, group.getSize(), group.getLimit()))
                        continue;
                    result = buildResult(config.getTitle(), tag, group, value);
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234942L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Never null: on no match it builds a result named by the caller's label with a null range, so
     * findEntry returns null for it.
     */
    @NonNull
    public static LookupResult resolveResult(int type, @Nullable String label, int level, double value, String tag) {
        long startTime = System.currentTimeMillis();
        LookupResult result = findResult(type, label, level, value, tag);
        if (result == null)
            result = buildResult(label, tag, null, value);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234942L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Acts only on a non-null Book whose group list is null or empty: it logs a warning with the
     * title and asks the loader to fetch a strategy by title and label; Books with groups are left
     * alone.
     */
    private static void storeConfig(Catalog.Book config) {
        long startTime = System.currentTimeMillis();
        if (config != null && (config.getGroups() == null || config.getGroups().size() == 0)) {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getStore().fetchStrategy(config.getTitle(), config.getLabel());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234942L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only for a non-null Book with at least one group.
     */
    private static boolean hasItems(Catalog.Book config) {
        long startTime = System.currentTimeMillis();
        boolean result = config != null && config.getGroups() != null && config.getGroups().size() > 0;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234942L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The span is half-open and order-free: size 10 with limit 5 gives 5 <= value < 10, so 5
     * matches and 10 does not, and equal bounds match nothing.
     */
    private static boolean inRange(double value, double size, double limit) {
        long startTime = System.currentTimeMillis();
        double min = Math.min(size, limit);
        double max = Math.max(size, limit);
        boolean result = value >= min && value < max;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234942L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Bounds of each entry are shifted by the selection's ratio.
    @Nullable
    public static Catalog.Metrics findEntry(double value, LookupResult selection) {
        long startTime = System.currentTimeMillis();
        Catalog.Metrics result = null;
        // A negative value, or a selection without range or metrics, gives null.
        if (selection != null && selection.range != null && selection.range.getMetrics() != null && value >= 0) {
            double ratio = selection.ratio;
            for (Catalog.Metrics metrics : selection.range.getMetrics()) {
                // Worked example: ratio 2, count 0 and rank 3 accept 2 <= value < 5; the first
                // Metrics in list order that matches is returned.
                if (inRange(value, ratio + metrics.getCount(), ratio + metrics.getRank())) {
                    result = metrics;
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234942L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    private static Catalog.Book findConfig(int type, Catalog root, @Nullable String label, int level) {
        long startTime = System.currentTimeMillis();
        // The level is normalized before matching, so unknown levels are looked up as -1.
        level = validateType(level);
        Catalog.Book config = null;
        // With type 5 an empty item list just logs nothing and leaves config null.
        if (type == 5) {
            if (root != null && root.getSecondaryItems() != null && root.getSecondaryItems().size() > 0) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (Catalog.Book item : root.getSecondaryItems()) {
                    if (level == item.getIndex()) {
                        config = item;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(label) && root != null && root.getSecondaryItems() != null) {
            for (Catalog.Book item : root.getSecondaryItems()) {
                if (label.equals(item.getTitle())) {
                    config = item;
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234942L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Only name, value, range and ratio are set; label and tag stay null and the bounds stay 0.
     * value swaps tag for a second decoded constant when tag equals the first one.
     */
    private static LookupResult buildResult(String label, String tag, Catalog.Group range, double ratio) {
        long startTime = System.currentTimeMillis();
        LookupResult result = new LookupResult();
        result.name = label;
        result.value = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : tag;
        result.range = range;
        result.ratio = ratio;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234942L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs the same lookup and fetch trigger as findResult, but ignores tag and value, so true
     * does not promise that any group matches them.
     */
    public static boolean hasResult(int type, String label, int level) {
        long startTime = System.currentTimeMillis();
        Catalog.Book config = findConfig(type, AdPositionStore.getAdEventRecord(), label, level);
        if (config != null)
            storeConfig(config);
        boolean result = hasItems(config);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234942L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
