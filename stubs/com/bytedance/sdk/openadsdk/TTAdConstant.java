// Plain stand-in for the CSJ (Pangle) ad SDK class of this name, which no registry serves: only the members the app calls.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int HORIZONTAL = 2;
    public static final int VERTICAL = 1;

    public enum RitScenes { GAME_GIFT_BONUS }
}
