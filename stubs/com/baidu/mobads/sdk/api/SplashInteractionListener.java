// Plain stand-in for the Baidu ads SDK class of this name, which no registry serves: only the members the app calls.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    default void onADLoaded() { }
    default void onAdFailed(String message) { }
    default void onAdPresent() { }
    default void onAdClick() { }
    default void onAdDismissed() { }
    default void onAdCacheSuccess() { }
    default void onAdCacheFailed() { }
    default void onLpClosed() { }
}
