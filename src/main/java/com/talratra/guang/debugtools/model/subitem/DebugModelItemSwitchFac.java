/*
 * Creates switch items for the debug panel. buildItem returns a new, empty DebugModelItemSwitch
 * and ignores the setting it receives. Because the panel casts the setting of any such item to
 * ISettingSwitch, a switch setting must be attached before the item is shown.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 开关调试项的工厂
 */
public class DebugModelItemSwitchFac extends DebugItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> buildItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch();
    }

    /**
     * 开关调试项：面板取 defaultValue 显示，切换时回调 onChangeValue
     */
    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        public interface ISettingSwitch extends IDebugModelItemSetting {

            boolean defaultValue();

            void onChangeValue(Context context, boolean switchStatus);
        }
    }
}
