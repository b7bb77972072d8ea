/*
 * Builds a real MainActivity, opens the debug menu from it, and checks the registered debug
 * models. It then finds the DebugPanelActivity intent among the started activities, builds the
 * panel from that intent, and flips its log switch to see LogUtil follow. Logging is turned off at
 * the end, so later methods start with it disabled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.syvetor.answer.debug.AnswerDebug;
import com.syvetor.main.MainActivity;
import com.talratra.guang.R;
import com.talratra.guang.debugtools.DebugPanelActivity;
import com.talratra.guang.debugtools.model.DebugModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Debug menu: DebugMenuLauncher.showDebugMenu on the main screen opens the debug panel with the debug models, the main
 * business service's (AnswerDebug's) among them; a panel switch reaches its model.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

    @Test
    public void debugMenuShowsModelsWithAnswerDebugs() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        DebugMenuLauncher.showDebugMenu(main);
        shadowOf(Looper.getMainLooper()).idle();

        List<DebugModel> models = DebugModelManager.getInstance(app).getModels();
        // Eight models are expected; the eighth model's first item has a setting class nested
        // inside AnswerDebug.
        assertEquals(8, models.size());
        assertEquals(AnswerDebug.class, models.get(7).getItems().get(0).getIDebugModelItemSetting().getClass().getEnclosingClass());
        Intent shown;
        // Other activities may have been started first, so started intents are drained until the
        // panel's appears; if the queue runs out, shown is null and the loop throws.
        do {
            shown = shadowOf(app).getNextStartedActivity();
        } while (!DebugPanelActivity.class.getName().equals(shown.getComponent().getClassName()));
        // Building the panel from the captured intent gives it the same extras the menu sent.
        ViewGroup list = Robolectric.buildActivity(DebugPanelActivity.class, shown).setup().get().findViewById(R.id.debug_panel_list);
        int switches = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof Switch) {
                switches++;
                // The log switch is picked out by its label text; setting it to the opposite of
                // the current state proves the switch drives LogUtil.
                if (app.getString(R.string.debug_function_log).equals(((Switch) row).getText().toString())) {
                    ((Switch) row).setChecked(!LogUtil.isEnabled());
                    assertEquals(((Switch) row).isChecked(), LogUtil.isEnabled());
                }
            }
        }
        // Only rows that are Switch views are counted, and two are expected.
        assertEquals(2, switches);
        LogUtil.setEnabled(false);
    }
}
