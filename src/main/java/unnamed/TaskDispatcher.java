/*
 * A lazily created singleton that wires a request to a job and submits it. Each method builds a
 * listener proxy, creates the job class named by the request through its no-argument constructor,
 * and binds the request and listener to it. It then hands the job to the executor obtained from
 * the request's factory. If the class cannot be instantiated, the failure is rethrown as a
 * RuntimeException naming that class.
 */
package unnamed;

public final class TaskDispatcher {

    private TaskDispatcher() {

    }

    private static TaskDispatcher instance;

    public static TaskDispatcher getInstance() {
        // The instance is created on the first call and reused afterwards.
        if (instance == null) {
            instance = new TaskDispatcher();
        }
        return instance;
    }

    /**
     * 创建任务并交给执行器启动
     *
     * @param task
     * @param request
     */
    public void execute2(UpdateInfo task, RequestBuilder2 request) {

        DownloadListenerProxy listenerProxy = new DownloadListenerProxy();

        listenerProxy.setRequest(request);
        listenerProxy.setTask(task);

        DownloadTask2 handler;

        try {
            // 从request中拿到实际的执行任务
            handler = (DownloadTask2) request.getTargetClass().newInstance();
        } catch (Exception e) {
            // 抛出异常
            throw new RuntimeException(String.format("Could not create instance for %s", request.getTargetClass().getCanonicalName()), e);
        }


        handler.setDownloadRequest(task);

        //绑定下载器
        handler.setDownloader(request);


        //绑定监听
        handler.setListener(listenerProxy);

        // 启动任务
        request.getFactory().getExecutor().execute(handler);

    }

    /**
     * 创建轻量任务并交给执行器启动
     *
     * @param request
     */
    public void executeLight(RequestBuilder2 request) {

        AdListenerProxy listenerProxy = new AdListenerProxy();

        listenerProxy.bind(request);
        // onFinish is called on the proxy right after binding, before the job is even created.
        listenerProxy.onFinish();

        LightTaskJob handler;

        try {
            // 从request中拿到实际的执行任务
            handler = (LightTaskJob) request.getHandlerClass().newInstance();
        } catch (Exception e) {
            // 抛出异常
            throw new RuntimeException(String.format("Could not create instance for %s", request.getHandlerClass().getCanonicalName()), e);
        }


        handler.bindRequest(request);


        // 设置回调
        handler.setListener(listenerProxy);


        // 启动任务
        request.getFactory().getExecutor().execute(handler);

    }


}
