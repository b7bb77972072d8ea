package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Device ids: DeviceIdManager2 hands the TongDun token to whoever asks, at once when it has one,
 * else when the SDK's callback publishes it. (Its start, initialize, waits for the AppConfig6 module:
 * its config request signs with it.)
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdStartTest {

    @Test
    public void knownTokenIsHandedOutAtOnce() {
        DeviceIdManager2.onEventResult = null;
        DeviceIdManager2.initResult = new Pair<>("token-init", DeviceIdManager2.ORIGIN_INIT);
        List<String> ids = new ArrayList<>();
        DeviceIdManager2.requestDeviceId(ids::add);

        assertEquals(List.of("token-init"), ids);
        assertTrue(DeviceIdManager2.isResolved());
        assertEquals("token-init", DeviceIdManager2.getDeviceId());
    }

    @Test
    public void earlyCallerWaitsForThePublishedToken() {
        DeviceIdManager2.initResult = null;
        DeviceIdManager2.onEventResult = null;
        DeviceIdManager2.saveElapsed(60_000L); // wait up to a minute for the token
        List<String> ids = new ArrayList<>();
        DeviceIdManager2.requestDeviceId(ids::add);
        assertTrue(ids.isEmpty());
        assertFalse(DeviceIdManager2.isResolved());

        DeviceIdManager2.publishId("token-1", DeviceIdManager2.ORIGIN_CACHE, SystemClock.elapsedRealtime());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("token-1"), ids);
        assertEquals("token-1", DeviceIdManager2.getDeviceId());
    }
}
