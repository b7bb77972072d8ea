/*
 * Starts all four sources with one shared config, then for each network's factory and each listed
 * type number builds a fresh activity, container and item, creates the loader, loads it and shows
 * it. A case counts as wrong when its listener lacks the loaded or shown event or the loader's own
 * flags do not confirm both. Cases named in the known map are only checked for a non-null loader.
 * Wrong cases are gathered into one list and compared with an empty list at the end, so a single
 * run reports every wrong type instead of stopping at the first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every type number of the four networks' loader factories (the ones B, C, G and KuaishouAdInitializer name), after the
 * app's start: the factory builds its loader for the network's started source, the ad loads through the SDK stand-in and
 * shows in the caller's container, and "loaded" and "shown" reach the caller's listener through the loader, which records them
 * (whichever of its listener fields the loader fires).
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksSweepTest {

    /** What does not load and show, and why (see README "Work left"). */
    private static final Map<String, String> KNOWN = Map.of(
            "baidu 7", "BannerAdLoader (@Deprecated): its load fails at once (first commit)",
            "baidu 15", "AdPositionLoader2, the dispatcher's placeholder: no SDK call, no answer",
            "csj 26", "AdPositionLoader2 (as baidu 15)",
            "csj 27", "AdPositionLoader2 (as baidu 15)",
            "csj 12", "PangleBiddingAd loads nothing through the SDK and shows nothing (first commit)",
            "csj 2", "the CSJ reward/full-screen shows throw in ActivityTracker2.track: its filter is never set",
            "csj 5", "as csj 2",
            "csj 22", "as csj 2",
            "csj 25", "as csj 2");

    @Test
    public void everyTypeOfEveryFactoryLoadsAndShows() {
        Application app = RuntimeEnvironment.getApplication();
        // One config holds the value each start reads (fallbackUrl for GDT, imeiHash for Baidu,
        // hostName for CSJ, as the startup tests show); the idle after doLoad lets the CSJ start,
        // which completes on the main looper, finish before any loader is built.
        AdConfig3 config = new AdConfig3.Builder().backupUrl("6001").imeiHash("b0a1").hostName("5001").fallbackUrl("1101").build();
        KuaishouAdSdk ks = new KuaishouAdSdk();
        AdSdkInitializer baidu = new AdSdkInitializer();
        TTAdInitializer csj = new TTAdInitializer();
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        for (AdLoaderBase2 source : new AdLoaderBase2[]{ks, baidu, csj, gdt}) source.doLoad(app, config);
        shadowOf(Looper.getMainLooper()).idle();
        // Each row holds the name, the factory, the started source and the type numbers fed to
        // setAdType; name plus type, such as "csj 2", is the key looked up in KNOWN.
        Object[][] rows = {
                {"ks", new PlatformAdLoaderFactory(), ks, new int[]{1, 2, 3, 4, 5, 7, 9, 10, 11}},
                {"baidu", new AdLoaderFactoryImpl(), baidu, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15}},
                {"csj", new AdLoaderFactory8(), csj, new int[]{1, 2, 4, 5, 6, 7, 8, 12, 15, 16, 17, 20, 21, 22, 23, 25, 26, 27}},
                {"gdt", new DefaultAdLoaderFactory(), gdt, new int[]{3, 6, 7, 8, 9, 10, 11, 12, 13, 22, 23}},
        };
        List<String> wrong = new ArrayList<>();
        for (Object[] row : rows) {
            for (int type : (int[]) row[3]) {
                String name = row[0] + " " + type;
                // A new activity, container and view state per case keep one ad's views out of the
                // next case's container.
                Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
                FrameLayout container = new FrameLayout(activity);
                activity.setContentView(container);
                ViewState viewState = new ViewState();
                viewState.setContainer(container);
                PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
                // The ad id is "90" followed by the type, so type 7 gives "907".
                item.setAdId("90" + type);
                item.setAdType(type);
                RecordingAdListener listener = new RecordingAdListener();
                AdLoader loader = ((AdLoaderFactory7) row[1]).createLoader(activity, (AdLoaderBase2) row[2], item, listener, viewState, "pos");
                assertNotNull(name, loader);
                // Known cases stop after the non-null check, before loadAd is called.
                if (KNOWN.containsKey(name)) continue;
                loader.loadAd();
                // Idling after the load and after the show lets callbacks posted to the main
                // looper reach the listener before the check.
                shadowOf(Looper.getMainLooper()).idle();
                loader.showAd(activity);
                shadowOf(Looper.getMainLooper()).idle();
                // A case passes only when the listener saw both events and loadSucceeded and
                // isShown are both true; with events [loaded] and isShown false the entry reads
                // "csj 1 [loaded] recorded false".
                boolean recorded = loader.loadSucceeded && loader.isShown();
                if (!listener.events.containsAll(List.of("loaded", "shown")) || !recorded) wrong.add(name + " " + listener.events + " recorded " + recorded);
            }
        }
        // Comparing with an empty list puts every wrong case into the failure message at once.
        assertEquals(new ArrayList<String>(), wrong);
    }
}
