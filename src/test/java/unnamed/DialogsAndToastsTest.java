/*
 * Exercises the small UI helpers one at a time, idling the main looper where a toast is posted and
 * reading results from Robolectric's shadows. ToastHelper shows given text. ErrorToaster maps a
 * TimeoutError to a resource message and otherwise shows the fallback text. CustomDialog2 wraps a
 * ProgressDialog, DialogUtils shows a dialog only while its activity is unfinished, and
 * IntentHelper.shareText starts a chooser from the application after ApplicationProvider.init.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.TimeoutError;
import com.talratra.guang.base.R;
import com.talratra.guang.pack.view.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Dialogs and toasts: CustomDialog2's progress dialog, DialogUtils, ToastHelper, ErrorToaster; IntentHelper's share chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogsAndToastsTest {

    @Test
    public void toastShowsItsText() {
        // The toast appears only once the looper is idled, so the text is read after that.
        ToastHelper.showToast(RuntimeEnvironment.getApplication(), "saved");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorToastNamesTheNetworkErrorOrShowsTheGivenText() {
        Application app = RuntimeEnvironment.getApplication();
        // For a TimeoutError the given text is ignored, the timeout resource is shown and true is
        // returned.
        assertTrue(ErrorToaster.showError(app, new TimeoutError(), "ignored"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.yg_sdk_network_error_timeout_tips), ShadowToast.getTextOfLatestToast());
        // For an exception it doesn't map, it returns false and shows the caller's text instead.
        assertFalse(ErrorToaster.showError(app, new IllegalStateException(), "try later"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("try later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customDialogShowsAndHidesItsProgressDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomDialog2 dialog = new CustomDialog2(activity);
        dialog.showDialog();
        // The latest shown dialog is checked, so the assertion covers what CustomDialog2 actually
        // displayed.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ProgressDialog);
        assertTrue(dialog.isDialogShowing());
        dialog.hideDialog();
        // The ProgressDialog itself is checked after hiding, not only the wrapper's flag.
        assertFalse(shown.isShowing());
    }

    @Test
    public void dialogUtilsShowsOnlyOverALiveActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Dialog live = new Dialog(controller.get());
        DialogUtils.show(live);
        assertTrue(live.isShowing());
        DialogUtils.dismiss(live);
        assertFalse(live.isShowing());

        // After finish the activity still exists, but DialogUtils.show must leave a dialog on it
        // hidden.
        controller.get().finish();
        Dialog late = new Dialog(controller.get());
        DialogUtils.show(late);
        assertFalse(late.isShowing());
    }

    @Test
    public void shareTextOpensTheChooserFromTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        // Init comes first, because shareText starts the chooser from the application context held
        // there.
        ApplicationProvider.init(app);
        IntentHelper.shareText("I answered 10 in a row", "Quiz");
        // Activities started from the application are recorded on its shadow, so the chooser
        // intent is read from there.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }
}
