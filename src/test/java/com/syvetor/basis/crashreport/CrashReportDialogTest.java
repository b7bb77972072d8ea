package com.syvetor.basis.crashreport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CrashHandler;

/** The crash report dialog, opened as CrashHandler's notification opens it: Cancel closes it, Send reports and closes it. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportDialogTest {

    private CrashReportDialog open(String crashFile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashReportDialog.class)
                .putExtra(CrashHandler.EXTRA_MESSAGE_KEY, crashFile);
        return Robolectric.buildActivity(CrashReportDialog.class, intent).setup().get();
    }

    @Test
    public void crashDialogOffersSendAndCancel() {
        CrashReportDialog dialog = open("stack-1.trace");
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.cancel_report).performClick();
        assertTrue(dialog.isFinishing());

        CrashReportDialog sending = open("stack-2.trace");
        sending.findViewById(R.id.sure_report).performClick();
        assertTrue(sending.isFinishing());
    }
}
