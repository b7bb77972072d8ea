/*
 * Creates click items for the debug panel. buildItem returns a new, empty DebugModelItemClick and
 * does not attach the setting it receives, so the setting has to be attached separately before the
 * item is shown.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 点击调试项的工厂（信息、编辑、跳转项）
 */
public class DebugModelItemClickFac extends DebugItemFactory<DebugModelItemClickFac.DebugModelItemClick.ISettingClick> {

    @Override
    public DebugModelItem<DebugModelItemClick.ISettingClick> buildItem(DebugModelItemClick.ISettingClick setting) {
        return new DebugModelItemClick();
    }

    /**
     * 点击调试项：面板显示 showTitle，canClick 时点击回调 onClick
     */
    public static class DebugModelItemClick extends DebugModelItem<DebugModelItemClick.ISettingClick> {

        public interface ISettingClick extends IDebugModelItemSetting {

            void onClick(Context context);
        }
    }
}
