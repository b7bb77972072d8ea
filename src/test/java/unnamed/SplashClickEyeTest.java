/*
 * Checks that SplashAdPresenter.showSplashAd, given the state the splash loader leaves on the
 * SplashAdHelper singleton, wraps a loaded splash view in a new container inside the activity's
 * content view. A splash is loaded through the ad SDK under Robolectric and its view attached at
 * 300 by 600. The helper's fields are then set by hand, so the presenter reads this shared state
 * rather than a real splash run. After the main looper runs for a second, the test checks the
 * container's parent and width, the content's child count and that the helper's view and ad
 * reference were cleared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.ref.SoftReference;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** CSJ splash click-eye: after the splash, SplashAdPresenter moves the splash view into the corner window. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashClickEyeTest {

    @Test
    public void showSplashAdMovesTheSplashIntoTheCornerWindow() {
        SdkBootstrap2.init(RuntimeEnvironment.getApplication(), null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001").build());
        CSJSplashAd[] loaded = new CSJSplashAd[1];
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(new AdSlot.Builder().setCodeId("887").build(),
                new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd ad) {
                        loaded[0] = ad;
                    }
                }, 3000);
        // Runs the queued main-thread work so the render callback fills loaded[0] before the next
        // line reads it; without it loaded[0] would still be null here.
        shadowOf(Looper.getMainLooper()).idle();
        View splashView = loaded[0].getSplashView();
        content.addView(splashView, new FrameLayout.LayoutParams(300, 600));

        // what the CSJ splash loader leaves behind when the splash ends with a click-eye
        SplashAdHelper helper = SplashAdHelper.getInstance();
        helper.shown = true;
        helper.adView = splashView;
        helper.splashAdRef = new SoftReference<>(loaded[0]);
        helper.targetWidth = 90;
        helper.targetHeight = 160;

        new SplashAdPresenter(activity).showSplashAd();
        // Advances the main looper by one second so work the presenter posts to the main thread,
        // immediate or delayed up to that second, has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewGroup cornerWindow = (ViewGroup) splashView.getParent();
        assertSame(content, cornerWindow.getParent());
        assertEquals(90, cornerWindow.getLayoutParams().width);
        assertEquals(2, content.getChildCount()); // the corner window and the SDK's click-eye view
        // Moving the view also clears the helper's view and its soft reference to the ad.
        assertNull(helper.adView);
        assertNull(helper.splashAdRef);
    }
}
