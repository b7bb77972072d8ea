/*
 * Forwards an event to the track provider from ComponentManager only when its id is in the fixed
 * whitelist; any other event is dropped.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 事件白名单拦截：
 */
public class WhitelistEventHandler implements AdProvider {
    private static final List<String> whitelist = Arrays.asList(new String[]{});

    @Override
    public void onEvent(Context context, String eventId, JSONObject jsonObject) {
        if (whitelist.contains(eventId)) {   // 仅转发白名单内的事件
            ComponentManager.Companion.getInstance().getTrackProvider().trackEvent(eventId, jsonObject);
        }
    }
}
