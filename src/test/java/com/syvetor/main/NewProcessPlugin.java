package com.syvetor.main;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DeviceIdManager2;

/**
 * Before each test's Application starts, makes the Robolectric host look like a device starting a new
 * process: the external storage volume a device has (ApplicationHolder.setApplication asks
 * Environment.isExternalStorageManager()), no EventBus default instance yet (Robolectric keeps
 * library statics between tests; the Application installs its own default bus with its index), and no
 * device id of an earlier start in DeviceIdManager2, and the JVM's own uncaught-exception handler (CrashHandler.install
 * keeps the handler it finds and hands exceptions on to it: an earlier start's CrashHandler would hand on to itself).
 */
public class NewProcessPlugin implements TestEnvironmentLifecyclePlugin {

    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onSetupApplicationState() {
        ShadowEnvironment.addExternalDir("external");
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
            for (String name : new String[] {"initResult", "onEventResult", "deviceId"}) {
                Field field = DeviceIdManager2.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            for (String name : new String[] {"resolved", "reported"}) {
                Field field = DeviceIdManager2.class.getDeclaredField(name);
                field.setAccessible(true);
                ((AtomicBoolean) field.get(null)).set(false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
