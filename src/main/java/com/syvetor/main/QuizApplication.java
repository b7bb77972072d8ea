package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import unnamed.AdModuleRegistry;
import unnamed.ApplicationHolder;
import unnamed.ApplicationProvider;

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
        ARouter.init(this);
        AdModuleRegistry.init(this);
    }
}
