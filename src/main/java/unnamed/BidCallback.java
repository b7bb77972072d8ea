/*
 * Reports an asynchronous result; onError is an alias forwarding to onFailure.
 */
package unnamed;

/**
 * 异步请求结果回调（竞价、配置拉取）：成功带结果，失败带原因。
 */
public interface BidCallback<T> {
    void onSuccess(T result);

    void onFailure(String message);

    /** 同 onFailure（部分调用方使用此名）。 */
    default void onError(String message) {
        onFailure(message);
    }
}
