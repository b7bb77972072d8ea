/*
 * Starts MainActivity, routes to "/Answer/AnswerMainFragment" through ARouter with a quiz URL, and
 * places the result in main_content. It then calls the page's JavaScript bridge method "call" by
 * reflection with a videoInit payload. Finally it checks the video and box ad decisions that
 * AdDisplayController gives afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonWebViewFragment;
import com.veldezo.qtbl.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.DWebView;

/** Quiz ad timing: the quiz page's videoInit reaches AdDisplayController through the routed quiz fragment. */
@RunWith(RobolectricTestRunner.class)
public class QuizAdTimingTest {

    @Test
    public void pageInitDecidesVideoAndBoxAds() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/Answer/AnswerMainFragment")
                .withString(CommonWebViewFragment.KEY_URL, "http://127.0.0.1/quiz/index.html").navigation();
        // The route must resolve to VideoWebViewFragment; the later cast of its view to
        // VideoQuanWebView relies on this.
        assertEquals(VideoWebViewFragment.class, fragment.getClass());
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commitNow();

        VideoQuanWebView page = (VideoQuanWebView) fragment.getView();
        // The bridge object is fetched from the WebView shadow under DWebView.BRIDGE_NAME, the
        // name a page script would use to reach it.
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface(DWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The payload sets the correct total to 4, along with start, interval and interval-time
        // values; the asserts below expect both a video ad and a box ad at this count.
        call.invoke(bridge, "videoInit", "{\"correctTotal\":4,\"adVideoStart\":2,\"adVideoInterval\":3,"
                + "\"adBoxStart\":1,\"adBoxInterval\":2,\"adVideoIntervalTime\":30}");
        // Runs any main-thread work the bridge call posted before the controller is read.
        shadowOf(Looper.getMainLooper()).idle();

        AdDisplayController timing = AdDisplayController.getInstance();
        assertTrue(timing.shouldShowVideoAd());
        assertTrue(timing.shouldShowBoxAd());
        assertFalse(timing.shouldShowBoxAd()); // once per count
        // A new count, so the refusal below cannot come from the once-per-count rule alone.
        timing.setCorrectTotal(6);
        ComponentLoader.setLastTimeMillis(System.currentTimeMillis());
        assertFalse(timing.shouldShowBoxAd()); // a video ad closed under adVideoIntervalTime ago
    }
}
