package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

/** Downloads: DownloadTaskManager.downloadAsync hands the APK to the system DownloadManager, shown when done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkDownloadTest {

    @Test
    public void apkDownloadIsEnqueued() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));

        DownloadTaskManager.getInstance(app).downloadAsync("quiz", "http://localhost:8080/quiz.apk", "Quiz", true);
        for (int i = 0; i < 100 && downloads.getRequestCount() == 0; i++) Thread.sleep(20);

        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request enqueued = downloads.getRequest(0) != null ? downloads.getRequest(0) : downloads.getRequest(1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(enqueued);
        assertEquals(Uri.parse("http://localhost:8080/quiz.apk"), request.getUri());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
        assertTrue(request.getDestination().toString().contains("quiz"));
    }
}
