/*
 * Holds a set of string constants, each computed by StringDecoder.decode from a pair of byte
 * arrays. The calls run in field order when the class is first initialized, so each decode happens
 * once per class load and every reader then shares the stored result. The fields fall into three
 * groups: fixed fields, fields that can be reassigned, and constants on a nested interface.
 */
package unnamed;

public class EncodedStrings3 {
    /**
     * Fields 01 to 50 are static final, so their values cannot change after class initialization.
     * If any decode call in this block throws, the whole class fails to initialize and later uses
     * of it fail as well, not just the one field.
     */
    public static final String ENCODED_01 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_02 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_03 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_04 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_05 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_06 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_07 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_08 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_09 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_10 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_11 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_12 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_13 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_14 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_15 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_16 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_17 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_18 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_19 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_20 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_21 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_22 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_23 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_24 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_25 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_26 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_27 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_28 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_29 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_30 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_31 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_32 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_33 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_34 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_35 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_36 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_37 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_38 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_39 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_40 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_41 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_42 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_43 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_44 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_45 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_46 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_47 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_48 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_49 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENCODED_50 = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Fields 51 to 61 are static but not final, so any code with access can reassign them after
     * initialization. Readers see whatever value was stored last, and this class adds no
     * synchronization around those writes.
     */
    public static String ENCODED_51 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static String ENCODED_52 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static String ENCODED_53 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static String ENCODED_54 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static String ENCODED_55 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static String ENCODED_56 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static String ENCODED_57 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static String ENCODED_58 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static String ENCODED_59 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static String ENCODED_60 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static String ENCODED_61 = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Fields declared in an interface are implicitly public static final, so these two behave like
     * the fixed fields above. Their values are not compile-time constants, so they are decoded
     * when the nested interface itself is first initialized, separately from the outer class.
     */
    public interface NestedEncodedStrings {
        public static final String ENCODED_A = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String ENCODED_B = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
