/*
 * Groups fixed app settings: a numeric appId, plus an app key, secret and server URL that are each
 * decoded once at class load, and a compile-time false debugMode.
 */
package unnamed;

/**
 * ========================================
 * 应用常量
 * ========================================
 */
public final class AppConstants3 {

    public static final int appId = 30011;

    public static final String appKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String appSecret = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String serverUrl = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final boolean debugMode = false;
}
