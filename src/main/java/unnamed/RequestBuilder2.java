/*
 * Collects the parts of a periodic update or download job, falling back to defaults from an
 * UpdateConfig for anything the caller did not set. Setters return the builder for chaining. Most
 * getters fetch the factory default on first call and keep it in the field, so later changes to
 * the factory are not seen. The config object is created with the factory's two listeners and
 * handed out through two getters under different types. execute starts the job's task with a delay
 * and passes the builder to TaskDispatcher, while submit only dispatches.
 */
package unnamed;

public class RequestBuilder2 {
    private DataProvider params;
    private FileTask targetClass;
    private Class<? extends LightTaskJob> handlerClass;
    private Class<? extends DownloadTask2> cacheTargetClass;
    private AdDialogTask listener;
    private AdDialog encoder;
    private AdResolver errorHandler;
    private AdListenerBase parser;
    private ItemProcessor executor;
    private RequestConfig config;
    private UpdateConfig factory;
    private HttpRequestConfig url;
    private PeriodicUpdateTask task;
    private DeviceIdCallback callback;
    private BaseNotifier storage;

    /**
     * Set to true only inside execute; finishIfRunning reads it to decide whether to cancel the
     * task.
     */
    private boolean running;

    public boolean isRunning() {
        return running;
    }

    public void finishIfRunning(){
        if(running){
            task.cancelRestart();
        }
    }

    /**
     * Uses the UpdateConfig singleton as the source of defaults; forFactory lets a caller supply
     * another.
     */
    public static RequestBuilder2 create() {
        return forFactory(UpdateConfig.getInstance());
    }

    public static RequestBuilder2 forFactory(UpdateConfig factory) {
        return new RequestBuilder2(factory);
    }

    /**
     * The config starts with the factory's listeners, so it is usable even if setConfig and
     * setConfigHandler are never called.
     */
    private RequestBuilder2(UpdateConfig factory) {
        this.factory = factory;
        config = new RequestConfig();
        config.setUpdateListener(factory.getUpdateListener());
        config.setDownloadListener(factory.getDownloadListener());
    }

    public AdListenerBase getParser() {
        if(parser == null){
            return parser = factory.getNotificationProviderInstance();
        }
        return parser;
    }

    public RequestBuilder2 setHandlerClass(Class<? extends LightTaskJob> handlerClass) {
        this.handlerClass = handlerClass;
        return this;
    }

    public RequestBuilder2 setParser(AdListenerBase parser) {
        this.parser = parser;
        return this;
    }

    public ItemProcessor getExecutor() {
        if (executor == null) {
            executor = factory.getStrategy();
        }
        return executor;
    }

    public RequestBuilder2 setCallback(DeviceIdCallback callback) {
        this.callback = callback;
        return this;
    }

    public RequestBuilder2 setExecutor(ItemProcessor executor) {
        this.executor = executor;
        return this;
    }

    /**
     * 未设置时返回工厂的默认值，但不保存
     */
    public FileTask getCachePolicy() {
        return targetClass == null?
                factory.getDownloader():targetClass;
    }

    public RequestBuilder2 setCachePolicy(FileTask targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public DataProvider getParams() {
        if (params == null) {
            params = factory.getDataProvider();
        }
        return params;
    }

    public RequestBuilder2 setUrl(HttpRequestConfig url) {
        this.url = url;
        return this;
    }

    public RequestBuilder2 setListener(AdDialogTask listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder2 setParams(DataProvider params) {
        this.params = params;
        return this;
    }

    public RequestBuilder2 setTask(PeriodicUpdateTask task) {
        this.task = task;
        return this;
    }

    public RequestBuilder2 setTargetClass(Class<? extends DownloadTask2> target) {
        this.cacheTargetClass = target;
        return this;
    }

    /**
     * Replaces any earlier url, including one set by setUrl, with a new config holding only this
     * string.
     */
    public RequestBuilder2 setUrlFrom(String url){
        this.url = new HttpRequestConfig()
                .setUrl(url);
        return this;
    }

    /**
     * Order matters: the task (a new StubAdListener if none was set) is started with this builder
     * and the delay, stored in config and marked running, and only then is the builder dispatched,
     * so the dispatched work finds the task already in place.
     */
    public void execute(long delay) {
        PeriodicUpdateTask task = getTask();
        task.start(this,delay);
        config.setTask(task);
        running = true;
        TaskDispatcher.getInstance().executeLight(this);
    }

    /**
     * Dispatches without starting a task or setting running, so finishIfRunning does nothing for a
     * builder that was only submitted.
     */
    public void submit(){
        TaskDispatcher.getInstance().executeLight(this);
    }

    public PeriodicUpdateTask getTask() {
        if(task == null){
            task = new StubAdListener();
        }
        return task;
    }


    public RequestCallback getConfig() {
       return config;
    }

    /**
     * Passing null restores the factory's update listener instead of clearing it; setConfigHandler
     * follows the same rule for the download listener.
     */
    public RequestBuilder2 setConfig(RequestCallback listener) {
        if(listener == null){
            config.setUpdateListener(factory.getUpdateListener());
        }else {
            config.setUpdateListener(listener);
        }

        return this;
    }

    public RequestBuilder2 setConfigHandler(DownloadListener taskHandler) {
        if(taskHandler == null){
            config.setDownloadListener(factory.getDownloadListener());
        }else {
            config.setDownloadListener(taskHandler);
        }
        return this;
    }

    public HttpRequestConfig getUrl() {
        if(url == null){
            url = factory.getCheckEntity();
        }
        return url;
    }

    /**
     * Returns the same config object as getConfig, seen as a DownloadListener.
     */
    public DownloadListener getHeaderConfig() {
        return config;
    }

    public BaseNotifier getStorage() {
        if(storage == null){
            storage = factory.getHttpClient();
        }
        return storage;
    }

    public RequestBuilder2 setStorage(BaseNotifier storage) {
        this.storage = storage;
        return this;
    }

    public AdDialogTask getListener() {
        if(listener == null){
            listener = factory.getUpdateChecker();
        }
        return listener;
    }

    public RequestBuilder2 setErrorHandler(AdResolver errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public final UpdateConfig getFactory() {
        return factory;
    }

    /**
     * Caches the factory's value in the field on first call. If the factory returns null, it is
     * asked again on the next call.
     */
    public Class<? extends DownloadTask2> getTargetClass() {
        return cacheTargetClass == null?cacheTargetClass = factory.getServiceClass() : cacheTargetClass;
    }

    public DeviceIdCallback getCallback() {
        if(callback == null){
            callback = factory.getFileManager();
        }

        return callback;
    }

    public Class<? extends LightTaskJob> getHandlerClass() {
        return handlerClass == null?
                handlerClass = factory.getNotificationClass():handlerClass;
    }

    public AdDialog getEncoder() {
        return encoder == null?
                encoder = factory.getNotificationProvider():encoder;
    }

    public RequestBuilder2 setEncoder(AdDialog encoder) {
        this.encoder = encoder;
        return this;
    }

    public AdResolver getErrorHandler() {
        return errorHandler == null?
                errorHandler = factory.getUpdateParser():errorHandler;
    }
}
