/*
 * Models a three-level data tree: a Catalog holds two lists of Book, each Book holds a list of
 * Group, and each Group holds a list of Metrics plus a list of string tags. Every class is a
 * mutable bean. Fields start as null or zero and change only through setters, so no call order is
 * required. Equality, hashing and text output read fields through the getters and walk the nested
 * lists, so comparing two catalogs compares every Book, Group and Metrics below them. Every method
 * follows the same pattern: take a start time, do the work, then run a timing check on each exit
 * path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Every accessor measures its own run time and prints it past an unreachable threshold.
public class Catalog {
    /**
     * Binary literal for the value 2.
     */
    public static final int TYPE_BASIC = 0b10;
    /**
     * Binary literal for the value 5.
     */
    public static final int TYPE_EXTENDED = 0b101;
    /**
     * Stays null until setPrimaryItems is called; equals, hashCode and toString all handle the
     * null case.
     */
    private ArrayList<Book> primaryItems;
    /**
     * Same lifecycle as primaryItems. It is compared and hashed only after primaryItems.
     */
    private ArrayList<Book> secondaryItems;

    /**
     * Returns the stored list object itself. Anything a caller adds or removes is seen by this
     * catalog and changes its hashCode.
     */
    public ArrayList<Book> getSecondaryItems() {
        // The start time is taken before the field is read, so the measured span covers only the
        // read.
        long timestamp = System.currentTimeMillis();
        ArrayList<Book> secondaryItems = this.secondaryItems;
        // This is a wall-clock difference in milliseconds. It can be zero or, if the system clock
        // is moved back, negative; neither passes the strict greater-than test.
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1703229234757L) {
            // Prints the elapsed milliseconds followed by whatever StringDecoder.decode returns
            // for the two empty arrays passed here.
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secondaryItems;
    }

    /**
     * Like getSecondaryItems, this hands out the live list with no copy, and it may return null.
     */
    public ArrayList<Book> getPrimaryItems() {
        long timestamp = System.currentTimeMillis();
        ArrayList<Book> primaryItems = this.primaryItems;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1703229234757L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return primaryItems;
    }

    /**
     * Checks run in a fixed order: identity, type, canEqual, primaryItems, secondaryItems. The
     * first mismatch returns false. Every return is preceded by its own copy of the timing check,
     * so each exit path is measured.
     */
    @Override public boolean equals(Object object) {
        long timestamp = System.currentTimeMillis();
        // The identity shortcut keeps equals reflexive even when both lists are null, without
        // touching them.
        if (object == this) {
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234757L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(object instanceof Catalog)) {
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234757L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Catalog other = (Catalog) object;
        // Asking the other object whether it accepts this one keeps equals symmetric. If a
        // subclass overrides canEqual to require its own type, a plain Catalog compared with it
        // fails here in both directions.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234757L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The lists are read through the getters, not the fields, so a subclass that overrides a
        // getter changes what is compared.
        final ArrayList<Book> this$primaryItems = this.getPrimaryItems();
        final ArrayList<Book> other$primaryItems = other.getPrimaryItems();
        // Null-safe comparison: two nulls match, but null and an empty list do not.
        // ArrayList.equals pairs elements by position using Book.equals, so [a, b] and [b, a] are
        // unequal.
        if (this$primaryItems == null ? other$primaryItems != null : !this$primaryItems.equals(other$primaryItems)) {
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234757L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when the primary lists already match; the secondary lists follow the same
        // null and ordering rules.
        final ArrayList<Book> this$secondaryItems = this.getSecondaryItems();
        final ArrayList<Book> other$secondaryItems = other.getSecondaryItems();
        if (this$secondaryItems == null ? other$secondaryItems != null : !this$secondaryItems.equals(other$secondaryItems)) {
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234757L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Every check has passed. This final timing check runs on the success path before
        // returning true.
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1703229234757L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Uses the same two fields as equals, so equal catalogs produce equal hashes. Example with
     * both lists null: 43 + 59 = 102, then 102 * 59 + 43 = 6061.
     */
    @Override public int hashCode() {
        long timestamp = System.currentTimeMillis();
        final ArrayList<Book> $primaryItems = this.getPrimaryItems();
        // 43 stands in for a null list. Because each earlier result is multiplied by 59, swapping
        // the contents of the two lists usually changes the hash.
        int result = ($primaryItems == null ? 43 : $primaryItems.hashCode()) + 59;
        final ArrayList<Book> $secondaryItems = this.getSecondaryItems();
        // Int arithmetic wraps on overflow without an exception, so large list hashes still yield
        // some int.
        int result1 = result * 59 + ($secondaryItems != null ? $secondaryItems.hashCode() : 43);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1703229234757L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result1;
    }

    /**
     * Returns true for Catalog and any subclass instance. equals calls it on the other object, so
     * a subclass that narrows this test also narrows what counts as equal.
     */
    public boolean canEqual(Object object) {
        long timestamp = System.currentTimeMillis();
        boolean result = object instanceof Catalog;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1703229234757L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the given reference as-is and accepts null. Later changes to that list show up in
     * equals and hashCode.
     */
    public void setSecondaryItems(ArrayList<Book> secondaryItems) {
        long timestamp = System.currentTimeMillis();
        this.secondaryItems = secondaryItems;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1703229234757L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the caller's list with no copy or null check, like setSecondaryItems.
     */
    public void setPrimaryItems(ArrayList<Book> primaryItems) {
        long timestamp = System.currentTimeMillis();
        this.primaryItems = primaryItems;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1703229234757L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins decoded text pieces with the two lists. A null list is appended as "null" by string
     * concatenation. A non-null list uses ArrayList.toString, which calls Book.toString for each
     * element and so recurses into groups and metrics.
     */
    @Override public String toString() {
        long timestamp = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{}) + getPrimaryItems() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getSecondaryItems()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1703229234757L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Non-final nested class. Its equals therefore uses canEqual, unlike Group and Book, which are
     * final.
     */
    public static class Metrics {
        /**
         * Compared with Double.compare and hashed through its raw bit pattern, not with ==.
         */
        private double weight;
        private int rank;
        /**
         * Compared first in equals and forms the first term of hashCode.
         */
        private int count;
        private int index;

        /**
         * Returns a copy of the int field, so callers cannot change the stored rank through it.
         */
        public int getRank() {
            long timestamp = System.currentTimeMillis();
            int rank = this.rank;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rank;
        }

        public int getCount() {
            long timestamp = System.currentTimeMillis();
            int count = this.count;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return count;
        }

        public void setRank(int rank) {
            long timestamp = System.currentTimeMillis();
            this.rank = rank;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Order of checks: identity, type, canEqual, then count, rank, weight and index. The first
         * mismatch returns false.
         */
        @Override public boolean equals(Object object) {
            long timestamp = System.currentTimeMillis();
            if (object == this) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }
            // Also rejects null, since instanceof is false for it.
            if (!(object instanceof Metrics)) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            final Metrics other = (Metrics) object;
            // Same symmetry guard as in Catalog.equals. A subclass narrowing canEqual makes the
            // comparison fail from both sides.
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            // The fields are read through the getters, so overriding a getter in a subclass
            // changes what is compared.
            if (getCount() != other.getCount()) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            if (getRank() != other.getRank()) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            // This matches the bit-based hash, so equal objects hash alike.
            if (Double.compare(getWeight(), other.getWeight()) != 0) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            // index is checked last, after the weight comparison.
            if (getIndex() != other.getIndex()) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Folds count, rank, weight and index in the same order as equals. Example with all zero:
         * (0 + 59) * 59 + 0 = 3481; weight bits are 0, so (3481 * 59 + 0) * 59 + 0 = 12117361.
         */
        @Override public int hashCode() {
            long timestamp = System.currentTimeMillis();
            int result = (getCount() + 59) * 59 + getRank();
            // XORs the high and low 32 bits of the double's bit pattern into one int. For 0.0 the
            // result is 0; for -0.0 only the sign bit is set, giving Integer.MIN_VALUE.
            long weightBits = Double.doubleToLongBits(getWeight());
            // Any intermediate overflow wraps silently, which is acceptable for a hash.
            int result1 = (result * 59 + (int) (weightBits ^ weightBits >>> 32)) * 59 + getIndex();
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result1;
        }

        /**
         * Returns true for any Metrics or subclass instance. equals calls it on the other object,
         * not on this one.
         */
        public boolean canEqual(Object other) {
            long timestamp = System.currentTimeMillis();
            boolean result = other instanceof Metrics;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the stored double unchanged, including NaN or negative zero.
         */
        public double getWeight() {
            long timestamp = System.currentTimeMillis();
            double weight = this.weight;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return weight;
        }

        /**
         * Accepts any int with no range check. Changing it after the object sits in a hash-based
         * collection changes its hashCode.
         */
        public void setCount(int count) {
            long timestamp = System.currentTimeMillis();
            this.count = count;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores the value as given. NaN and -0.0 are kept and later affect equals and hashCode as
         * described there.
         */
        public void setWeight(double weight) {
            long timestamp = System.currentTimeMillis();
            this.weight = weight;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * No bounds check is made. The value takes part in equals, hashCode and toString.
         */
        public void setIndex(int index) {
            long timestamp = System.currentTimeMillis();
            this.index = index;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getIndex() {
            long timestamp = System.currentTimeMillis();
            int index = this.index;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return index;
        }

        /**
         * Emits count, rank, weight and index in that order, each followed by a decoded text
         * piece. The weight uses Java's standard double text, e.g. 1.0 for one.
         */
        @Override public String toString() {
            long timestamp = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getRank() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Final, so no subclass can exist. That is why its equals checks instanceof alone and has no
     * canEqual.
     */
    public static final class Group {
        /**
         * Compared third among the int fields in equals, after offset and limit.
         */
        private int size;
        private int limit;
        private int offset;
        /**
         * May be any List implementation. Comparison and hashing go through List.equals and
         * List.hashCode, which depend only on element order and content.
         */
        private List<String> tags;
        /**
         * Elements are compared with Metrics.equals and hashed with Metrics.hashCode.
         */
        private ArrayList<Metrics> metrics;

        /**
         * Returns the live list, or null if setMetrics was never called.
         */
        public ArrayList<Metrics> getMetrics() {
            long timestamp = System.currentTimeMillis();
            ArrayList<Metrics> metrics = this.metrics;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234755L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return metrics;
        }

        /**
         * Returns the stored tags list itself; a caller's change to it changes this group's
         * equality and hash.
         */
        public List<String> getTags() {
            long timestamp = System.currentTimeMillis();
            List<String> tags = this.tags;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234755L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tags;
        }

        /**
         * Keeps the reference given. Null is allowed and handled by equals, hashCode and toString.
         */
        public void setTags(List<String> tags) {
            long timestamp = System.currentTimeMillis();
            this.tags = tags;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234755L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Order of checks: identity, type, offset, limit, size, metrics, tags.
         */
        @Override public boolean equals(Object object) {
            long timestamp = System.currentTimeMillis();
            if (object == this) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234755L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }
            if (!(object instanceof Group)) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234755L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            final Group other = (Group) object;
            // The int fields are compared first, so a mismatch there returns before any list is
            // walked.
            if (getOffset() != other.getOffset()) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234755L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            if (getLimit() != other.getLimit()) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234755L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            if (getSize() != other.getSize()) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234755L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            final ArrayList<Metrics> this$metrics = getMetrics();
            final ArrayList<Metrics> other$metrics = other.getMetrics();
            // Null-safe list comparison. Non-null lists must match in size and in order, element
            // by element, through Metrics.equals.
            if (this$metrics == null ? other$metrics != null : !this$metrics.equals(other$metrics)) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234755L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            final List<String> this$tags = getTags();
            final List<String> other$tags = other.getTags();
            // Because List.equals is used, an ArrayList and another List type holding the same
            // strings in the same order compare equal. Case and order of tags matter.
            if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234755L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234755L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Example with offset, limit and size 0 and both lists null: ((0 + 59) * 59 + 0) * 59 + 0
         * = 205379, then 205379 * 59 + 43 = 12117404, then 12117404 * 59 + 43 = 714926879.
         */
        @Override public int hashCode() {
            long timestamp = System.currentTimeMillis();
            int result = ((getOffset() + 59) * 59 + getLimit()) * 59 + getSize();
            final ArrayList<Metrics> $metrics = getMetrics();
            int result1 = result * 59 + ($metrics == null ? 43 : $metrics.hashCode());
            final List<String> $tags = getTags();
            int result2 = result1 * 59 + ($tags != null ? $tags.hashCode() : 43);
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result2;
        }

        /**
         * The getters are what equals and hashCode read, so both see the current field values.
         */
        public int getOffset() {
            long timestamp = System.currentTimeMillis();
            int offset = this.offset;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234755L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return offset;
        }

        public int getSize() {
            long timestamp = System.currentTimeMillis();
            int size = this.size;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234755L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }

        /**
         * Stores any int. offset is the first field equals compares and the first term of
         * hashCode.
         */
        public void setOffset(int offset) {
            long timestamp = System.currentTimeMillis();
            this.offset = offset;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234755L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setLimit(int limit) {
            long timestamp = System.currentTimeMillis();
            this.limit = limit;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234755L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The list reference is stored directly. Mutating it after the group is in a hash set or
         * map changes its hashCode, and lookups for it can then miss.
         */
        public void setMetrics(ArrayList<Metrics> metrics) {
            long timestamp = System.currentTimeMillis();
            this.metrics = metrics;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234755L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * No check ties size to the length of metrics or tags; each is stored independently.
         */
        public void setSize(int size) {
            long timestamp = System.currentTimeMillis();
            this.size = size;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234755L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getLimit() {
            long timestamp = System.currentTimeMillis();
            int limit = this.limit;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234755L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limit;
        }

        /**
         * Emits offset, limit, size, metrics and tags with decoded pieces between them. The
         * metrics list expands through Metrics.toString, and a null list appears as "null".
         */
        @Override public String toString() {
            long timestamp = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getOffset() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getLimit() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSize() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getMetrics() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getTags()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Final class sitting between Catalog and Group. Its equals compares its groups deeply and
     * checks no type beyond instanceof.
     */
    public static final class Book {
        private int index;
        private String title;
        /**
         * Equality and hashing recurse through each Group and then each Metrics, so their cost
         * grows with the whole subtree.
         */
        private ArrayList<Group> groups;
        private String label;

        /**
         * Returns the stored reference, which may be null.
         */
        public String getTitle() {
            long timestamp = System.currentTimeMillis();
            String title = this.title;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return title;
        }

        public int getIndex() {
            long timestamp = System.currentTimeMillis();
            int index = this.index;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return index;
        }

        public void setTitle(String title) {
            long timestamp = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Order of checks: identity, type, index, groups, title, label. The groups list is
         * compared, with full recursion, before the two strings.
         */
        @Override public boolean equals(Object object) {
            long timestamp = System.currentTimeMillis();
            if (object == this) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }
            if (!(object instanceof Book)) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            final Book other = (Book) object;
            // A cheap int mismatch returns before any nested list is walked.
            if (getIndex() != other.getIndex()) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            final ArrayList<Group> this$groups = getGroups();
            final ArrayList<Group> other$groups = other.getGroups();
            // Null-safe. Two null lists match; otherwise each Group is compared in order through
            // Group.equals.
            if (this$groups == null ? other$groups != null : !this$groups.equals(other$groups)) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            final String this$title = getTitle();
            final String other$title = other.getTitle();
            // String.equals is case-sensitive, so titles differing only in letter case are
            // unequal.
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            final String this$label = getLabel();
            final String other$label = other.getLabel();
            // Same null-safe rule as for title: two null labels count as equal.
            if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1703229234756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Example with index 0 and all references null: 0 + 59 = 59, 59 * 59 + 43 = 3524, 3524 *
         * 59 + 43 = 207959, 207959 * 59 + 43 = 12269624.
         */
        @Override public int hashCode() {
            long timestamp = System.currentTimeMillis();
            int result = getIndex() + 59;
            final ArrayList<Group> $groups = getGroups();
            int result1 = result * 59 + ($groups == null ? 43 : $groups.hashCode());
            final String $title = getTitle();
            int result2 = result1 * 59 + ($title == null ? 43 : $title.hashCode());
            final String $label = getLabel();
            int result3 = result2 * 59 + ($label != null ? $label.hashCode() : 43);
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result3;
        }

        /**
         * Hands out the stored list with no copy.
         */
        public ArrayList<Group> getGroups() {
            long timestamp = System.currentTimeMillis();
            ArrayList<Group> groups = this.groups;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return groups;
        }

        /**
         * Stores the reference given, with no copy or null check.
         */
        public void setGroups(ArrayList<Group> groups) {
            long timestamp = System.currentTimeMillis();
            this.groups = groups;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Any int is accepted. It is the first field compared in equals.
         */
        public void setIndex(int index) {
            long timestamp = System.currentTimeMillis();
            this.index = index;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A null label is allowed; equals and hashCode handle it.
         */
        public void setLabel(String label) {
            long timestamp = System.currentTimeMillis();
            this.label = label;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getLabel() {
            long timestamp = System.currentTimeMillis();
            String label = this.label;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        }

        /**
         * Order in the text is groups, title, index, label, which differs from the field order.
         * Nested groups print through Group.toString, and null values print as "null".
         */
        @Override public String toString() {
            long timestamp = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getGroups() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1703229234756L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
