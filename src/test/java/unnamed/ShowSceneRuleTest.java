package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad SDK's global config (FeatureFlags2): which scenes an ad position may show in. */
@RunWith(RobolectricTestRunner.class)
public class ShowSceneRuleTest {

    @Test
    public void listedScenesAlwaysShowOthersFollowTheShowRate() {
        FeatureFlags2 flags = FeatureFlags2.getInstance();
        flags.allowList = Arrays.asList("listed");
        flags.showRate = 0;
        assertTrue(flags.shouldShowAd("listed"));
        assertFalse(flags.shouldShowAd("other"));
        // the default rate, which a config without one (or no config at all) leaves in force
        flags.showRate = 100;
        assertTrue(flags.shouldShowAd("other"));
        // a rate of 99 leaves one draw in a hundred without a show
        flags.showRate = 99;
        boolean anyRefused = false;
        for (int i = 0; i < 2000 && !anyRefused; i++) {
            anyRefused = !flags.shouldShowAd("other");
        }
        assertTrue(anyRefused);
    }
}
