package unnamed;

/**
 * What a QuanWebView is set up with: the page address and whether web contents debugging is on.
 */
public class WebViewConfig {
    public final String url;
    public final boolean debug;

    public WebViewConfig(String url, boolean debug) {
        this.url = url;
        this.debug = debug;
    }
}
