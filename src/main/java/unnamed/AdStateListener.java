/*
 * Single method, so a lambda can implement it.
 */
package unnamed;

/**
 * 广告位展示状态的监听：展示后收到该位的最新状态。
 */
public interface AdStateListener {
    void onStateChanged(PositionState state);
}
