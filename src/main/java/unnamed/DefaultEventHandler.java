/*
 * Implements AdProvider's onEvent as a no-op: the context, event name and JSON payload are
 * ignored, and only the self-timing check runs.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class DefaultEventHandler implements AdProvider {
    @Override
    public void onEvent(Context context, String str, JSONObject json) {
        long start = System.currentTimeMillis();
        long __dur = System.currentTimeMillis() - start;
        if (__dur > 1703229235377L)
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
