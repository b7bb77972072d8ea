package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Gets the device's OAID through the MSA (MIIT) SDK and hands it to the callback.
 */
public class MiitHelper {
    /** The SDK gave no OAID although it answered. */
    public static final int ERROR_EMPTY_ID = -1;

    public interface IdCallback {
        void onSuccess(@NonNull String id);

        void onError(int errorCode);
    }

    private final IdCallback callback;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        final boolean[] answered = {false};
        int code = MdidSdkHelper.InitSdk(context, true, (isSupported, supplier) -> {
            answered[0] = true;
            String oaid = supplier == null ? null : supplier.getOAID();
            if (isSupported && !TextUtils.isEmpty(oaid)) {
                callback.onSuccess(oaid);
            } else {
                callback.onError(ERROR_EMPTY_ID);
            }
        });
        if (code != 0 && !answered[0]) {
            callback.onError(code);
        }
    }
}
