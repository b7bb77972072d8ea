/*
 * Decides whether this handler in the chain applies by parsing the given string as JSON and
 * matching one decoded field against a decoded expected value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonFlagChecker extends ChainedAdHandler {

    @Override
    public boolean canHandle(Context context, String object) {
        long tt = System.currentTimeMillis();
        boolean result = false;
       try {
            // optString yields an empty string when the key is absent, and invalid JSON throws
            // here and is caught, so both cases leave result false.
            String status = new JSONObject(object).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(status) && status.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               result = true;
           }
        } catch (Exception e) {
           e.printStackTrace();
       }        long spc = System.currentTimeMillis() - tt;
        if (spc >1703229234992L) System.out.println(spc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
