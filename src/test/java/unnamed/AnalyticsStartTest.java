package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The analytics start (QuizApplication -> AnalyticsManager.start): the ad service pre-initialises the ad SDK; Sensors is
 * started but keeps nothing and knows no user until the user consents (initAfterConsent).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsStartTest {

    @Test
    public void sensorsStartsQuietAndCollectsAfterConsent() {
        // the ad service's preInit set the ad SDK's global up for this start
        assertSame(RuntimeEnvironment.getApplication(), SdkBootstrap2.getApplication());
        SensorsDataAPI sensors = SensorsDataAPI.sharedInstance();
        assertNotNull(sensors.getOptions());
        assertTrue(sensors.getTrackedEvents().isEmpty());
        assertNull(sensors.getDistinctId());

        AnalyticsManager.getInstance().initAfterConsent();

        assertTrue(AppSettings.getInstance().isStoredFlagDefaultFalse());
        assertEquals(AdConfig5.buildType + DeviceInfoHelper3.getDeviceIdentifier(IntentHelper.getApplication()),
                sensors.getDistinctId());
        SensorsAnalytics.trackInstall();
        assertEquals(1, sensors.getTrackedEvents().size());
    }
}
