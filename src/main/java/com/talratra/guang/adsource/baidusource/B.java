/*
 * An AndroidX App Startup initializer that registers one ad-source entry. create passes to
 * initialize, which gets the entry from buildAdSourceInfo and hands it to
 * AdSourceManager.putConfig. dependencies returns an empty list, so App Startup does not order
 * this initializer after any other. Each method times its own body with System.currentTimeMillis
 * and prints the elapsed value only when it is above a fixed threshold.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceEntry;
import unnamed.AdSourceManager;
import unnamed.AdLoaderFactoryImpl;
import unnamed.AdSdkInitializer;
import unnamed.StringDecoder;

/**
 * 百度广告 SDK 初始化入口
 */
public class B implements Initializer {

    /**
     * Returns true once putConfig has returned; any exception from putConfig passes up through
     * create.
     */
    @NonNull
    public Boolean initialize(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        AdSourceManager.putConfig(buildAdSourceInfo());
        Boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed-time log; the threshold is never reached in practice
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The entry point App Startup calls. Its return value is what App Startup keeps as this
     * initializer's result.
     */
    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        Boolean result = initialize(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The list is empty, so App Startup needs nothing else run first.
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Makes a new entry on each call. Its key and label come from StringDecoder, and it sets the
     * source and loader classes to AdSdkInitializer and AdLoaderFactoryImpl.
     */
    private AdSourceEntry buildAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdSourceEntry adSourceInfo = new AdSourceEntry();
        adSourceInfo.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.sourceClass = AdSdkInitializer.class;
        adSourceInfo.loaderClass = AdLoaderFactoryImpl.class;
        // Set to 30001, the same versionCode as the entry registered by C.
        adSourceInfo.versionCode = 30001;
        adSourceInfo.label = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }
}
