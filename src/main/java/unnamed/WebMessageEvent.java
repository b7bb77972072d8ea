package unnamed;

/**
 * An EventBus message from a web page: its kind and its JSON text (WebViewHelper.postEvent).
 */
public class WebMessageEvent {
    public final int what;
    public final String json;

    public WebMessageEvent(int what, String json) {
        this.what = what;
        this.json = json;
    }
}
