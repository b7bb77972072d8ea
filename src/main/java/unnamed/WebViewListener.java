package unnamed;

/**
 * The listener a {@link WebViewRef} holds weakly beside its WebView.
 */
public interface WebViewListener {
}
