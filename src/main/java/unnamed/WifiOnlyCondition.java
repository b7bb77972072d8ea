/*
 * Reports whether the device is off Wi-Fi. onEvent refreshes a cached flag from the active
 * network, and isBlocked and isReady both return that same flag, which starts as true before the
 * first event.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WifiOnlyCondition extends AdListenerBase {
    private boolean notWifi = true;

    /**
     * Returns false when there is no active network or it isn't connected, so being offline counts
     * as not being on Wi-Fi.
     */
    private boolean hasWifiConnection() {
        Context context = ActivityTracker.getInstance().getContext();
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    @Override
    public boolean onEvent(UpdateInfo updateInfo) {
        notWifi = !hasWifiConnection();
        return notWifi;
    }

    @Override
    public boolean isBlocked() {
        return notWifi;
    }

    @Override
    public boolean isReady() {
        return notWifi;
    }
}
