/*
 * Holds compile-time constants: a debug flag set to false and two strings built by StringDecoder
 * when the class initializes.
 */
package unnamed;

public final class AppConfig7 {
    public static final boolean DEBUG_ENABLED = false;
    public static final String CIPHER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CIPHER_IV = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
