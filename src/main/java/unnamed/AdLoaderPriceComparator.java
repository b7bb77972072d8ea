/*
 * Orders ad loaders by price for sorting. compare casts both arguments to AdLoader and hands them
 * to comparePrice, which reads each price and passes the numeric comparison to compareWithTiming
 * from TimedComparator.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 广告价格比较
 */
public class AdLoaderPriceComparator extends TimedComparator implements Comparator {
    public int comparePrice(AdLoader lBase, AdLoader bBase) {
        final long startTime = System.currentTimeMillis();

        // A null loader counts as price -1 instead of throwing, so it takes part in the comparison
        // as a -1 bid.
        double aPrice = -1;
        double bPrice = -1;
        if (lBase != null) {
            aPrice = lBase.getPrice();
        }
        if (bBase != null) {
            bPrice = bBase.getPrice();
        }

        //同一个加载器
        if (lBase == bBase) {
            // Also reached when both arguments are null, since two nulls are the same reference;
            // prices are then not compared.
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234726L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compareWithTiming(aPrice, bPrice);

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234726L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int compare(Object l, Object r) {
        final long startTime = System.currentTimeMillis();
        // The raw Comparator accepts Object, so any element that is not an AdLoader throws
        // ClassCastException here.
        int result = comparePrice((AdLoader)l, (AdLoader)r);

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234726L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
