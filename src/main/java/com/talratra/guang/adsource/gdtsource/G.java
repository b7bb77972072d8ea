/*
 * An App Startup initializer that registers an ad-source entry pairing GdtSdkInitializer with
 * DefaultAdLoaderFactory. create calls initialize, which gets a new entry from newAdSourceInfo and
 * passes it to AdSourceManager.putConfig. dependencies is empty. The builder comes first in the
 * class, but it runs only through initialize.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceEntry;
import unnamed.AdSourceManager;
import unnamed.DefaultAdLoaderFactory;
import unnamed.GdtSdkInitializer;
import unnamed.StringDecoder;

/**
 * GDT广告 SDK 初始化入口
 */
public class G implements Initializer {

    /**
     * Each call builds a new entry. The key and label are decoded from StringDecoder, so this
     * entry differs from the ones in B and C in its classes and versionCode.
     */
    private AdSourceEntry newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdSourceEntry adSourceInfo = new AdSourceEntry();
        adSourceInfo.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.sourceClass = GdtSdkInitializer.class;
        adSourceInfo.loaderClass = DefaultAdLoaderFactory.class;
        // Set to 30002, unlike the 30001 used by B and C.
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

    /**
     * App Startup keeps the Boolean returned by initialize as this initializer's result.
     */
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

    /**
     * No other initializer has to run before this one.
     */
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

    /**
     * Returns true after putConfig returns. The Context is accepted but not used in building the
     * entry.
     */
    @NonNull
    public Boolean initialize(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        AdSourceManager.putConfig(newAdSourceInfo());
        Boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
