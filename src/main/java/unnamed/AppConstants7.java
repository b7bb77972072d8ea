/*
 * Holds app-wide constants: a debug switch fixed to off, three strings produced by StringDecoder
 * when the class loads, and a default port.
 */
package unnamed;

public final class AppConstants7 {

    public static final boolean debugEnabled = false;

    public static final String stringConstantA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstantB = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConstantC = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int defaultPort = 30011;
}
