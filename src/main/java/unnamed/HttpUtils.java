/*
 * Static helpers for network code: flattening multi-valued header maps, checking for a connected
 * active network, and reducing a URL string to protocol, host and port.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpUtils {
    /**
     * 将请求头Header转换为特定格式的Map
     */
    public static Map<String, String> joinHeaders(Map<String, List<String>> headers) {
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, String> headerMap = new HashMap<>();

        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            List<String> values = entry.getValue();
            // The builder is reused across entries, so it is cleared first; each key's values
            // become one string, e.g. ["a","b"] gives "a;b".
            stringBuilder.delete(0, stringBuilder.length());

            if (values != null && values.size() > 0) {
                for (String value : values) {
                    stringBuilder.append(value);
                    stringBuilder.append(";");
                }
            }

            // Drops the trailing separator; a null or empty list leaves the builder empty, so that
            // key maps to an empty string.
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }

            headerMap.put(entry.getKey(), stringBuilder.toString());
        }
        return headerMap;
    }

    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 提取URL中的协议、主机与端口部分，解析失败时返回原字符串
     */
    public static String extractOrigin(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            URL url = new URL(str);
            int port = url.getPort();
            // getPort() is -1 when the URL states no port, so the suffix is omitted even for
            // schemes with a default port; path and query are dropped.
            return url.getProtocol() + "://" + url.getHost() + (port != -1 ? (":" + port) : "");
        } catch (Exception e) {
        }
        // Reached when parsing throws, e.g. for an unknown protocol; the input comes back
        // unchanged.
        return str;
    }
}
