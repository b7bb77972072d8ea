package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdModuleRegistry;
import unnamed.AppSubscriberIndex;
import unnamed.ApplicationHolder;
import unnamed.ApplicationProvider;
import unnamed.CrashHandler;
import unnamed.ImageLoaderHelper;

/**
 * The app's Application: sets up what the modules expect of it, in the order their callers need.
 */
public class QuizApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationProvider.init(this);
        ApplicationHolder.setApplication(this);
        MMKV.initialize(this);
        CrashHandler.getInstance().install(this);
        ARouter.init(this);
        EventBus.builder().addIndex(new AppSubscriberIndex()).installDefaultEventBus();
        AdModuleRegistry.init(this);
        ImageLoaderHelper.init(this);
    }
}
