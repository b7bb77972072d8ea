package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The app's handler of the ad SDK's events (AdConfig3's event handler class, e.g. WhitelistEventHandler). */
public interface AdProvider {
    void onEvent(Context context, String eventId, JSONObject data);
}
