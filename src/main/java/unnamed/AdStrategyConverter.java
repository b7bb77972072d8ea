/*
 * Turns a protobuf ad auto-strategy response into a Catalog tree, and writes a Catalog's book
 * titles out as a string. Each strategy becomes a Book, each of its tables a Group, and each
 * table's details a list of Metrics. convertResponse, convertAutoStrategy, convertTables and
 * convertDetails build these levels in that nesting. Auto strategies fill the primary items and V2
 * strategies fill the secondary items. serialize reads only the Book level, never the groups or
 * metrics.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {

    public static Catalog convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse source) {
        long cT = System.currentTimeMillis() ;
        Catalog target = new Catalog();
        // 第一种
        List<AdAutoStrategyProto.AdAutoStrategy> adAutoStrategyList = source.getAutoStrategiesList();
        if (adAutoStrategyList != null) {
            ArrayList<Catalog.Book> adAutoStrategies = new ArrayList<>();
            target.setPrimaryItems(adAutoStrategies);
            Catalog.Book book;
            for (AdAutoStrategyProto.AdAutoStrategy strategy : adAutoStrategyList) {
                book = new Catalog.Book();
                adAutoStrategies.add(book);
                // The Book title holds the strategy id and its index holds the ad position type.
                book.setTitle(strategy.getAutoStrategyId());
                book.setIndex(strategy.getAdPositionType());
                book.setGroups(convertTables(strategy.getAdAutoStrategyTablesList()));
            }
        }
        // 第二种
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2StrategiesList = source.getAutoV2StrategiesList();
        if (autoV2StrategiesList != null) {
            ArrayList<Catalog.Book> autoStrategies = new ArrayList<>();
            target.setSecondaryItems(autoStrategies);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoV2StrategiesList) {
                // Uses the same mapping as the primary loop, through convertAutoStrategy, so both
                // lists hold Books of the same shape.
                autoStrategies.add(convertAutoStrategy(strategy));
            }
        }
        long l = System.currentTimeMillis() -cT ;
        if (l > 1703229234758L) {
            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return target;
    }

    /**
     * Maps one strategy to a Book. Its groups end up null rather than empty when the strategy has
     * no tables, because convertTables returns null in that case.
     */
    public static Catalog.Book convertAutoStrategy(AdAutoStrategyProto.AdAutoStrategy source) {
        long cT = System.currentTimeMillis() ;
        Catalog.Book book = new Catalog.Book();
        book.setTitle(source.getAutoStrategyId());
        book.setIndex(source.getAdPositionType());
        List<AdAutoStrategyProto.AdAutoStrategyTable> adAutoStrategyTablesList = source.getAdAutoStrategyTablesList();
        book.setGroups(convertTables(adAutoStrategyTablesList));
        long l = System.currentTimeMillis() -cT ;
        if (l > 1703229234758L) {
            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return book;
    }

    /**
     * Returns null rather than an empty list for null or empty input, so anything that reads a
     * Book's groups must allow for null.
     */
    private static ArrayList<Catalog.Group> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> source) {
        long cT = System.currentTimeMillis() ;
        ArrayList<Catalog.Group> target = null;
        if (source != null && source.size() > 0) {
            target = new ArrayList<>();
            Catalog.Group group;
            for (AdAutoStrategyProto.AdAutoStrategyTable table : source) {
                group = new Catalog.Group();
                target.add(group);
                // The abscissa goes to offset. The high and low bid prices are narrowed to int by
                // the casts into limit and size.
                group.setOffset(table.getAbscissa());
                group.setLimit((int) table.getBidPriceHigh());
                group.setSize((int) table.getBidPriceLow());
                // Nested details go through convertDetails, which also yields null when there are
                // none.
                group.setMetrics(convertDetails(table.getAutoStrategyDetailsList()));
                group.setTags(table.getAdPlatformsList());
            }
        }
        long l = System.currentTimeMillis() -cT ;
        if (l > 1703229234758L) {
            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return target;
    }

    /**
     * Follows the same null-for-empty rule as convertTables, and each detail becomes one Metrics.
     */
    private static ArrayList<Catalog.Metrics> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> source) {
        long cT = System.currentTimeMillis() ;
        ArrayList<Catalog.Metrics> target = null;
        if (source != null && source.size() > 0) {
            target = new ArrayList<>();
            Catalog.Metrics metrics;
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : source) {
                metrics = new Catalog.Metrics();
                target.add(metrics);
                // The high and low eCPM gaps are cast to int into rank and count. The ordinate
                // maps to index and the probability to weight.
                metrics.setRank((int) detail.getEcpmGapHigh());
                metrics.setCount((int) detail.getEcpmGapLow());
                metrics.setIndex(detail.getOrdinate());
                metrics.setWeight(detail.getProbability());
            }
        }
        long l = System.currentTimeMillis() -cT ;
        if (l > 1703229234758L) {
            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return target;
    }

    /**
     * 序列化策略表
     */
    public static String serialize(Catalog catalog) {
        // Requires a non-null catalog. The output is a decoded prefix, a decoded fragment, the
        // combined primary plus secondary count, and another fragment. When that count is above
        // zero, the chosen titles follow between opening and closing fragments, each title
        // followed by a fragment.
        long cT = System.currentTimeMillis() ;
        ArrayList<Catalog.Book> primaryItems = catalog.getPrimaryItems();
        ArrayList<Catalog.Book> secondaryItems = catalog.getSecondaryItems();
        StringBuilder builder = new StringBuilder();
        List<Catalog.Book> realItems = new ArrayList<>();
        int primaryLength = 0;
        if (primaryItems != null) {
            primaryLength = primaryItems.size();
        }
        String primaryPrefix = "";
        // Primary titles are taken, and primaryPrefix is replaced by a decoded value, only when
        // there is at least one primary item.
        if (primaryLength > 0) {
            primaryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            realItems.addAll(primaryItems);
        }
        int secondaryLength = 0;
        if (secondaryItems != null) {
            secondaryLength = secondaryItems.size();
        }
        int totalCount = primaryLength + secondaryLength;
        String secondaryPrefix = primaryPrefix;
        // Secondary titles are added only when primaryPrefix is empty by TextUtils.isEmpty. This
        // holds when there are no primary items, or when the primary decode yields an empty
        // string. Example: 2 primary and 3 secondary books with a non-empty primary prefix give a
        // count of 5 but only the 2 primary titles.
        if (TextUtils.isEmpty(secondaryPrefix)) {
            secondaryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (secondaryItems != null) {
                realItems.addAll(secondaryItems);
            }
        }
        builder.append(secondaryPrefix);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(totalCount);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (totalCount > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Book book : realItems) {
                builder.append(book.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long l = System.currentTimeMillis() -cT ;
        if (l > 1703229234758L) {
            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return result;
    }
}
