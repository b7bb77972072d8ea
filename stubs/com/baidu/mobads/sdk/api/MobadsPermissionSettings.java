// Plain stand-in for the Baidu ads SDK class of this name, which no registry serves: only the members the app calls.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allow) { }
    public static void setPermissionLocation(boolean allow) { }
    public static void setPermissionStorage(boolean allow) { }
    public static void setPermissionAppList(boolean allow) { }
}
