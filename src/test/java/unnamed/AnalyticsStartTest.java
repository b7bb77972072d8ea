package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;

import com.android.volley.RequestQueue;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The analytics start (QuizApplication -> AnalyticsManager.start): the ad service pre-initialises the ad SDK; Sensors is
 * started but keeps nothing and knows no user until the user consents (initAfterConsent), which also starts the config
 * service's request (ConfigService -> AdConfigManager.fetchConfig); the track provider hands the screens' events to Sensors.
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
        List<String> queued = new CopyOnWriteArrayList<>();
        RequestQueue.RequestEventListener listener = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request instanceof ServerJsonRequest2) queued.add(request.getUrl());
        };
        RequestQueue queue = RequestQueueManager.getDefaultQueue(SdkBootstrap2.getApplication());
        queue.addRequestEventListener(listener);

        AnalyticsManager.getInstance().initAfterConsent();
        queue.removeRequestEventListener(listener);

        assertTrue(AppSettings.getInstance().isStoredFlagDefaultFalse());
        // the config fetch stops before it is sent, building its device info (the screen size's WindowManager lookup is hidden: null)
        assertTrue(queued.isEmpty());
        assertEquals(AdConfig5.buildType + DeviceInfoHelper3.getDeviceIdentifier(IntentHelper.getApplication()),
                sensors.getDistinctId());
        SensorsAnalytics.trackInstall();
        assertEquals(1, sensors.getTrackedEvents().size());
    }

    @Test
    public void thePermissionScreensEventsReachSensors() {
        SensorsDataAPI.sharedInstance().enableDataCollect(); // what initAfterConsent does
        Robolectric.buildActivity(AnswerCheckPermissionActivity.class).get()
                .onRequestPermissionsResult(1, new String[0], new int[] {PackageManager.PERMISSION_GRANTED});
        List<String> names = new ArrayList<>();
        for (SensorsDataAPI.TrackedEvent event : SensorsDataAPI.sharedInstance().getTrackedEvents()) names.add(event.name);
        assertEquals(List.of("permission_storage", "permission_page_close"), names);
    }
}
