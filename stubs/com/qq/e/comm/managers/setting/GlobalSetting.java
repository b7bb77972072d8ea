// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static boolean agreePrivacyStrategy = true;

    public static void setAgreePrivacyStrategy(boolean agree) { agreePrivacyStrategy = agree; }

    public static void setEnableCollectAppInstallStatus(boolean enable) { }
}
