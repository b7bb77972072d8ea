/*
 * Holds static constants: ten strings decoded by StringDecoder.decode when the class is first
 * initialized, plus a fixed integer id and a debug flag set to false.
 */
package unnamed;

public final class AdConfig6 {

    public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * APP_ID is a compile-time constant, so code reading it gets the value inlined and does not
     * trigger this class's initialization.
     */
    public static final int APP_ID = 5000002;
    public static final String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Also a compile-time constant, inlined wherever it is read.
     */
    public static final boolean DEBUG = false;
    public static final String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
