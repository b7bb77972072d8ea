package com.syvetor.basis.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import unnamed.ApplicationProvider;
import unnamed.CrashHandler;

/**
 * Crash handling: the CrashHandler the Application installs writes a report of an uncaught exception; the crash report dialog,
 * opened as CrashHandler's notification opens it, stops in onCreate at the notification service's hidden name.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportDialogTest {

    private CrashReportDialog open(String crashFile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashReportDialog.class)
                .putExtra(CrashHandler.EXTRA_MESSAGE_KEY, crashFile);
        return Robolectric.buildActivity(CrashReportDialog.class, intent).setup().get();
    }

    @Test
    public void crashDialogStopsAtTheHiddenNotificationServiceLookup() {
        // onCreate wires Send and Cancel, then cancels the crash notification through getSystemService(hidden ""): null
        NullPointerException stop = assertThrows(NullPointerException.class, () -> open("stack-1.trace"));
        assertEquals("cancelNotification", stop.getStackTrace()[0].getMethodName());
    }

    @Test
    public void anUncaughtExceptionIsWrittenToAReport() throws Exception {
        int before = crashReports().length;
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("quiz crashed");
        });
        crashing.start();
        crashing.join(); // (the JVM has no handler of its own for CrashHandler to hand on to, and says so)

        assertTrue(crashReports().length > before);
    }

    @Test
    public void aReportInTheReportFolderIsPendingUntilDeleted() throws Exception {
        // the folder saveReport writes to: "<external storage><app name>" while its other parts are hidden
        File folder = new File(Environment.getExternalStorageDirectory() + ApplicationProvider.getInstance().getConfig().getAppName());
        File report = new File(folder, "1.trace");
        folder.mkdirs();
        assertTrue(report.createNewFile());
        CrashHandler handler = new CrashHandler();
        CrashHandler.setContext(handler, RuntimeEnvironment.getApplication());

        assertEquals(Collections.singletonList("1.trace"), Arrays.asList(handler.listReportFiles()));
        handler.deleteReportFiles();
        assertFalse(report.exists());
    }

    /** The report folder and file names are hidden strings (""): a report is the file "<external storage><app name><time>". */
    private static File[] crashReports() {
        File external = Environment.getExternalStorageDirectory();
        String prefix = external.getName() + ApplicationProvider.getInstance().getConfig().getAppName();
        return external.getParentFile().listFiles((dir, name) -> name.startsWith(prefix) && name.length() > prefix.length());
    }
}
