package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Downloads: DownloadTaskManager.downloadAsync looks the system DownloadManager up by a hidden name (null here), so the
 * enqueue fails and the download ends in its failure toast, the file's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkDownloadTest {

    @Test
    public void apkDownloadEndsInItsFailureToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        DownloadTaskManager.getInstance(app).downloadAsync("quiz", "http://localhost:8080/quiz.apk", "Quiz", true);
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("quiz", ShadowToast.getTextOfLatestToast());
    }
}
