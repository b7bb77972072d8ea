package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.startup.AppInitializer;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.gdtsource.G;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * GDT at the app's start: the manifest's androidx.startup provider runs G, and the factory G names (DefaultAdLoaderFactory)
 * builds the loader of a placement's ad type; a GDT interstitial (type 9) loads, shows, is tapped and closes through the
 * SDK stand-in. (G's registration key is a hidden string, so AdLoadManager can't reach the factory from the start: see the README.)
 */
@RunWith(RobolectricTestRunner.class)
public class GdtSourcesTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theStartRunsGAndTheFactorysInterstitialLoadsAndShows() {
        Application app = RuntimeEnvironment.getApplication();
        app.getContentResolver().acquireContentProviderClient("com.veldezo.qtbl.androidx-startup").close();
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized((Class) G.class));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        item.setAdType(9);
        RecordingAdListener listener = new RecordingAdListener();
        AdLoader loader = new DefaultAdLoaderFactory().createLoader(activity, new GdtSdkInitializer(), item, listener, new ViewState(), "pos");
        assertTrue(loader instanceof GdtInterstitialAd);

        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0).performClick();
        shown.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), listener.events);
    }
}
