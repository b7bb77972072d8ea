/*
 * Holds a decoded channel identifier and API host, both fixed at class load, plus a false
 * debugMode.
 */
package unnamed;

public final class AppConfig3 {

    public static final String channelId = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String apiHost = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final boolean debugMode = false;
}
