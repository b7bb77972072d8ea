package unnamed;

import android.content.Context;

/**
 * What the ad SDK asks of the host app (registered by ClassPairRegistry as AppInitDelegate):
 * the values EventReporter2 adds to its reports, the user's city and an update check.
 */
public interface ModuleHook extends AdModule {

    int getTimeValue(Context context);

    int getExtraValue(Context context);

    String getUserCity();

    void checkUpdate(Context context, BidCallback<Boolean> callback);
}
