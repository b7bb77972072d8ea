package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A module that AdModuleRegistry creates from its registered class and starts with the Application.
 */
public interface AdModule {

    Application getApplication();

    void setApplication(Application application);

    Context getContext();

    /** AdModuleRegistry.init starts each module by handing it the Application. */
    default void init(Application application) {
        setApplication(application);
    }
}
