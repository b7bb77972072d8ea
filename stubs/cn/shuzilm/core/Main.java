// Stand-in for the Shuzilm device-id SDK (closed SDK, no registry serves it). Ids are made from a per-install
// random id kept in SharedPreferences after init(); before init() the listeners get "" (the callers' error path).
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {
    private static final Map<String, String> config = new HashMap<>();
    private static volatile String installId;

    public static void init(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("shuzilm_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", id).apply();
        }
        installId = id;
    }

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) listener.handler(installId == null ? "" : installId);
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        if (listener != null) listener.handler(installId == null ? "" : (channel + "-" + installId).replace("null-", ""));
    }
}
