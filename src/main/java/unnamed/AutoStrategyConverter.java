/*
 * Converts an ad auto-strategy file response into a Catalog, and renders a Catalog as a short text
 * summary. parseResponse drives the conversion. Each flash config becomes a primary Book whose
 * groups come from buildGroups, which calls buildEcpmGaps for each group's detail items. Each
 * address entry becomes a secondary Book through buildAddress. serialize reads only the two item
 * lists and their titles, so it accepts a Catalog where either list was left unset. All methods
 * are static and keep no state between calls.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter {

    /**
     * Maps an address entry to a Book with the strategy id as title, the position type as index
     * and the URL as label. Groups are set to null explicitly, so address Books differ from
     * primary Books, which get groups but no label.
     */
    private static Catalog.Book buildAddress(AdAutoStrategyFileProto.AutoStrategyAddress autoStrategyAddress) {
        long t6 = System.currentTimeMillis();
        {
            Catalog.Book book = new Catalog.Book();
            book.setTitle(autoStrategyAddress.getAutoStrategyId());
            book.setIndex(autoStrategyAddress.getAdPositionType());
            book.setGroups(null);
            book.setLabel(autoStrategyAddress.getUrl());
            long t7 = System.currentTimeMillis();
            // Elapsed milliseconds are printed only when they exceed this fixed threshold; the
            // Book is returned either way.
            if (t7 - t6 > 1703229234757L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return book;
        }
    }

    /**
     * Returns null, not an empty list, when the input is null or empty, so a group built from such
     * input carries null metrics. Each item otherwise yields one Metrics, in input order.
     */
    private static ArrayList<Catalog.Metrics> buildEcpmGaps(List<AdAutoStrategyFileProto.AdAutoStrategyItem> list) {
        long t6 = System.currentTimeMillis();
        {
            ArrayList<Catalog.Metrics> metricsList = null;
            if (list != null && list.size() > 0) {
                metricsList = new ArrayList<>();
                for (AdAutoStrategyFileProto.AdAutoStrategyItem adAutoStrategyItem : list) {
                    Catalog.Metrics metrics = new Catalog.Metrics();
                    // The cast to int drops any fraction and cannot keep a value outside the int
                    // range; the same holds for the low gap stored as count.
                    metrics.setRank((int) adAutoStrategyItem.getEcpmGapHigh());
                    metrics.setCount((int) adAutoStrategyItem.getEcpmGapLow());
                    {
                        metrics.setIndex(adAutoStrategyItem.getOrdinate());
                        metrics.setWeight(adAutoStrategyItem.getProbability());
                    }
                    metricsList.add(metrics);
                }
            }
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229234757L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return metricsList;
        }
    }

    /**
     * Builds the summary in a fixed order: total count, primary count, primary titles, secondary
     * count, secondary titles, with StringDecoder pieces between them. A null list counts as zero.
     * For example, 2 primary Books and a null secondary list give total 2, primary 2 and secondary
     * 0.
     */
    public static String serialize(Catalog catalog) {
        long t6 = System.currentTimeMillis();
        {
            ArrayList<Catalog.Book> primaryItems = catalog.getPrimaryItems();
            ArrayList<Catalog.Book> secondaryItems = catalog.getSecondaryItems();
            StringBuilder builder = new StringBuilder();
            int primary = primaryItems != null ? primaryItems.size() : 0;
            int secondary = secondaryItems != null ? secondaryItems.size() : 0;
            int count = primary + secondary;
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(count);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(primary);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no primary items, the enclosing pieces and titles are skipped and only the
            // count remains; the secondary block below follows the same rule.
            if (primary > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (Catalog.Book book : primaryItems) {
                    // Each title is appended as is and followed by a separator piece, including
                    // the last title.
                    builder.append(book.getTitle());
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(secondary);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (secondary > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (Catalog.Book book : secondaryItems) {
                    builder.append(book.getTitle());
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String result = builder.toString();
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229234757L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Like buildEcpmGaps, returns null for a null or empty list. Each group maps abscissa to
     * offset, the high and low bid prices to limit and size after an int cast, its detail items to
     * Metrics, and its ad platforms to tags.
     */
    private static ArrayList<Catalog.Group> buildGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> list) {
        long t6 = System.currentTimeMillis();
        {
            ArrayList<Catalog.Group> groups = null;
            if (list != null && list.size() > 0) {
                groups = new ArrayList<>();
                for (AdAutoStrategyFileProto.AdAutoStrategyGroup adAutoStrategyGroup : list) {
                    Catalog.Group group = new Catalog.Group();
                    {
                        group.setOffset(adAutoStrategyGroup.getAbscissa());
                        group.setLimit((int) adAutoStrategyGroup.getBidPriceHigh());
                        group.setSize((int) adAutoStrategyGroup.getBidPriceLow());
                    }
                    // Details are converted per group, so a group with no detail items holds null
                    // metrics rather than an empty list.
                    group.setMetrics(buildEcpmGaps(adAutoStrategyGroup.getAutoStrategyDetailsList()));
                    group.setTags(adAutoStrategyGroup.getAdPlatformsList());
                    groups.add(group);
                }
            }
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229234757L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return groups;
        }
    }

    /**
     * Fills the primary list from flash configs and the secondary list from address entries, each
     * in response order. A null source list leaves that Catalog list unset, while an empty one
     * leaves an empty list; serialize counts both as zero items.
     */
    public static Catalog parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long t6 = System.currentTimeMillis();
        {
            Catalog catalog = new Catalog();
            List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
            if (flashList != null) {
                ArrayList<Catalog.Book> primaryList = new ArrayList<>();
                // The list is attached to the Catalog before the loop fills it, so every Book
                // added below ends up in the catalog.
                catalog.setPrimaryItems(primaryList);
                for (AdAutoStrategyFileProto.AdAutoStrategyConfig adAutoStrategyConfig : flashList) {
                    Catalog.Book book = new Catalog.Book();
                    book.setTitle(adAutoStrategyConfig.getAutoStrategyId());
                    book.setIndex(adAutoStrategyConfig.getAdPositionType());
                    // Primary Books get no label; their groups are built from the config's
                    // strategy tables.
                    book.setGroups(buildGroups(adAutoStrategyConfig.getAdAutoStrategyTablesList()));
                    primaryList.add(book);
                }
            }
            List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
            if (addrList != null) {
                ArrayList<Catalog.Book> secondaryList = new ArrayList<>();
                catalog.setSecondaryItems(secondaryList);
                for (AdAutoStrategyFileProto.AutoStrategyAddress addr : addrList) {
                    Catalog.Book book = buildAddress(addr);
                    {
                        secondaryList.add(book);
                    }
                }
            }
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229234757L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return catalog;
        }
    }
}
