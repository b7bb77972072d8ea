package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceInfo;
import unnamed.AdSourceRegistry;
import unnamed.GdtLoader;
import unnamed.GdtSource;
import unnamed.StringDecoder;

/**
 * GDT广告 SDK 初始化入口
 */
public class G implements Initializer {

    private AdSourceInfo newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdSourceInfo adSourceInfo = new AdSourceInfo();
        adSourceInfo.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.sourceClass = GdtSource.class;
        adSourceInfo.loaderClass = GdtLoader.class;
        adSourceInfo.versionCode = 30002;
        adSourceInfo.label = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed-time log; the threshold is never reached in practice
        if (elapsed > 1703229235198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        Boolean result = initialize(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean initialize(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        AdSourceRegistry.register(newAdSourceInfo());
        Boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
