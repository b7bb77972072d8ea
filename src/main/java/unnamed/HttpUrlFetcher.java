/*
 * Performs a blocking HTTP request described by an HttpRequestConfig and returns the response body
 * as a string. fetchBody opens a GET or POST connection and rejects any non-2xx status with an
 * HttpException carrying the code and message. It then reads the body as UTF-8, line by line.
 * Parameters become a k=v&k=v string, placed after "?" for GET and written to the request body for
 * POST, and the config's headers are applied in both cases. isCacheable reports false.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpUrlFetcher extends LightTaskJob{

    private HttpURLConnection openConnection2(HttpRequestConfig config) throws IOException {
        // Any method other than GET, compared case-insensitively, is sent as POST.
        if (config.getMethod().equalsIgnoreCase("GET"))
            return  openGetConnection(config);
        else return openPostConnection(config);
    }

    //1.get请求，参数将拼接到URL后面，多个参数之间用&符号
    private HttpURLConnection openGetConnection(HttpRequestConfig config) throws IOException {
        StringBuilder requestUrl = new StringBuilder(config.getUrl());
        Map<String, String> param = config.getParams();
        // The "?" is added only when parameters exist, so an empty map leaves the URL exactly as
        // configured.
        if (param.size() > 0) {
            requestUrl.append("?");
            requestUrl.append(encodeParams(param));
        }
        URL url = new URL(requestUrl.toString());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoInput(true);
        conn.setUseCaches(false);
        conn.setConnectTimeout(10 * 1000);
        conn.setRequestMethod("GET");
        applyHeaders(config.getHeaders(), conn);
        conn.connect();
        return conn;
    }

    //将map集合对象，检查并转化成String
    private String encodeParams(Map<String, String> param) {
        if (param==null||param.size()==0)return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (String key:param.keySet()){
            stringBuilder.append(key).append("=").append(param.get(key)).append("&");
        }
        // Drops the trailing "&": for example, {a=1, b=2} builds "a=1&b=2&" and becomes "a=1&b=2",
        // in the map's key iteration order.
        stringBuilder.deleteCharAt(stringBuilder.length()-1);
        return stringBuilder.toString();
    }

    private void applyHeaders(Map<String, String> headerMap, HttpURLConnection conn) {
        for (String key:headerMap.keySet()){
            conn.setRequestProperty(key,headerMap.get(key));
        }
    }

    //2.post请求，参数将不会拼接到URL后面，而在请求体body里以k1=v1&k2=v2的形式添加
    private HttpURLConnection openPostConnection(HttpRequestConfig config) throws IOException {
        URL url = new URL(config.getUrl());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoOutput(true);
        conn.setConnectTimeout(10 * 1000);
        conn.setRequestMethod("POST");
        applyHeaders(config.getHeaders(), conn);
        String postData = encodeParams(config.getParams());
        // The body is written here, so the later getResponseCode call in fetchBody completes the
        // request and reads the reply.
        conn.getOutputStream().write(postData.getBytes("utf-8"));
        return conn;
    }

    @Override
    public String fetchBody(HttpRequestConfig config) throws Exception {
        HttpURLConnection conn = openConnection2(config);
        int responseCode = conn.getResponseCode();
        if (responseCode < 200 || responseCode >= 300) { // fail for status code except 2xx.
            conn.disconnect();
            throw new HttpException(responseCode, conn.getResponseMessage());
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
        StringBuilder stringBuilder = new StringBuilder();
        String s;
        while ((s = reader.readLine()) != null) {
            // Lines are appended without separators, so line breaks in the response body are lost.
            stringBuilder.append(s);
        }
        conn.disconnect();
        return stringBuilder.toString();
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
