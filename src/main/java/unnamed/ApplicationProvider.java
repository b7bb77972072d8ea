package unnamed;

import android.app.Application;

/**
 * Holds the running Application and its build configuration; set first thing by the Application.
 * IntentHelper reads the application through getHolder().getContext().getApplicationInstance(),
 * AdConfig5 and CrashHandler the configuration through getInstance().getConfig().
 */
public final class ApplicationProvider {

    private static final ApplicationProvider INSTANCE = new ApplicationProvider();

    private Application application;
    private AppBuildConfig config;

    private ApplicationProvider() {
    }

    public static void init(Application application) {
        INSTANCE.application = application;
        INSTANCE.config = new AppBuildConfig(application);
    }

    public static ApplicationProvider getInstance() {
        return INSTANCE;
    }

    public static ApplicationProvider getHolder() {
        return INSTANCE;
    }

    public ApplicationProvider getContext() {
        return this;
    }

    public Application getApplicationInstance() {
        return application;
    }

    public Application getApplication() {
        return application;
    }

    public AppBuildConfig getConfig() {
        return config;
    }
}
