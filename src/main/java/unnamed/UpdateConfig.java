package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Configuration class for the version update plugin
 */
public final class UpdateConfig {

    private AdDialogTask updateChecker;
    private DataProvider dataProvider;
    private BaseNotifier httpClient;
    private AdResolver updateParser;
    private DownloadListener downloadListener;
    private AdDialog installChecker;
    private DeviceIdCallback fileManager;
    private RequestCallback updateListener;
    private Class<? extends DownloadTask2> serviceClass;
    private ItemProcessor strategy;
    private FileTask downloader;
    private HttpRequestConfig checkEntity;
    private Class<? extends LightTaskJob> notificationClass;
    private ExecutorService executor;
    private AdListenerBase notificationProvider;
    private static UpdateConfig instance;

    public static UpdateConfig create() {
        return new UpdateConfig();
    }

    public static UpdateConfig getInstance() {
        if (instance == null) {
            instance = new UpdateConfig();
        }
        return instance;
    }

    /**
     * Config method for enable/disable the debug mode
     *
     * @param enabled True to enable the debug mode
     */
    public static void setDebug(boolean enabled) {
        UpdatePluginLogger.enabled = enabled;
    }

    /**
     * Set custom notification provider
     *
     * @param provider The custom notification provider
     * @return UpdateConfig
     */
    public UpdateConfig setNotificationProvider(AdListenerBase provider) {
        this.notificationProvider = provider;
        return this;
    }

    /**
     * Get the custom downloader
     *
     * @return FileTask
     */
    public FileTask getDownloader() {
        if (this.downloader == null) {
            this.downloader = new ApkVerifier();
        }
        return this.downloader;
    }

    /**
     * Get the custom update checker
     *
     * @return AdDialogTask
     */
    public AdDialogTask getUpdateChecker() {
        if (this.updateChecker == null) {
            this.updateChecker = new InstallConfirmDialog();
        }
        return this.updateChecker;
    }

    /**
     * Get the custom update listener
     *
     * @return RequestCallback
     */
    public RequestCallback getUpdateListener() {
        return this.updateListener;
    }

    /**
     * Get the custom data provider
     *
     * @return DataProvider
     */
    public DataProvider getDataProvider() {
        if (this.dataProvider == null) {
            this.dataProvider = new DiskCacheDirFactory();
        }
        return this.dataProvider;
    }

    /**
     * Set custom manager for downloaded file store
     *
     * @param manager The custom file manager
     * @return UpdateConfig
     */
    public UpdateConfig setFileManager(DeviceIdCallback manager) {
        this.fileManager = manager;
        return this;
    }

    /**
     * Set the configuration for check update
     *
     * @param entity The check entity
     * @return UpdateConfig
     */
    public UpdateConfig setCheckEntity(HttpRequestConfig entity) {
        this.checkEntity = entity;
        return this;
    }

    /**
     * Set custom http client for checking update
     *
     * @param client The custom http client
     * @return UpdateConfig
     */
    public UpdateConfig setHttpClient(BaseNotifier client) {
        this.httpClient = client;
        return this;
    }

    /**
     * Set custom update checker
     *
     * @param checker The custom update checker
     * @return UpdateConfig
     */
    public UpdateConfig setUpdateChecker(AdDialogTask checker) {
        this.updateChecker = checker;
        return this;
    }

    /**
     * Get the custom file manager for downloaded file store
     *
     * @return DeviceIdCallback
     */
    public DeviceIdCallback getFileManager() {
        if (this.fileManager == null) {
            this.fileManager = new DefaultFileManager();
        }
        return this.fileManager;
    }

    /**
     * Set custom updater checker for downloaded file before install
     *
     * @param checker The custom install checker
     * @return UpdateConfig
     */
    public UpdateConfig setInstallChecker(AdDialog checker) {
        this.installChecker = checker;
        return this;
    }

    /**
     * Get executor that able to use for async task
     *
     * @return ExecutorService
     */
    public ExecutorService getExecutor() {
        if (this.executor == null) {
            this.executor = Executors.newFixedThreadPool(2);
        }
        return this.executor;
    }

    /**
     * Set custom update parser
     *
     * @param parser The custom update parser
     * @return UpdateConfig
     */
    public UpdateConfig setUpdateParser(AdResolver parser) {
        this.updateParser = parser;
        return this;
    }

    /**
     * Set base url for check update
     *
     * @param url The url to check update
     * @return UpdateConfig
     */
    public UpdateConfig setCheckUrl(String url) {
        this.checkEntity = new HttpRequestConfig()
                .setUrl(url);
        return this;
    }

    /**
     * Set custom data provider
     *
     * @param provider The custom data provider
     * @return UpdateConfig
     */
    public UpdateConfig setDataProvider(DataProvider provider) {
        this.dataProvider = provider;
        return this;
    }

    /**
     * Get the custom notification provider
     *
     * @return AdDialog
     */
    public AdDialog getNotificationProvider() {
        if (this.installChecker == null) {
            this.installChecker = new UpdateDialog();
        }
        return this.installChecker;
    }

    /**
     * Get the notification class
     *
     * @return Class<? extends LightTaskJob>
     */
    public Class<? extends LightTaskJob> getNotificationClass() {
        if (this.notificationClass == null) {
            this.notificationClass = HttpUrlFetcher.class;
        }
        return this.notificationClass;
    }

    /**
     * Set custom notification class
     *
     * @param notificationClass The custom notification class
     * @return UpdateConfig
     */
    public UpdateConfig setNotificationClass(Class<? extends LightTaskJob> notificationClass) {
        this.notificationClass = notificationClass;
        return this;
    }

    /**
     * Get the custom http client for checking update
     *
     * @return BaseNotifier
     */
    public BaseNotifier getHttpClient() {
        if (this.httpClient == null) {
            this.httpClient = new RedownloadDialog();
        }
        return this.httpClient;
    }

    /**
     * Set service class that handling the download task in background
     *
     * @param serviceClass The service class
     * @return UpdateConfig
     */
    public UpdateConfig setServiceClass(Class<? extends DownloadTask2> serviceClass) {
        this.serviceClass = serviceClass;
        return this;
    }

    /**
     * Get the custom update parser
     *
     * @return AdResolver
     * @throws IllegalStateException UpdateParser not set
     */
    public AdResolver getUpdateParser() {
        if (this.updateParser == null) {
            throw new IllegalStateException("update parser is null");
        }
        return this.updateParser;
    }

    /**
     * Set custom download listener
     *
     * @param listener The custom download listener
     * @return UpdateConfig
     */
    public UpdateConfig setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
        return this;
    }

    /**
     * Get the custom update filter
     *
     * @return ItemProcessor
     */
    public ItemProcessor getStrategy() {
        if (this.strategy == null) {
            this.strategy = new VersionUpdateFilter();
        }
        return this.strategy;
    }

    /**
     * Get the custom download listener
     *
     * @return DownloadListener
     */
    public DownloadListener getDownloadListener() {
        return this.downloadListener;
    }

    /**
     * Set custom update listener
     *
     * @param listener The custom update listener
     * @return UpdateConfig
     */
    public UpdateConfig setUpdateListener(RequestCallback listener) {
        this.updateListener = listener;
        return this;
    }

    /**
     * Set custom downloader
     *
     * @param downloader The custom downloader
     * @return UpdateConfig
     */
    public UpdateConfig setDownloader(FileTask downloader) {
        this.downloader = downloader;
        return this;
    }

    /**
     * Set custom update filter
     *
     * @param strategy The custom update filter
     * @return UpdateConfig
     */
    public UpdateConfig setStrategy(ItemProcessor strategy) {
        this.strategy = strategy;
        return this;
    }

    /**
     * Get the custom notification provider
     *
     * @return AdListenerBase
     */
    public AdListenerBase getNotificationProviderInstance() {
        if (this.notificationProvider == null) {
            this.notificationProvider = new WifiOnlyCondition();
        }
        return this.notificationProvider;
    }

    /**
     * Get service class that handling the download task in background
     *
     * @return Class<? extends DownloadTask2>
     */
    public Class<? extends DownloadTask2> getServiceClass() {
        if (this.serviceClass == null) {
            this.serviceClass = DefaultServiceClass.class;
        }
        return this.serviceClass;
    }

    /**
     * Get the check entity configuration
     *
     * @return HttpRequestConfig
     * @throws IllegalArgumentException url not set
     */
    public HttpRequestConfig getCheckEntity() {
        if (this.checkEntity == null || TextUtils.isEmpty(this.checkEntity.getUrl())) {
            throw new IllegalArgumentException("Do not set url in CheckEntity");
        }
        return this.checkEntity;
    }
}
