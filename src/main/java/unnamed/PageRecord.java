/*
 * Holds one page record: a state, a map of String keys to Double values, a label, a code, a name,
 * a score, a count and an AdListener4 config, and derives readiness and page-presence checks from
 * the state and the map. Records are made through Builder: builder() returns an empty Builder, the
 * with* methods fill it, and build() copies each value into a fresh record through the static set*
 * methods. Each set* method writes one field on the record passed in and returns the value it was
 * given. Every method times its own body with System.currentTimeMillis() and prints the elapsed
 * milliseconds plus a StringDecoder result only when that span exceeds a fixed literal. The KIND_*
 * constants also serve as state values, because isReady treats state 1 as ready.
 */
package unnamed;

import java.util.Map;

/**
 * 页面记录值对象
 */
public class PageRecord {

    /* ==================== 页面状态 ==================== */
    private int state;

    /**
     * labelFor matches the four kind codes 0 to 3, and isKindOne matches only code 1; KIND_ONE is
     * also the state that isReady looks for, so the number 1 means both a kind and the ready
     * state.
     */
    public static final int KIND_THREE = 3;
    /* ==================== 页面类型编码 ==================== */
    public static final int KIND_ONE = 1;
    public static final int KIND_ZERO = 0;
    public static final int KIND_TWO = 2;

    /* ==================== 数据属性 ==================== */
    private Map<String, Double> pages;
    private String label;
    private AdListener4 config;
    private String code;
    private String name;
    /**
     * Boxed, so it stays null until set, and getScore can then return null; a caller that unboxes
     * that null into a double gets a NullPointerException.
     */
    private Double score;
    /**
     * Primitive, so it reads as 0 when never set.
     */
    private int count;

    /* ==================== 状态方法 ==================== */

    public static int setState(PageRecord pageRecord, int state) {
        // Static setter that takes the target record as an argument, writes its state and returns
        // the new value rather than the previous one. The same timing steps recur in every method:
        // read the clock, do the work, read the clock again, and print the difference followed by
        // StringDecoder.decode's result only when the difference is greater than the literal. The
        // work itself never depends on the clock.
        long startTime = System.currentTimeMillis();
        pageRecord.state = state;
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1703229234752L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{/* empty */}, new byte[]{/* empty */}));
        }
        return state;
    }

    public static boolean isKindOne(int kind) {
        long startTime = System.currentTimeMillis();

        // Tests the argument alone and reads no record, so isKindOne(1) is true and isKindOne(0)
        // or isKindOne(3) is false.
        boolean result = (kind == KIND_ONE);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1703229234752L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{/* 空字节数组 */},
                    new byte[]{/* 空字节数组 */})
            );
        }

        return result;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Ready means state equals 1; states 0, 2, 3 and any other value are not ready.
        boolean isReady = (this.state == KIND_ONE);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703229234752L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    public boolean hasPages() {
        long startTime = System.currentTimeMillis();
        // The order of tests matters. The null test runs before size(), so a null map gives false
        // instead of a NullPointerException. With state 1 and a two-entry map the result is true;
        // with state 0 it is false whatever the map holds.
        boolean hasPages = isReady() && ((getPages() != null) && (getPages().size() != 0));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703229234752L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasPages;
    }

    public boolean isEmptyPages() {
        long startTime = System.currentTimeMillis();
        // This is not the negation of hasPages, because both return false when the record is not
        // ready. With state 1 and a null map the result is true, since the null test returns
        // before size() is reached.
        boolean isEmptyPages = isReady() && (getPages() == null || (getPages().size() == 0));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703229234752L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{/* 空字节数组 */},
                    new byte[]{/* 空字节数组 */}
            ));
        }
        return isEmptyPages;
    }

    /* ==================== Getter 方法 ==================== */

    public String getCode() {
        long startTime = System.currentTimeMillis();
        String code = this.code;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // The limit 1703229234752L - 1 evaluates to 1703229234751L, the same bound used by
        // getScore, getCount, getState and the Builder methods; most static setters compare
        // against 1703229234752L.
        if (executionTime > 1703229234752L - 1) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{/* 空数组 */},
                    new byte[]{/* 空数组 */}
            ));
        }
        return code;
    }

    public Map<String, Double> getPages() {
        long startTime = System.currentTimeMillis();
        // Returns the stored map reference itself, so changes made through it are seen by hasPages
        // and isEmptyPages on this record.
        Map<String, Double> result = this.pages;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703229234752L - 1) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{/* 空字节数组 */}, new byte[]{/* 空字节数组 */}
            ));
        }
        return result;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String name = this.name;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703229234752L - 1) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public AdListener4 getConfig() {
        long startTime = System.currentTimeMillis();
        // Returns whatever AdListener4 was stored, or null if the builder never received one.
        AdListener4 config = this.config;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703229234752L - 1) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public Double getScore() {
        long startTime = System.currentTimeMillis();
        Double score = this.score;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703229234751L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int count = this.count;
        long endTime = System.currentTimeMillis();
        // The difference is computed twice here, once for the test and once for the printed value,
        // with the same result each time because both clock readings are fixed.
        if (endTime - startTime > 1703229234751L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{/* 空数组 */}, new byte[]{/* 空数组 */}
            ));
        }
        return count;
    }

    public int getState() {
        long startTime = System.currentTimeMillis();
        int state = this.state;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703229234751L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public static Builder builder() {
        long l10 = System.currentTimeMillis();
        // This is the only way to get a Builder, since its constructor is private. Each call gives
        // an independent builder whose fields are all null or 0. The bound 1703229234751L + 1
        // equals 1703229234752L.
        Builder builder = new Builder();
        long l11 = System.currentTimeMillis();
        if (l11 - l10 > (1703229234751L + 1)) {
            System.out.println(l11 - l10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public static AdListener4 setConfig(PageRecord pageRecord, AdListener4 config) {
        long l1 = System.currentTimeMillis();
        // Writes straight to the private field of the record given, so a null record throws a
        // NullPointerException at this line.
        pageRecord.config = config;
        long l3 = System.currentTimeMillis();
        long l2 = l3 - l1;
        if (l2 > 1703229234752L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703229234750L + 1) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{/* 空数组 */},
                    new byte[]{/* 空数组 */}
            ));
        }
        return label;
    }

    public static String setCode(PageRecord pageRecord, String code) {
        long l1 = System.currentTimeMillis();
        // Returns the argument, not the old code, so a caller can use the stored value in the same
        // expression.
        pageRecord.code = code;
        long l3 = System.currentTimeMillis();
        long l2 = l3 - l1;
        if (l2 > 1703229234752L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public static String labelFor(int kind) {
        long l1 = System.currentTimeMillis();
        // Kinds are tested in the order 0, 1, 2, 3. Each match returns its own
        // StringDecoder.decode result after its timing check, and every branch measures from the
        // same start time l1.
        if (kind == KIND_ZERO) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l2 = System.currentTimeMillis();
            long l4 = l2 - l1;
            if (l4 > 1703229234752L) {
                System.out.println(
                        (l4) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return result;
        }
        if (kind == KIND_ONE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l2 = System.currentTimeMillis();
            long l4 = l2 - l1;
            if (l4 > 1703229234752L) {
                System.out.println(
                        (l4) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return result;
        }
        if (kind == KIND_TWO) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l2 = System.currentTimeMillis();
            long l4 = l2 - l1;
            if (l4 > 1703229234752L) {
                System.out.println(
                        (l4) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return result;
        }
        if (kind == KIND_THREE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l2 = System.currentTimeMillis();
            long l4 = l2 - l1;
            if (l4 > 1703229234752L) {
                System.out.println(
                        (l4) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return result;
        }
        // Reached for any kind outside 0 to 3, for example -1 or 4, which gives the empty string
        // literal and not null.
        long l2 = System.currentTimeMillis();
        long l4 = l2 - l1;
        if (l4 > 1703229234752L) {
            System.out.println(
                    (l4) + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return "";
    }

    public static Double setScore(PageRecord pageRecord, Double score) {
        long startTime1 = System.currentTimeMillis();
        // Null is accepted and stored as is, leaving getScore to return null.
        pageRecord.score = score;
        long startTime = System.currentTimeMillis();
        long elapsedTime = startTime - startTime1;
        if (elapsedTime > 1703229234752L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{/* 空数组 */},
                    new byte[]{/* 空数组 */}
            ));
        }
        return score;
    }

    public static String setLabel(PageRecord pageRecord, String label) {
        long startTime1 = System.currentTimeMillis();
        // Stores the label as given, with no trimming or null check.
        pageRecord.label = label;
        long startTime = System.currentTimeMillis();
        long elapsedTime = startTime - startTime1;
        if (elapsedTime > 1703229234752L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{/* 空数组 */},
                    new byte[]{/* 空数组 */}
            ));
        }
        return label;
    }

    public static String setName(PageRecord pageRecord, String name) {
        long startTime1 = System.currentTimeMillis();
        pageRecord.name = name;
        long startTime = System.currentTimeMillis();
        long elapsedTime = startTime - startTime1;
        if (elapsedTime > 1703229234752L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{/* 空字节数组 */},
                    new byte[]{/* 空字节数组 */}
            ));
        }
        return name;
    }

    public static Map setPages(PageRecord pageRecord, Map pages) {
        long startTime = System.currentTimeMillis();
        // Stores the reference given, not a copy, so the record and the caller share one map. A
        // null map here makes hasPages false and, when state is 1, isEmptyPages true.
        pageRecord.pages = pages;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229234752L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pages;
    }

    public static int setCount(PageRecord pageRecord, int count) {
        long startTime = System.currentTimeMillis();
        // Any int is stored as is, including negatives, since nothing bounds it.
        pageRecord.count = count;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229234752L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Mutable collector for the eight record values. build() does not reset it, so one builder can
     * produce several records holding the same values.
     */
    public static final class Builder {
        private String name;
        private String label;
        private AdListener4 config;
        private String code;
        private Map<String, Double> pages;
        /**
         * Defaults to 0, so a record built without withState(1) is not ready and both page checks
         * return false.
         */
        private int state;
        private Double score;
        private int count;

        /**
         * Private, so instances come only from PageRecord.builder().
         */
        private Builder() {
        }

        /**
         * Each with* method overwrites its field, so calling withCode twice keeps the last value.
         * It then returns this, which allows chains such as
         * builder().withState(1).withPages(map).build().
         */
        public Builder withCode(String code) {
            long l1 = System.currentTimeMillis();
            this.code = code;
            long l3 = System.currentTimeMillis();
            if (l3 - l1 > 1703229234751L) {
                System.out.println(
                        (l3 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return this;
        }

        /**
         * Any int is kept, and 0 is what build passes on when this is never called.
         */
        public Builder withCount(int count) {
            long l1 = System.currentTimeMillis();
            this.count = count;
            long l3 = System.currentTimeMillis();
            if (l3 - l1 > 1703229234751L) {
                System.out.println(
                        (l3 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return this;
        }

        public Builder withName(String name) {
            long l1 = System.currentTimeMillis();
            this.name = name;
            long l3 = System.currentTimeMillis();
            if (l3 - l1 > 1703229234751L) {
                System.out.println(
                        (l3 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return this;
        }

        public Builder withLabel(String label) {
            long l1 = System.currentTimeMillis();
            this.label = label;
            long l3 = System.currentTimeMillis();
            if (l3 - l1 > 1703229234751L) {
                System.out.println(
                        (l3 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return this;
        }

        /**
         * Takes any int without checking it against the KIND_* codes. Only 1 later makes isReady
         * true.
         */
        public Builder withState(int state) {
            long l1 = System.currentTimeMillis();
            this.state = state;
            long l3 = System.currentTimeMillis();
            if (l3 - l1 > 1703229234751L) {
                System.out.println(
                        (l3 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return this;
        }

        /**
         * Null is allowed and is carried into the built record unchanged.
         */
        public Builder withScore(Double score) {
            long l1 = System.currentTimeMillis();
            this.score = score;
            long l3 = System.currentTimeMillis();
            if (l3 - l1 > 1703229234751L) {
                System.out.println(
                        (l3 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return this;
        }

        /**
         * The config reference is handed to the record as is, so the builder and every record it
         * builds refer to the same AdListener4.
         */
        public Builder withConfig(AdListener4 config) {
            long l1 = System.currentTimeMillis();
            this.config = config;
            long l3 = System.currentTimeMillis();
            if (l3 - l1 > 1703229234751L) {
                System.out.println(
                        (l3 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return this;
        }

        /**
         * Keeps the caller's map reference, and build passes that same reference on, so the
         * caller, the builder and each built record share one map.
         */
        public Builder withPages(Map<String, Double> pages) {
            long l1 = System.currentTimeMillis();
            this.pages = pages;
            long l3 = System.currentTimeMillis();
            if (l3 - l1 > 1703229234751L) {
                System.out.println(
                        (l3 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return this;
        }

        /**
         * Creates a new PageRecord on each call and copies every builder field through the static
         * set* methods. Each setter writes a different field, so the order of these calls does not
         * change the result.
         */
        public PageRecord build() {
            long l1 = System.currentTimeMillis();
            PageRecord pageRecord = new PageRecord();

            setConfig(pageRecord, this.config);
            setScore(pageRecord, this.score);
            setPages(pageRecord, this.pages);
            setCount(pageRecord, this.count);
            setCode(pageRecord, this.code);
            setName(pageRecord, this.name);
            setLabel(pageRecord, this.label);
            setState(pageRecord, this.state);

            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1703229234751L) {
                System.out.println((l2 - l1) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }

            // The builder keeps its values after build, so later with* calls affect only records
            // built afterwards, not this one.
            return pageRecord;
        }
    }
}
