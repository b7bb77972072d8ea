/*
 * Checks MediaStoreProps as a release build uses it. After the app context provider and MMKV are
 * set up, a string put under a key is expected to read back as the caller's default instead of the
 * stored value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Keys that survive reinstall: a release build (DebugConfig off) keeps none and answers the caller's default. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaStorePropsTest {

    @Test
    public void releaseBuildStoresNothingAndReadsTheDefault() {
        ApplicationProvider.init(RuntimeEnvironment.getApplication());
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication());
        MediaStoreProps props = MediaStoreProps.getInstance();
        props.putString("device_id", "abc");
        // Expects "fallback" rather than the "abc" just put, so nothing was kept under the key.
        assertEquals("fallback", props.getString("device_id", "fallback"));
    }
}
