// Stand-in for the Umeng crash SDK (closed SDK, not served by a registry). Only the members the app
// calls: it keeps the app version and the registered callback (no crash is ever reported).
package com.umeng.umcrash;

public class UMCrash {
    private static String versionName;
    private static String buildCode;
    private static String versionCode;
    private static UMCrashCallback callback;

    public static void setAppVersion(String name, String build, String code) {
        versionName = name;
        buildCode = build;
        versionCode = code;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }

}
