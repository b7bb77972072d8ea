/*
 * Static constants: three strings decoded at class initialization, a debug flag fixed to false and
 * an integer version code.
 */
package unnamed;

public final class AppConstants9 {

    public static final String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 30002;
}
