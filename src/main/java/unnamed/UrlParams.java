/*
 * Merges a map of parameters into a url's query string. A key whose current value is non-empty is
 * rewritten in place with a regex replace, and every other key is appended with Uri.Builder, which
 * encodes it.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParams {

    // Replaces the value of a query parameter that is already present in the url.
    private static String replaceQueryValue(String url, String key, String value) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            // key is concatenated into the pattern as is, and value into the replacement string,
            // so regex metacharacters and the replaceAll specials $ and \ take effect; value is
            // not URL-encoded here.
            String regex = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{});
            String newItem = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value;
            url = url.replaceAll(regex, newItem);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235005L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static String appendParams(String url, Map<String, String> params) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Map<String, String> pendingParams = new HashMap<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            // A key present with an empty value, as in "?a=", counts as absent and is appended, so
            // the url ends with both "a=" and "a=value".
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                pendingParams.put(key, entry.getValue());
            } else {
                url = replaceQueryValue(url, key, entry.getValue());
            }
        }

        // The url is re-parsed because replacements may have changed it; appended keys follow
        // HashMap order, which is unspecified.
        if (pendingParams.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : pendingParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703229235005L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
