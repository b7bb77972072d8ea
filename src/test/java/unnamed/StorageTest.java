package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Storage: MmkvManager's MMKV stores (through MmkvStore) and the PrefsStore-backed FlagStore keep their values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageTest {

    @Test
    public void mmkvStoreKeepsItsValues() {
        MmkvManager.getInstance().init();
        MmkvStore.setLabel("huawei");
        assertEquals("huawei", MmkvStore.getLabel());
        assertEquals("huawei", MmkvManager.getMmkv("").decodeString(""));

        MmkvManager.getInstance().mmkvWithId("other").encode("count", 3);
        MMKV other = MmkvManager.getMmkv("other");
        assertEquals(3, other.decodeInt("count"));
        assertEquals("", other.decodeString("count", "")); // another type reads as the default
    }

    @Test
    public void flagStoreDefaultsToOnAndRemembersOff() {
        SdkBootstrap2.init(RuntimeEnvironment.getApplication(), null);
        assertTrue(new FlagStore().isEnabled());
        new FlagStore().setEnabled(false);
        assertFalse(new FlagStore().isEnabled());
    }
}
