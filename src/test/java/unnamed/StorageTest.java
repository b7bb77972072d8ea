/*
 * Checks three storage paths under Robolectric. A label written through MmkvStore reads back from
 * MmkvStore and straight from MmkvManager's store, and an int in a separately named store reads
 * back. FlagStore's switch starts on and stays off once cleared, and FileUtils3's overwrite and
 * append writers both return true and leave the expected bytes under external storage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Storage: MmkvManager's MMKV stores (through MmkvStore) and the PrefsStore-backed FlagStore keep their values; FileUtils3's external-file writers. */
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
        // Each check builds a fresh FlagStore, so the off value must come from storage and not
        // from an instance field.
        assertFalse(new FlagStore().isEnabled());
    }

    @Test
    public void externalFileWritersReportSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(FileUtils3.overwriteExternalFile(app, "/notes/a.txt", "one"));
        assertTrue(FileUtils3.appendExternalFile(app, "/notes/a.txt", "two", "\n"));
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/notes/a.txt");
        // The append puts the separator after the text, not before: "one", then "two" plus "\n",
        // gives "onetwo\n".
        assertEquals("onetwo\n", new String(Files.readAllBytes(file.toPath())));
    }
}
