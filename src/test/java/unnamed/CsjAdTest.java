package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.startup.AppInitializer;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.C;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adstandin.AdStandIn;

/**
 * CSJ from the start: the manifest's androidx.startup provider runs C, and the CSJ factory (AdLoaderFactory8) builds the
 * tree loader of a placement's type number; a splash (CsjSplashAdController) and an express feed ad (type 8,
 * ExpressAdController) load through the SDK stand-in, show in the caller's container, and their callbacks reach the
 * caller's listener through the loader's own listener. (C's registration key is hidden, so AdLoadManager can't reach the
 * factory; the CSJ reward/full-screen loaders track their show through ActivityTracker2, whose filter the start never
 * sets: see README.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CsjAdTest {

    private final RecordingAdListener listener = new RecordingAdListener();
    private final List<String> events = listener.events;
    private final PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();

    private TTAdInitializer startCsj(String adId) {
        Application app = ModuleStart.start();
        TTAdInitializer csj = new TTAdInitializer();
        csj.load(app, new AdConfig3.Builder().hostName("5001").build(), (ok, msg) -> { });
        shadowOf(Looper.getMainLooper()).idle();
        item.setAdId(adId);
        return csj;
    }

    private CsjSplashAdController startAndBuild(String adId, ViewState viewState) {
        TTAdInitializer csj = startCsj(adId);
        return new CsjSplashAdController(RuntimeEnvironment.getApplication(), csj, item, listener, viewState, "req-csj");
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
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "completed", "closed"), events);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theStartRegistersCsjAndItsFactoryBuildsAFeedAdThatLoadsShowsAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // the system creates the manifest's providers as the process starts; Robolectric creates one when it is first asked for
        app.getContentResolver().acquireContentProviderClient("com.veldezo.qtbl.androidx-startup").close();
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized((Class) C.class));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ViewState viewState = new ViewState();
        viewState.setContainer(container);
        TTAdInitializer csj = startCsj("9103");
        item.setAdType(8);
        AdLoader loader = new AdLoaderFactory8().createLoader(app, csj, item, listener, viewState, "req-csj");
        assertTrue(loader instanceof ExpressAdController);

        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View ad = ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        ad.performClick();
        ad.performLongClick(); // the dislike choice closes it
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), events);
        assertEquals(0, ((ViewGroup) container.getChildAt(0)).getChildCount());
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
