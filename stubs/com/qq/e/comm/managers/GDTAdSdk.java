// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdSdk {
    private static String appId;
    private static final Manager manager = new Manager();

    public static void init(Context context, String id) { appId = id; }

    public static Manager getGDTAdManger() { return manager; }

    public static class Manager {
        /** The buyer id a server-side bid request carries. */
        public String getBuyerId(Map<String, Object> params) { return "gdt-buyer-" + appId; }

        /** No app waits to be installed or opened: 0, no dialog. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) { return 0; }
    }
}
