package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Privacy: PrivacyManager.checkAndShowPrivacy on a first start without network (the login answers at once) shows the
 * consent dialog (onStep 0); agreeing reports onStep 2 and no onDone.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    @Test
    public void consentDialogReportsSteps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // start-up code stores a timestamp under the same hidden key in the same file (README: hidden keys collide)
        RuntimeEnvironment.getApplication().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).edit().clear().commit();
        List<Integer> steps = new ArrayList<>();
        ShadowDialog.reset();

        PrivacyManager.getInstance().checkAndShowPrivacy(main, new PrivacyCallback() {
            @Override
            public void onStep(int step) {
                steps.add(step);
            }

            @Override
            public void onDone() {
                steps.add(-1);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0), steps);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0, 2), steps);
    }
}
