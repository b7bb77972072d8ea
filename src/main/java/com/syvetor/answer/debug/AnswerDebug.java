/*
 * Exposes a boolean debug switch kept as a string through MediaStoreProps, and builds a
 * debug-tools page with one toggle item for it. The toggle takes its initial state from
 * isDebugEnabled. When it is flipped, it writes the new value through setDebugSwitch and shows a
 * toast. createDebugModel attaches the item to a DebugModel bound to the application.
 */
package com.syvetor.answer.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.IntentHelper;
import unnamed.MediaStoreProps;
import unnamed.StringDecoder;
import unnamed.ToastHelper;

/**
 * 问答的debug工具逻辑
 */
public class AnswerDebug {

    private final static String debugSwitchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String debugSwitchTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 是否打开调试
     */
    public static boolean isDebugEnabled(){
        String debugSwitchStr = MediaStoreProps.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // parseBoolean returns true only for "true" in any letter case, so a null or any other
        // stored text means the switch is off.
        return Boolean.parseBoolean(debugSwitchStr);
    }

    /**
     * 设置系统是否开启测试选项的开关。
     */
    public static void setDebugSwitch(String booleanStr){
        // The toggle passes in the output of Boolean.toString, which is text that parseBoolean
        // reads back.
        saveDebugSwitch(booleanStr);
    }


    private static void saveDebugSwitch(String booleanStr){
        MediaStoreProps.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }

    /**
     * Each call builds a new item and a new model. The switch item's callbacks are what connect
     * the page to the stored setting.
     */
    public static DebugModel createDebugModel(){
        DebugModelItem item = new DebugModelItemSwitchFac()
                .createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        return isDebugEnabled();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean switchStatus) {
                        setDebugSwitch(Boolean.toString(switchStatus));
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean canClick() {
                        // This returns true unconditionally, so the toggle is never locked.
                        return true;
                    }
                });

        DebugModel debugModel = DebugModel.newDebugModel(IntentHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(item);

        return debugModel;
    }
}
