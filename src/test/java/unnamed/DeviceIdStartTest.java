/*
 * Checks that DeviceIdManager2 gets the TongDun token during the application's start and hands it
 * to requestDeviceId callers, and that DeviceInfo2 returns empty ids when no AppConfig6 module is
 * registered. The token method waits for the background "FMAgent" threads before it asserts
 * anything. The second method removes the registry entry and the cached android id through
 * reflection, then puts both back in finally, so other methods still see the registered config.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.tongdun.android.shell.FMAgent;

/**
 * Device ids: the Application starts DeviceIdManager2, which gets the TongDun token off the main thread
 * and hands it to whoever asks.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdStartTest {

    @Test
    public void startGetsTheTokenForCallers() throws InterruptedException {
        // The token is fetched off the main thread, so this wait must finish before anything is
        // read.
        awaitStartToken();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(DeviceIdManager2.initResult);
        List<String> ids = new ArrayList<>();
        DeviceIdManager2.requestDeviceId(ids::add);

        // Computes the expected token the same way the manager's sources did.
        String token = FMAgent.onEvent(RuntimeEnvironment.getApplication());
        assertFalse(token.isEmpty());
        // The callback ran once, with that token.
        assertEquals(List.of(token), ids);
        assertTrue(DeviceIdManager2.isResolved());
        assertEquals(token, DeviceIdManager2.getDeviceId());
    }

    @Test
    public void uniqueIdWithoutAConfigModuleReadsNoAndroidId() throws Exception {
        // Reads the private static registry map by reflection.
        Field modules = AdModuleRegistry.class.getDeclaredField("instanceRegistry");
        modules.setAccessible(true);
        Map<String, AdModule> registry = (Map<String, AdModule>) modules.get(null);
        Field cached = DeviceInfo2.class.getDeclaredField("androidId");
        cached.setAccessible(true);
        // Removing the config module is what makes both reads below return empty strings.
        AdModule config = registry.remove(AppConfig6.class.getCanonicalName());
        Object cachedId = cached.get(null);
        // The cached android id is cleared, so a value cached by an earlier read can't be
        // returned.
        cached.set(null, null);
        try {
            assertEquals("", DeviceInfo2.getUniqueId(RuntimeEnvironment.getApplication()));
            assertEquals("", DeviceInfo2.readAndroidId(RuntimeEnvironment.getApplication()));
        } finally {
            cached.set(null, cachedId);
            if (config != null) registry.put(AppConfig6.class.getCanonicalName(), config);
        }
    }

    /** Waits until this start's TongDun init (its stand-in keeps the device id in prefs) and callback have both given their token. */
    private static void awaitStartToken() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences tongDun = app.getSharedPreferences("tongdun_standin", Context.MODE_PRIVATE);
        joinTongDunThreads(); // an earlier test's callback, still running, would otherwise overwrite this start's
        // At most 400 polls of 25 ms each, about ten seconds, until the prefs hold a device id and
        // both results carry the token.
        for (int i = 0; i < 400 && !(tongDun.contains("device_id")
                && isToken(DeviceIdManager2.initResult) && isToken(DeviceIdManager2.onEventResult)); i++) {
            Thread.sleep(25);
        }
        // A second join lets this start's own TongDun threads finish before the caller reads any
        // state.
        joinTongDunThreads();
    }

    private static void joinTongDunThreads() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Threads are matched by name only; each join waits at most ten seconds.
            if ("FMAgent".equals(thread.getName())) {
                thread.join(10_000);
            }
        }
    }

    private static boolean isToken(Pair<String, Integer> result) {
        // A null result, or one whose token differs from onEvent's, is not counted as a token.
        return result != null && result.first.equals(FMAgent.onEvent(RuntimeEnvironment.getApplication()));
    }
}
