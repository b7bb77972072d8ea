/*
 * A plain state holder for one ad slot: timing values (timestamp, duration), layout values (level,
 * offset, size), a title, an ItemRecord callback, three flags and a per-instance AdStatInfo. Every
 * getter and setter wraps its single field access in a pair of System.currentTimeMillis() reads
 * and prints only when the elapsed time passes a fixed threshold, so the field access itself is
 * unchanged. equals, hashCode and toString all cover the same ten fields in the same order and
 * leave statInfo out. No method validates input, and only enabled is volatile.
 */
package unnamed;

public class AdSlotState {
    /**
     * Both longs are stored as given, with no unit or range checks; equals compares them exactly
     * and hashCode folds each into 32 bits.
     */
    private long timestamp;
    private long duration;

    private int level;

    private int offset;

    private String title;

    /**
     * May be null; equals compares it through ItemRecord's own equals, hashCode uses its hashCode,
     * and toString concatenates it.
     */
    private ItemRecord callback;

    /**
     * The only volatile field, so a write through setEnabled on one thread is seen by later
     * isEnabled reads on another; the other fields have no such guarantee.
     */
    private volatile boolean enabled;

    /**
     * Plain boolean, written only through setVisible and read only through isVisible.
     */
    private boolean visible;
    private boolean loaded;
    private int size;
    /**
     * Created once per instance and never replaced; getStatInfo hands out this same object, so
     * callers change it in place. It takes no part in equals, hashCode or toString, so two slots
     * whose stats differ can still be equal.
     */
    private final AdStatInfo statInfo = new AdStatInfo();

    public AdStatInfo getStatInfo() {
        return statInfo;
    }

    public void setLevel(int level) {
        // The timing pattern used in every accessor: read the clock, do the single field access,
        // read the clock again. The assignment happens whatever the timing branch does.
        long tt_start = System.currentTimeMillis();
        this.level = level;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        // The print runs only when the elapsed milliseconds exceed 1703229234953; below that, the
        // method does nothing besides the assignment.
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is accepted, including zero and negatives; the value feeds equals, hashCode and
     * toString unchanged.
     */
    public void setSize(int size) {
        long tt_start = System.currentTimeMillis();
        this.size = size;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference or null if setCallback was never called or was given null.
     */
    public ItemRecord getCallback() {
        long tt_start = System.currentTimeMillis();
        ItemRecord ob = this.callback;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }

    /**
     * Keeps the reference itself, so later changes to that ItemRecord also change this object's
     * equals and hashCode results.
     */
    public void setCallback(ItemRecord callback) {
        long tt_start = System.currentTimeMillis();
        this.callback = callback;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No range check; the offset is compared and hashed as a plain int.
     */
    public void setOffset(int offset) {
        long tt_start = System.currentTimeMillis();
        this.offset = offset;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 until setLevel is called, since int fields start at zero.
     */
    public int getLevel() {
        long tt_start = System.currentTimeMillis();
        int ob = this.level;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }

    /**
     * Plain write; unlike setEnabled it gives no cross-thread visibility guarantee.
     */
    public void setVisible(boolean visible) {
        long tt_start = System.currentTimeMillis();
        this.visible = visible;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getOffset() {
        long tt_start = System.currentTimeMillis();
        int ob = this.offset;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }

    /**
     * Null is allowed: equals treats two null titles as equal and hashCode substitutes 43 for a
     * null title.
     */
    public void setTitle(String title) {
        long tt_start = System.currentTimeMillis();
        this.title = title;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Field-by-field equality over the same ten fields hashCode uses, returning false at the first
     * mismatch and ignoring statInfo.
     */
    @Override
    public boolean equals(Object o) {
        long tt_start = System.currentTimeMillis();
        // Identity shortcut: the same reference is always equal, with no field reads.
        if (o == this) {
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229234953L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Rejects null and any non-AdSlotState, since instanceof is false for null.
        if (!(o instanceof AdSlotState)) {
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229234953L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdSlotState other = (AdSlotState) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse equality and keep the check symmetric.
        if (!other.canEqual(this)) {
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229234953L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Primitive fields are checked before the object fields, so the equals calls on title and
        // callback run only when every number and flag already matches.
        if (this.getTimestamp() != other.getTimestamp()) {
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229234953L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getDuration() != other.getDuration()) {
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229234953L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229234953L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getOffset() != other.getOffset()) {
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229234953L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The three flags are compared by value; enabled is read through its volatile field, so
        // the result reflects the latest write.
        if (this.isEnabled() != other.isEnabled()) {
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229234953L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isLoaded() != other.isLoaded()) {
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229234953L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229234953L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSize() != other.getSize()) {
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229234953L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Null-safe check: both null counts as equal, exactly one null as unequal, otherwise
        // String.equals decides.
        final String this$title = this.getTitle();
        final String other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229234953L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same null-safe rule as the title, with ItemRecord.equals deciding when both are present.
        final ItemRecord this$callback = this.getCallback();
        final ItemRecord other$callback = other.getCallback();
        if (this$callback == null ? other$callback != null : !this$callback.equals(other$callback)) {
            long tt_end = System.currentTimeMillis();
            long tt = tt_end - tt_start;
            if (tt > 1703229234953L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when all ten fields match.
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Mixes the same fields equals compares, so equal objects get equal hashes. Because every
     * field is mutable, changing one after the object is stored as a key in a hash-based
     * collection changes its hash.
     */
    @Override
    public int hashCode() {
        long tt_start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final long $timestamp = this.getTimestamp();
        // The high 32 bits are XORed into the low 32 before the cast. For example, 0x100000002
        // becomes 1 ^ 0x100000002 = 0x100000003, which casts to 3.
        result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
        final long $duration = this.getDuration();
        result = result * PRIME + (int) ($duration >>> 32 ^ $duration);
        // Each step multiplies the running result by 59 and adds the next field; int overflow
        // wraps silently, which is normal here.
        result = result * PRIME + this.getLevel();
        result = result * PRIME + this.getOffset();
        // Flags add a fixed 79 for true or 97 for false, so flipping one flag changes the hash.
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + (this.isLoaded() ? 79 : 97);
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + this.getSize();
        final String $title = this.getTitle();
        // A null title or callback adds 43 instead of calling hashCode, so nulls cannot throw
        // here.
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final ItemRecord $callback = this.getCallback();
        result = result * PRIME + ($callback == null ? 43 : $callback.hashCode());
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoaded() {
        long tt_start = System.currentTimeMillis();
        boolean ob = this.loaded;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }

    /**
     * Accepts any AdSlotState, including subclasses; equals calls it on the other operand.
     */
    public boolean canEqual(final Object other) {
        long tt_start = System.currentTimeMillis();
        boolean ob = other instanceof AdSlotState;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }

    /**
     * Returns 0 until setTimestamp is called.
     */
    public long getTimestamp() {
        long tt_start = System.currentTimeMillis();
        long ob = this.timestamp;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }

    public long getDuration() {
        long tt_start = System.currentTimeMillis();
        long ob = this.duration;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }

    public boolean isVisible() {
        long tt_start = System.currentTimeMillis();
        boolean ob = this.visible;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }

    public void setLoaded(boolean loaded) {
        long tt_start = System.currentTimeMillis();
        this.loaded = loaded;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volatile write; pairs with the read in isEnabled.
     */
    public void setEnabled(boolean b) {
        long tt_start = System.currentTimeMillis();
        this.enabled = b;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long tt_start = System.currentTimeMillis();
        String ob = this.title;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }

    public void setDuration(long duration) {
        long tt_start = System.currentTimeMillis();
        this.duration = duration;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimestamp(long timestamp) {
        long tt_start = System.currentTimeMillis();
        this.timestamp = timestamp;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volatile read of the flag set by setEnabled.
     */
    public boolean isEnabled() {
        long tt_start = System.currentTimeMillis();
        boolean ob = this.enabled;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }

    public int getSize() {
        long tt_start = System.currentTimeMillis();
        int ob = this.size;
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }

    /**
     * Builds a text form by alternating decoded label strings with the field values, in the same
     * order hashCode uses after the two longs. Null title or callback appear as "null", following
     * Java string concatenation.
     */
    @Override
    public String toString() {
        long tt_start = System.currentTimeMillis();
        // The decoded labels come first in each pair and a final decoded string closes the text;
        // statInfo is not included.
        String ob = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDuration()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOffset()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCallback()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isLoaded()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isVisible()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long tt_end = System.currentTimeMillis();
        long tt = tt_end - tt_start;
        if (tt > 1703229234953L) {
            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }
}
