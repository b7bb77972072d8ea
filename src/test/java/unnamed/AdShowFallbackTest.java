package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adstandin.AdStandIn;

/** Issue 3 job 2: the waterfall shows its first loaded ad, passing over one whose load failed; shown and closed reach the caller; nothing left to show is an error. */
@RunWith(RobolectricTestRunner.class)
public class AdShowFallbackTest {

    private static AdLoader load(Application app, WaterfallAdShow chain, String slot, boolean failing) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(slot);
        AdLoader loader = new RewardVideoLoader(app, new AdSdkInitializer(), item, null, new ViewState(), "req-" + slot);
        chain.appendLoader(loader);
        AdStandIn.fail("baidu", failing);
        try {
            loader.loadAd();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            AdStandIn.fail("baidu", false);
        }
        return loader;
    }

    @Test
    public void showPassesOverAFailedLoadAndReportsShowAndClose() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        AdListener2 caller = new AdListenerAdapter() {
            @Override public void onAdShow() { events.add("shown"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onAdError(TypedLabel error) { events.add("error"); }
        };
        ClientSettings settings = new ClientSettings();
        settings.setOptions(new AdLoadManager(app, new LabelHolder("pos-show"), new ViewState(), caller));
        settings.setLabel("pos-show");
        settings.setContext(app);
        settings.setProvider(new ViewState());
        settings.setCallback(caller);
        settings.setSession(new ClientSettings.Lease());
        WaterfallAdShow chain = new WaterfallAdShow(settings);
        AdLoader failed = load(app, chain, "a", true);
        AdLoader ready = load(app, chain, "b", false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        chain.showAd(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("shown", "closed"), events);
        assertFalse(failed.isShown());
        chain.showAd(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the shown ad is not shown twice", Arrays.asList("shown", "closed", "error"), events);
    }
}
