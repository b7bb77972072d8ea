/*
 * Sorts cache entries by their loader's eCPM with the highest value first. The raw compare casts
 * both arguments to AdCacheEntry, so any other element type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * 按价值降序排序
 */
public class ValueDescComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        var    startTime5 = System.currentTimeMillis();
        int result = compareByValue((AdCacheEntry) o1, (AdCacheEntry) o2);
        var cost5 = System.currentTimeMillis() - startTime5;
        if (cost5 > 1703229234736L) {
            System.out.println(cost5
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareByValue(AdCacheEntry e1, AdCacheEntry e2) {
        var    startTime6 = System.currentTimeMillis();
        var v = e1.loader.getEcpm();
        // The arguments are swapped to sort in descending order: with e1 at 5.0 and e2 at 3.0,
        // Double.compare(3.0, 5.0) is negative, so e1 sorts first.
        int result = Double.compare(e2.loader.getEcpm(), v);
        var cost6 = System.currentTimeMillis() - startTime6;
        if (cost6 > 1703229234736L) {
            System.out.println(cost6
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
