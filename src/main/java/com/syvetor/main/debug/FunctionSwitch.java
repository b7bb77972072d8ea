/*
 * Builds a functions debug section with a single switch wired straight to LogUtil. The switch's
 * starting state is LogUtil.isEnabled(), and every change calls LogUtil.setEnabled with the new
 * state. Strings come from the Application returned by IntentHelper, so no Activity is needed.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.R;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.IntentHelper;
import unnamed.LogUtil;

/**
 * 功能开关：日志输出。
 */
public class FunctionSwitch {

    public static DebugModel createDebugModel() {
        Context app = IntentHelper.getApplication();
        return DebugModel.newDebugModel(app, app.getString(R.string.debug_functions))
                .appendItem(new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        // No separate preference is kept here; the state is read from LogUtil
                        // itself.
                        return LogUtil.isEnabled();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean switchStatus) {
                        LogUtil.setEnabled(switchStatus);
                    }

                    @Override
                    public String showTitle() {
                        return app.getString(R.string.debug_function_log);
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                }));
    }
}
