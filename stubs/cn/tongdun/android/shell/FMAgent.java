// Stand-in for the TongDun device-fingerprint SDK (closed SDK, no registry serves it). The blackBox token
// is made from a per-install random device id kept in SharedPreferences: init() makes it and hands it to
// the option's callback on a background thread; onEvent() returns it ("" before init).
package cn.tongdun.android.shell;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import cn.tongdun.android.shell.inter.FMCallback;

public class FMAgent {
    private static volatile String blackBox = "";

    public static class Builder {
        private boolean production;
        private boolean installPackageList = true;
        private boolean sensor = true;
        private FMCallback callback;

        public Builder production(boolean production) {
            this.production = production;
            return this;
        }

        public Builder disableInstallPackageList() {
            installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            sensor = false;
            return this;
        }

        public Builder callback(FMCallback callback) {
            this.callback = callback;
            return this;
        }

        public TDOption build() {
            return new TDOption(production, installPackageList, sensor, callback);
        }
    }

    public static void init(Context context, TDOption option) {
        SharedPreferences prefs = context.getSharedPreferences("tongdun_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        String env = option != null && option.production ? "prod" : "test";
        blackBox = Base64.encodeToString((env + ":" + id).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        if (option != null && option.callback != null) {
            final String token = blackBox;
            final FMCallback callback = option.callback;
            new Thread(() -> callback.onEvent(token), "FMAgent").start();
        }
    }

    public static String onEvent(Context context) {
        return blackBox;
    }
}
