package com.syvetor.main;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

/**
 * Before each test's Application starts, makes the Robolectric host look like a device starting a new
 * process: the external storage volume a device has (ApplicationHolder.setApplication asks
 * Environment.isExternalStorageManager()), and no EventBus default instance yet (Robolectric keeps
 * library statics between tests; the Application installs its own default bus with its index).
 */
public class NewProcessPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ShadowEnvironment.addExternalDir("external");
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
