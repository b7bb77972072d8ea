package com.syvetor.main;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Gives the Robolectric host the external storage volume a device has, before the app's
 * Application starts (ApplicationHolder.setApplication asks Environment.isExternalStorageManager()).
 */
public class HostStoragePlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ShadowEnvironment.addExternalDir("external");
    }
}
