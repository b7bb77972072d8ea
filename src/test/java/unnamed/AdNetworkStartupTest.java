package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Start-up of the ad networks' SDKs and their privacy switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdNetworkStartupTest {

    @Test
    public void gdtStartsWithTheConfiguredAppIdAndFollowsThePrivacySwitch() {
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        gdt.doLoad(RuntimeEnvironment.getApplication(), new AdConfig3.Builder().fallbackUrl("1101").getPageCode());
        assertTrue(gdt.isLoaded());
        assertEquals("1101", gdt.getInitializedAppId());

        gdt.logState(false);
        assertFalse(GlobalSetting.agreePrivacyStrategy);
        gdt.logState(true);
        assertTrue(GlobalSetting.agreePrivacyStrategy);
    }

    @Test
    public void gdtWithoutAppIdStaysUnstarted() {
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        gdt.doLoad(RuntimeEnvironment.getApplication(), new AdConfig3.Builder().getPageCode());
        assertFalse(gdt.isLoaded());
    }

    @Test
    public void baiduStartsWithItsAppSid() {
        AdConfig3 config = new AdConfig3.Builder().imeiHash("b0a1").getPageCode();
        SdkBootstrap2.init(RuntimeEnvironment.getApplication(), config);
        AdSdkInitializer baidu = new AdSdkInitializer();
        baidu.doLoad(RuntimeEnvironment.getApplication(), config);
        assertTrue(baidu.isLoaded());
        assertEquals("b0a1", BDAdConfig.appSid);
    }
}
