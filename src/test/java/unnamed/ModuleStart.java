package unnamed;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

/**
 * The Application's module start without the rest of QuizApplication (whose device-id start runs on in the
 * background into the next test): MMKV, the ad SDK's global, and every module the two registries register.
 */
final class ModuleStart {

    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        SdkBootstrap2.init(app, new AdConfig3.Builder().build());
        ClassPairRegistry.registerAll();
        ClassMapper.registerAll();
        AdModuleRegistry.init(app);
        return app;
    }
}
