/*
 * Holds fixed settings: a debug flag set off, a port of 30011, and three text values produced by
 * StringDecoder.decode when the class loads.
 */
package unnamed;

public final class AppConfig4 {
    public static final boolean DEBUG = false;
    public static final String CONFIG_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int PORT = 30011;
}
