package unnamed;

/**
 * The update check (UpdateConfig's default: HttpUrlFetcher), run by TaskDispatcher.executeLight on UpdateConfig's
 * executor: fetches the check address, resolves the answer with the builder's AdResolver, asks its ItemProcessor
 * whether to offer it, and reports on the main thread: onCacheHit (an update), onStart2 (none) or onFailure.
 */
public abstract class LightTaskJob implements Runnable {
    public RequestBuilder2 request;
    private RequestCallback listener;

    public abstract String fetchBody(HttpRequestConfig config) throws Exception;

    public abstract boolean isCacheable();

    public final void bindRequest(RequestBuilder2 request) {
        this.request = request;
    }

    public final void setListener(RequestCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            String body = fetchBody(request.getUrl());
            final UpdateInfo info = request.getErrorHandler().resolve(body);
            final boolean offer = request.getExecutor().process(info);
            ActivityHandlers.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (offer) {
                        listener.onCacheHit(info);
                    } else {
                        listener.onStart2();
                    }
                }
            });
        } catch (final Throwable t) {
            ActivityHandlers.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(t);
                }
            });
        }
    }
}
