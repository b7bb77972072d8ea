/*
 * Checks that StatusBarHelper.getNavigationBarHeight, read from the app's resources, equals the
 * first element of ScreenUtils2.getNavigationBarSize for the Robolectric application.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The system bars' sizes as the status bar helper reads them (StatusBarHelper). */
@RunWith(RobolectricTestRunner.class)
public class SystemBarSizeTest {

    @Test
    public void navigationBarHeightIsTheNavigationBars() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(ScreenUtils2.getNavigationBarSize(context)[0],
                StatusBarHelper.getNavigationBarHeight(context.getResources()));
    }
}
