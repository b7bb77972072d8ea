/*
 * Holds app-wide constants: a disabled debug flag, request code 30001, and three strings computed
 * once by StringDecoder.decode at class initialization.
 */
package unnamed;

public final class AppConstants {
    public static final String encodedTagA = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG_ENABLED = false;
    public static final int REQUEST_CODE = 30001;
    public static final String encodedTagB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedTagC = StringDecoder.decode(new byte[]{}, new byte[]{});

}
