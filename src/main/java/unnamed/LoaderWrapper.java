/*
 * Wraps an AdLoader so loaders can be sorted by eCPM, highest first, and printed with their
 * position id, unique key, priority, source type and weight. compareTo casts its argument and
 * delegates to compareEcpm, so comparing against any other type throws ClassCastException.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderWrapper implements Comparable {
    public final AdLoader loader;

    public LoaderWrapper(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object obj) {
        long tt = System.currentTimeMillis();
        int rtv = compareEcpm((LoaderWrapper) obj);
        long spc = System.currentTimeMillis() - tt;
        if (spc >1703229234935L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rtv;
    }

    /**
     * Descending order: the wrapper with the higher eCPM returns -1 so it sorts first; for example
     * 2.5 against 1.0 gives -1 and 1.0 against 2.5 gives 1.
     */
    public int compareEcpm(LoaderWrapper other) {
        long tt = System.currentTimeMillis();
        AdLoader adLoader = loader;
        AdLoader adLoader2 = other.loader;
        // The same loader instance on both sides returns 0 without reading eCPM.
        if (adLoader == adLoader2) {
            long spc = System.currentTimeMillis() - tt;
            if (spc >1703229234935L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        double ecpm = adLoader.getEcpm();
        double otherEcpm = adLoader2.getEcpm();

        if (ecpm > otherEcpm) {

            long spc = System.currentTimeMillis() - tt;
            if (spc >1703229234935L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;

        }
        if (ecpm < otherEcpm) {

            long spc = System.currentTimeMillis() - tt;
            if (spc >1703229234935L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;

        }
        // Reached on equal eCPM, and also when either side is NaN, since both comparisons above
        // are then false.
        long spc = System.currentTimeMillis() - tt;
        if (spc >1703229234935L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    @Override
    public String toString() {
        long tt = System.currentTimeMillis();
        // Interleaves decoded labels with the loader's fields and closes with a brace; getSource
        // must return non-null here or this line throws.
        String rtv = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUniqueKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + "}";
        long spc = System.currentTimeMillis() - tt;
        if (spc >1703229234935L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rtv;
    }
}
