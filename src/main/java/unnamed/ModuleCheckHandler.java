package unnamed;

import android.content.Context;

/**
 * The chain's module check: while the app's config module (AppConfig6) is not registered, the message stops
 * here, since the handlers after it open the app's pages that the module names.
 */
public class ModuleCheckHandler extends ChainedAdHandler {

    @Override
    public boolean canHandle(Context context, String json) {
        return AdModuleRegistry.getInstance(AppConfig6.class) == null;
    }
}
