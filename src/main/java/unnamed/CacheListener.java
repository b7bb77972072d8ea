/*
 * Single-method generic callback, so implementations can be written as lambdas.
 */
package unnamed;

/**
 * 缓存事件的监听：高价广告池每缓存一个广告就收到它的来源状态。
 */
public interface CacheListener<T> {
    void onEvent(T event);
}
