// Plain stand-in for the CSJ (Pangle) ad SDK class of this name, which no registry serves: only the members the app calls.
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    public interface DislikeInteractionCallback {
        default void onShow() { }
        default void onSelected(int position, String value, boolean enforce) { }
        default void onCancel() { }
    }
}
