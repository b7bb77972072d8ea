/*
 * Captures one ad source's price, id, platform label, kind and priority as a value object. It is
 * filled either from an AdLoader or from an AdInfo2, with the kind and priority passed in for the
 * latter. The kind is held as one of four int constants, and the isType* predicates compare
 * against it. getSourceName tests those predicates in the order one, two, three, zero and takes a
 * label from StringDecoder. Because type is public and not final, every predicate and
 * getSourceName read its current value, not the one set at construction.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceState {
    /**
     * Kind codes stored in type; TYPE_ZERO is the fallback the loader constructor uses when no
     * kind check matches.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public final double ecpm;
    public final String adId;
    /**
     * Holds the loader's source name in the first constructor but the AdInfo2 slot id in the
     * second, so its content depends on how the object was built.
     */
    public final String platform;
    // One of the TYPE_* constants
    public int type;
    public final int priority;

    /**
     * Reads every field from the loader once, at construction time.
     */
    public AdSourceState(AdLoader loader) {
        this.ecpm = loader.getEcpm();
        this.adId = loader.getAdId();
        this.platform = loader.getSourceName();
        // Checks run primary, then secondary, then bidding, so a loader reporting more than one of
        // these gets the first match; for example a loader that is both primary and bidding
        // becomes TYPE_ONE.
        if (loader.isPrimaryKind()) {
            this.type = TYPE_ONE;
        } else if (loader.isSecondaryKind()) {
            this.type = TYPE_TWO;
        } else if (loader.isBiddingSource()) {
            this.type = TYPE_THREE;
        } else {
            this.type = TYPE_ZERO;
        }
        this.priority = loader.getPriority();
    }

    /**
     * Takes the kind directly, with no check that sourceType is one of the TYPE_* constants; a
     * value such as 7 makes every isType* predicate return false.
     */
    public AdSourceState(AdInfo2 adInfo2, int sourceType, int priority) {
        // Here ecpm comes from the AdInfo2 price and adId from its ad code.
        this.ecpm = adInfo2.getPrice();
        this.adId = adInfo2.getAdCode();
        this.platform = adInfo2.getSlotId();
        this.type = sourceType;
        this.priority = priority;
    }

    public boolean isTypeOne() {
        long startTime = System.currentTimeMillis();
        boolean result = this.type == TYPE_ONE;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // The result is computed before this elapsed-time comparison and returned unchanged either
        // way; the same pattern repeats in each method below.
        if (costTime > 1703229234726L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTypeTwo() {
        long startTime = System.currentTimeMillis();
        boolean result = this.type == TYPE_TWO;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234726L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTypeThree() {
        long startTime = System.currentTimeMillis();
        boolean result = this.type == TYPE_THREE;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234726L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTypeZero() {
        long startTime = System.currentTimeMillis();
        boolean result = this.type == TYPE_ZERO;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229234726L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a label string from StringDecoder for the current type, testing TYPE_ONE, TYPE_TWO,
     * TYPE_THREE and TYPE_ZERO in that order and stopping at the first match.
     */
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String result;
        if (isTypeOne()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234726L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isTypeTwo()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234726L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isTypeThree()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234726L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isTypeZero()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234726L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Reached only when type holds a value outside 0 to 3, which is possible through the
            // second constructor or by assigning the public field.
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229234726L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
