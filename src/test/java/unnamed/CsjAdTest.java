package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adstandin.AdStandIn;

/**
 * A CSJ splash (CsjSplashAdController) loads through the SDK stand-in, shows in the caller's container, and its
 * callbacks reach the caller's listener through the loader's own listener. (The CSJ reward/full-screen loaders
 * track their show through ActivityTracker2, whose filter the start never sets: see README.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CsjAdTest {

    private final List<String> events = new ArrayList<>();

    private CsjSplashAdController startAndBuild(String adId, ViewState viewState) {
        Application app = ModuleStart.start();
        TTAdInitializer csj = new TTAdInitializer();
        csj.load(app, new AdConfig3.Builder().hostName("5001").getPageCode(), (ok, msg) -> { });
        shadowOf(Looper.getMainLooper()).idle();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        AdListener listener = new AdListenerAdapter() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String message) { events.add("failed"); }
            @Override public void onAdShow() { events.add("shown"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
        return new CsjSplashAdController(app, csj, item, listener, viewState, "req-csj");
    }

    @Test
    public void splashLoadsShowsIsClickedAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ViewState viewState = new ViewState();
        viewState.setContainer(container);
        CsjSplashAdController loader = startAndBuild("9101", viewState);

        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("loaded"), events);

        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        container.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), events);
    }

    @Test
    public void aFailedLoadReachesTheListener() {
        CsjSplashAdController loader = startAndBuild("9102", new ViewState());
        AdStandIn.fail("csj", true);
        try {
            loader.loadAd();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singletonList("failed"), events);
        } finally {
            AdStandIn.fail("csj", false);
        }
    }
}
