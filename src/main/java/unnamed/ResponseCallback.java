/*
 * Single-method callback that receives one response string on each call.
 */
package unnamed;

/**
 * 把结果（JSON 文本）回给网页
 */
public interface ResponseCallback {
    void onResponse(String response);
}
