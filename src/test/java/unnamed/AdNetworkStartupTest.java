/*
 * Starts the GDT, Baidu and CSJ initializers against Robolectric's application with an AdConfig3
 * made by its builder, then reads back each SDK's static settings or the initializer's own state.
 * The asserts tie builder fields to networks: fallbackUrl carries the GDT app id, imeiHash becomes
 * Baidu's app sid and hostName is what the CSJ start is given. GDT and Baidu are started and
 * checked without idling the looper, while CSJ answers its callers only after the main looper
 * runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Start-up of the ad networks' SDKs and their privacy switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdNetworkStartupTest {

    @Test
    public void gdtStartsWithTheConfiguredAppIdAndFollowsThePrivacySwitch() {
        // doLoad returns with the SDK already marked loaded and its app id stored, with no looper
        // idling needed.
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        gdt.doLoad(RuntimeEnvironment.getApplication(), new AdConfig3.Builder().fallbackUrl("1101").build());
        assertTrue(gdt.isLoaded());
        assertEquals("1101", gdt.getInitializedAppId());

        // logState writes GDT's static agreePrivacyStrategy flag, so each call can be checked
        // right after it, false first, then true.
        gdt.logState(false);
        assertFalse(GlobalSetting.agreePrivacyStrategy);
        gdt.logState(true);
        assertTrue(GlobalSetting.agreePrivacyStrategy);
    }

    @Test
    public void gdtWithoutAppIdStaysUnstarted() {
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        // An empty builder sets no fallbackUrl, so there is no app id and isLoaded stays false.
        gdt.doLoad(RuntimeEnvironment.getApplication(), new AdConfig3.Builder().build());
        assertFalse(gdt.isLoaded());
    }

    /** A start asked for with a callback answers how it went: without an app id it failed, with one it succeeded. */
    @Test
    public void startCallbackReportsWhetherTheStartSucceeded() {
        List<Boolean> answers = new ArrayList<>();
        // Each call uses a fresh initializer and both answer before the assert without idling, so
        // the list reads false (no app id) then true.
        new GdtSdkInitializer().load(RuntimeEnvironment.getApplication(), new AdConfig3.Builder().build(), (ok, msg) -> answers.add(ok));
        new GdtSdkInitializer().load(RuntimeEnvironment.getApplication(), new AdConfig3.Builder().fallbackUrl("1101").build(), (ok, msg) -> answers.add(ok));
        assertEquals(Arrays.asList(false, true), answers);
    }

    @Test
    public void baiduStartsWithItsAppSid() {
        AdConfig3 config = new AdConfig3.Builder().imeiHash("b0a1").build();
        // The bootstrap is given the same config before the Baidu start; the app sid that lands in
        // BDAdConfig equals the imeiHash value.
        SdkBootstrap2.init(RuntimeEnvironment.getApplication(), config);
        AdSdkInitializer baidu = new AdSdkInitializer();
        baidu.doLoad(RuntimeEnvironment.getApplication(), config);
        assertTrue(baidu.isLoaded());
        assertEquals("b0a1", BDAdConfig.appSid);
    }

    @Test
    public void csjStartAnswersEveryCallerThatAskedWhileItWasStarting() {
        TTAdInitializer csj = new TTAdInitializer();
        AdConfig3 config = new AdConfig3.Builder().hostName("5001").build();
        List<Boolean> answers = new ArrayList<>();
        // Two loads on one initializer before the looper runs: neither callback has fired yet, so
        // both callers are waiting on the same start.
        csj.load(RuntimeEnvironment.getApplication(), config, (ok, msg) -> answers.add(ok));
        csj.load(RuntimeEnvironment.getApplication(), config, (ok, msg) -> answers.add(ok));
        assertTrue(answers.isEmpty());

        // Idling the main looper completes the start, and both waiting callbacks receive true in
        // the order they asked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true, true), answers);
        assertTrue(csj.isLoaded());
    }
}
