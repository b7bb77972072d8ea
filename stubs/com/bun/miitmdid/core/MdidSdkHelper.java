// Stand-in for the MSA/MIIT OAID SDK (closed SDK, no registry serves it). The device's OAID is a per-install
// random id kept in SharedPreferences; InitSdk answers the listener at once and returns 0 (success).
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("msa_standin", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        final String id = oaid;
        IdSupplier supplier = new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return id;
            }
        };
        if (listener != null) listener.OnSupport(true, supplier);
        return 0;
    }
}
