/*
 * Setup runs in a fixed order: MMKV storage and crash handling first, then ARouter together with
 * hand-built route entries for the main service, the quiz fragment and the ad, track and config
 * providers. After that come EventBus, the class registries, ad and reporting startup, the
 * activity lifecycle trackers, and the device, image and web helpers.
 */
package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.router.AnswerMainBusinessService;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityAdTracker;
import unnamed.ActivityTracker3;
import unnamed.AdComponentProvider;
import unnamed.AdService;
import unnamed.AdParams;
import unnamed.AnalyticsManager;
import unnamed.AdModuleRegistry;
import unnamed.ClassMapper;
import unnamed.ClassPairRegistry;
import unnamed.ConfigService;
import unnamed.AppSubscriberIndex;
import unnamed.ApplicationHolder;
import unnamed.ApplicationProvider;
import unnamed.CrashHandler;
import unnamed.DeviceIdManager2;
import unnamed.ImageLoaderHelper;
import unnamed.SdkBootstrap2;
import unnamed.TrackProvider;
import unnamed.UsageReporter;
import unnamed.WebClientHolder;
import unnamed.WebDelegateProxy;

/**
 * The app's Application: sets up what the modules expect of it, in the order their callers need.
 */
public class QuizApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationProvider.init(this);
        ApplicationHolder.setApplication(this);
        // MMKV has to be initialised before any MMKV instance is opened.
        MMKV.initialize(this);
        CrashHandler.getInstance().install(this);
        // ARouter.init must come before any ARouter.getInstance() call, which otherwise throws.
        ARouter.init(this);
        // no APK for ARouter to scan here: the @Routes of the main business service, the quiz fragment and the components, registered by hand
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(MainActivity.MAIN_SERVICE_PATH, RouteMeta.build(RouteType.PROVIDER,
                AnswerMainBusinessService.class, MainActivity.MAIN_SERVICE_PATH, "main_business", null, -1, Integer.MIN_VALUE)));
        // As a FRAGMENT route, each navigation to this path creates a new VideoWebViewFragment.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/Answer/AnswerMainFragment", RouteMeta.build(RouteType.FRAGMENT,
                VideoWebViewFragment.class, "/Answer/AnswerMainFragment", "Answer", null, -1, Integer.MIN_VALUE)));
        // These four paths are the ones ComponentManager's getters try after the class lookup.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(ComponentManager.AD_COMPONENT_PATH, RouteMeta.build(RouteType.PROVIDER,
                AdComponentProvider.class, ComponentManager.AD_COMPONENT_PATH, "ad", null, -1, Integer.MIN_VALUE)));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(ComponentManager.AD_SERVICE_PATH, RouteMeta.build(RouteType.PROVIDER,
                AdService.class, ComponentManager.AD_SERVICE_PATH, "ad", null, -1, Integer.MIN_VALUE)));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(ComponentManager.TRACK_PROVIDER_PATH, RouteMeta.build(RouteType.PROVIDER,
                TrackProvider.class, ComponentManager.TRACK_PROVIDER_PATH, "basis", null, -1, Integer.MIN_VALUE)));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(ComponentManager.CONFIG_SERVICE_PATH, RouteMeta.build(RouteType.PROVIDER,
                ConfigService.class, ComponentManager.CONFIG_SERVICE_PATH, "basis", null, -1, Integer.MIN_VALUE)));
        // installDefaultEventBus works only once per process and only before the first
        // EventBus.getDefault(); otherwise it throws.
        EventBus.builder().addIndex(new AppSubscriberIndex()).installDefaultEventBus();
        ClassPairRegistry.registerAll();
        ClassMapper.registerAll();
        AdModuleRegistry.init(this);
        // the ad SDK's global (application, AdConfig3, channel, debug; top-activity tracking): the ad service's preInit
        AdParams adParams = new AdParams();
        AnalyticsManager.getInstance().start(adParams);
        UsageReporter.startReporting();
        // Lifecycle callbacks see only activities created after registration; the launcher
        // activity is created later, so it is included.
        registerActivityLifecycleCallbacks(ActivityAdTracker.getInstance());
        registerActivityLifecycleCallbacks(new ActivityTracker3(SdkBootstrap2.getAppConfig()));
        DeviceIdManager2.initialize(this);
        ImageLoaderHelper.init(this);
        WebDelegateProxy.getInstance().setDelegate(new WebClientHolder.WebClientSource(this));
    }
}
