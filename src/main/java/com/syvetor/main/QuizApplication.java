package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.router.AnswerMainBusinessService;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdModuleRegistry;
import unnamed.AdParams;
import unnamed.AnalyticsManager;
import unnamed.AppSubscriberIndex;
import unnamed.ApplicationHolder;
import unnamed.ApplicationProvider;
import unnamed.ClassMapper;
import unnamed.ClassPairRegistry;
import unnamed.CrashHandler;
import unnamed.DeviceIdManager2;
import unnamed.LaunchTracker;

/**
 * The app's Application: sets up what the modules expect of it, in the order their callers need.
 */
public class QuizApplication extends Application {

    /** The route that VideoWebViewFragment's @Route annotation names. */
    static final String FRAGMENT_PATH = "/Answer/AnswerMainFragment";

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationProvider.init(this);
        ApplicationHolder.setApplication(this);
        MMKV.initialize(this);
        CrashHandler.getInstance().install(this);
        ARouter.init(this);
        registerRoutes();
        EventBus.builder().addIndex(new AppSubscriberIndex()).installDefaultEventBus();
        ClassPairRegistry.registerAll();
        ClassMapper.registerAll();
        AdModuleRegistry.init(this);
        DeviceIdManager2.initialize(this);
        registerActivityLifecycleCallbacks(new LaunchTracker());
        AnalyticsManager.getInstance().init();
        AnalyticsManager.getInstance().start(new AdParams());
    }

    /**
     * ARouter finds the generated route tables by scanning the APK's dex files; with none to scan,
     * the routes that the @Route annotations name are added through ARouter's own API.
     */
    private static void registerRoutes() {
        ARouter.getInstance().addRouteGroup(routes -> routes.put(MainActivity.MAIN_SERVICE_PATH,
                RouteMeta.build(RouteType.PROVIDER, AnswerMainBusinessService.class,
                        MainActivity.MAIN_SERVICE_PATH, "main_business", null, -1, Integer.MIN_VALUE)));
        ARouter.getInstance().addRouteGroup(routes -> routes.put(FRAGMENT_PATH,
                RouteMeta.build(RouteType.FRAGMENT, VideoWebViewFragment.class,
                        FRAGMENT_PATH, "Answer", null, -1, Integer.MIN_VALUE)));
    }
}
