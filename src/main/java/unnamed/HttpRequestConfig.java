/*
 * Mutable holder for one HTTP request's URL, method, headers and parameters. Its setters return
 * this, so calls can be chained. The method defaults to GET and the URL starts as null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestConfig {

    private Map<String, String> headers;

    private Map<String, String> params;

    private String url;

    private String method = "GET";

    /**
     * Creates an empty HashMap on first read, so callers can add headers through the returned map.
     * After setHeaders(null), the next read creates a fresh map.
     */
    public Map<String, String> getHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Keeps the caller's map itself, so later changes the caller makes to it show up here.
     * setParams behaves the same way.
     */
    public HttpRequestConfig setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public Map<String, String> getParams() {
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    public HttpRequestConfig setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public HttpRequestConfig setMethod(String method) {
        this.method = method;
        return this;
    }

    public HttpRequestConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }
}
