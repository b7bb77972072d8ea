/*
 * Keeps a list of strings that PrefsStore persists as one delimited string. The constructor loads
 * the list, and a lazily created singleton shares it. saveItems replaces the list and rewrites the
 * store only when the contents differ. findMatch returns the first item that AppUtils3 reports as
 * an installed package.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class ListCache {
    private static volatile ListCache instance;
    /**
     * Stays null until a non-empty stored value is read or a list is saved. When loaded from the
     * store, Arrays.asList makes it a fixed-size list.
     */
    private List<String> items;
    private PrefsStore cacheStore = new PrefsStore(SdkBootstrap2.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public ListCache() {
        String tmpList = cacheStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If nothing is stored or the stored string is empty, items stays null.
        if (!TextUtils.isEmpty(tmpList)) {
            items = Arrays.asList(tmpList.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static ListCache getInstance() {
        long start = System.currentTimeMillis();
        // Double-checked locking; the volatile field makes the finished instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (ListCache.class) {
                try {
                    if (instance == null) {
                        instance = new ListCache();
                    }
                } catch (Throwable e) {
                    long __dur = System.currentTimeMillis() - start;
                    if (__dur > 1703229235014L) {
                        System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The constructor's failure is rethrown with instance still null, so a later
                    // call tries again.
                    throw e;
                }
            }
        }
        ListCache result = instance;
        long __dur = System.currentTimeMillis() - start;
        if (__dur > 1703229235014L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true only when the store was rewritten. The lists count as the same when the sizes
     * match and every old item appears in the new list, so order is ignored: replacing ["a","b"]
     * with ["b","a"] returns false and skips the write.
     */
    public boolean saveItems(List<String> list) {
        long start = System.currentTimeMillis();
        int oSize = 0, nSize = 0;
        boolean sameList = true;

        // A null list counts as size zero, so replacing null with an empty list, or the reverse,
        // writes nothing and returns false.
        if (items != null) oSize = items.size();
        if (list != null) nSize = list.size();

        if (oSize != nSize) {
            sameList = false;
        }

        if (sameList && oSize > 0) {
            for (String si : items) {
                boolean isData = false;
                for (String sj : list) {
                    if (sj.equals(si)) {
                        isData = true;
                        break;
                    }
                }
                if (isData == false) {
                    sameList = false;
                    break;
                }
            }
        }
        // The in-memory list always takes the new reference, even when the store is left
        // unchanged.
        items = list;
        if (!sameList) {
            StringBuffer sbuf = new StringBuffer();
            // Saving null over a non-empty list writes an empty string, which the constructor
            // later reads back as no list.
            if (list != null) {
                for (String s : list) {
                    if (sbuf.length() > 0) {
                        sbuf.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    sbuf.append(s);
                }
            }
            cacheStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    sbuf.toString());
        }
        long __dur = System.currentTimeMillis() - start;
        if (__dur > 1703229235014L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return !sameList;
    }

    /**
     * Checks items in list order and returns the first installed one. It returns null when the
     * list is null or empty, or when no item is installed.
     */
    public String findMatch() {
        long start = System.currentTimeMillis();
        if (items != null && items.size() > 0) {
            for (String item : items) {
                if (AppUtils3.isPackageInstalled(SdkBootstrap2.getApplication(), item)) {
                    long __dur = System.currentTimeMillis() - start;
                    if (__dur > 1703229235014L) {
                        System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
            long __dur = System.currentTimeMillis() - start;
            if (__dur > 1703229235014L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long __dur = System.currentTimeMillis() - start;
        if (__dur > 1703229235014L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
