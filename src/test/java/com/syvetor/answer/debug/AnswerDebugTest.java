package com.syvetor.answer.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answer module's debug model: one switch whose state is kept in MediaStoreProps. */
@RunWith(RobolectricTestRunner.class)
public class AnswerDebugTest {

    @Test
    public void debugSwitchTurnsDebuggingOnAndOff() {
        DebugModel model = AnswerDebug.createDebugModel();
        assertEquals(1, model.getItems().size());
        ISettingSwitch setting = (ISettingSwitch) model.getItems().get(0).getIDebugModelItemSetting();
        Application app = RuntimeEnvironment.getApplication();

        setting.onChangeValue(app, true);
        assertTrue(AnswerDebug.isDebugEnabled());
        assertTrue(setting.defaultValue());

        setting.onChangeValue(app, false);
        assertFalse(AnswerDebug.isDebugEnabled());
    }
}
