package unnamed;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Downloads: AppCleaner keeps a clicked ad's app package and reports the install (ad_full) once the package is on the
 * device; refresh() rechecks (a check already under way may put the next one 60 s off).
 */
@RunWith(RobolectricTestRunner.class)
public class AdAppInstallTest {

    @Test
    public void clickedAdAppInstallIsReported() throws Exception {
        SensorsDataAPI sensors = SensorsDataAPI.sharedInstance();
        sensors.enableDataCollect();
        ItemRecord clicked = new ItemRecord();
        clicked.setToken2("com.example.adapp");

        // other code stores its values in the same store under the same hidden key (README: hidden keys collide): the
        // start's TongDun token among them, written off the main thread, so that one is waited for first
        StartToken.await();
        MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).removeValueForKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppCleaner.getInstance().register(TimedToken.of(clicked));
        Thread.sleep(200); // the first check runs at once: the app is not installed yet, so nothing is reported
        for (SensorsDataAPI.TrackedEvent event : sensors.getTrackedEvents()) {
            assertNotEquals("ad_full", event.name);
        }
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.adapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        boolean reported = false;
        for (int i = 0; i < 250 && !reported; i++) {
            AppCleaner.getInstance().refresh();
            Thread.sleep(20);
            for (SensorsDataAPI.TrackedEvent event : sensors.getTrackedEvents()) {
                reported |= "ad_full".equals(event.name);
            }
        }
        assertTrue(reported);
    }
}
