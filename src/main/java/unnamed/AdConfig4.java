/*
 * Holds fixed constants for one ad setup: a disabled debug flag, a numeric ad id, and three
 * strings decoded once at class initialization.
 */
package unnamed;

public final class AdConfig4 {
    public static final boolean DEBUG = false;
    public static final int AD_ID = 3000001;
    public static final String CONFIG_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
