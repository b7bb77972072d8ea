package unnamed;

/**
 * Keeps the web view's user agent once a web view has been set up.
 */
public class UserAgentStore {
    private static volatile String userAgent;

    public static void setUserAgent(String ua) {
        userAgent = ua;
    }

    public static String getUserAgent() {
        return userAgent;
    }
}
