/*
 * Registers one ad source with AdSourceManager while the app starts, through the AndroidX Startup
 * Initializer contract. create calls initSdk, which builds an AdSourceEntry in newAdSourceInfo and
 * hands it to AdSourceManager.putConfig before returning Boolean.TRUE. dependencies reports no
 * other initializers, so the startup library needs nothing else to finish before this one runs.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceEntry;
import unnamed.AdSourceManager;
import unnamed.KuaishouAdSdk;
import unnamed.PlatformAdLoaderFactory;
import unnamed.StringDecoder;

/**
 * 快手广告初始化
 */
public class KuaishouAdInitializer implements Initializer {
    /**
     * The startup library keeps the returned object as this initializer's result; it is
     * Boolean.TRUE whenever initSdk returns normally, since initSdk returns no other value.
     */
    @Override
    @NonNull
    public Object create(@NonNull Context context) {
        long V = System.currentTimeMillis();
        Boolean initBoolean = initSdk(context);
        long cost = System.currentTimeMillis() - V;
        if (cost > 1703229235449L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return initBoolean;
    }

    @Override
    @NonNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        long V = System.currentTimeMillis();
        // An empty list tells the startup library that no other Initializer has to complete before
        // create is called.
        List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();
        long cost = System.currentTimeMillis() - V;
        if (cost > 1703229235449L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dependencies;
    }

    @NonNull
    public Boolean initSdk(@NonNull Context context) {
        long V = System.currentTimeMillis();
        // A new entry is built on each call, so calling initSdk twice passes putConfig a second,
        // equal entry; how a repeated key is treated is up to AdSourceManager.
        AdSourceEntry adConfig = newAdSourceInfo();
        AdSourceManager.putConfig(adConfig);
        Boolean initBoolean = Boolean.TRUE;
        long cost = System.currentTimeMillis() - V;
        if (cost > 1703229235449L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return initBoolean;
    }

    /**
     * Fills the entry's key and label from StringDecoder, points sourceClass at KuaishouAdSdk and
     * loaderClass at PlatformAdLoaderFactory, and sets a fixed versionCode.
     */
    private AdSourceEntry newAdSourceInfo() {
        long V = System.currentTimeMillis();
        AdSourceEntry adSourceInfo = new AdSourceEntry();
        adSourceInfo.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.sourceClass = KuaishouAdSdk.class;
        adSourceInfo.loaderClass = PlatformAdLoaderFactory.class;
        adSourceInfo.versionCode = 30002;
        adSourceInfo.label = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - V;
        if (cost > 1703229235449L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }
}
