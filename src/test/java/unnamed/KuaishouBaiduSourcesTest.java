package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.startup.AppInitializer;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.baidusource.B;
import com.talratra.guang.adsource.kuaishousource.KuaishouAdInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Kuaishou and Baidu sources at the app's start: the manifest's androidx.startup provider runs their initializers, and the
 * loader factories they name build the loader of a placement's ad type; a Kuaishou draw ad loads and shows through the SDK stand-in.
 * (The initializers' registration keys are hidden strings, so AdSourceManager.putConfig keeps no entry and AdLoadManager
 * can't reach the factories from the start: see the README.)
 */
@RunWith(RobolectricTestRunner.class)
public class KuaishouBaiduSourcesTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theStartRunsTheInitializersAndTheFactoriesBuildLoadersThatLoadAndShow() {
        Application app = RuntimeEnvironment.getApplication();
        // the system creates the manifest's providers as the process starts; Robolectric creates one when it is first asked for
        app.getContentResolver().acquireContentProviderClient("com.veldezo.qtbl.androidx-startup").close();
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized((Class) B.class));
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized((Class) KuaishouAdInitializer.class));

        KuaishouAdSdk ks = new KuaishouAdSdk();
        ks.doLoad(app, new AdConfig3.Builder().backupUrl("ks-app").build());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        item.setAdType(4);
        assertTrue(new AdLoaderFactoryImpl().createLoader(app, new AdSdkInitializer(), item, null, null, "pos") instanceof BaiduNativeFeedAd);
        item.setAdType(10);
        RecordingAdListener listener = new RecordingAdListener();
        List<String> events = listener.events;
        ViewState viewState = new ViewState();
        PlatformAdLoaderFactory factory = new PlatformAdLoaderFactory();
        assertNull(factory.createLoader(app, new CustomFeatureSwitch("other"), item, listener, viewState, "pos"));
        AdLoader loader = factory.createLoader(app, ks, item, listener, viewState, "pos");
        assertTrue(loader instanceof KsDrawAdAdapter);

        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        viewState.setContainer(container);
        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        container.getChildAt(0).performClick();
        assertEquals(List.of("loaded", "shown", "complete", "clicked"), events);
    }
}
