/*
 * An item starts with no setting. setIDebugModelItemSetting must be called before the panel reads
 * the item, or createRow receives null.
 */
package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * 调试面板中的一项，持有它的设置
 */
public class DebugModelItem<T extends IDebugModelItemSetting> {

    private T iDebugModelItemSetting;

    public void setIDebugModelItemSetting(T iDebugModelItemSetting) {
        this.iDebugModelItemSetting = iDebugModelItemSetting;
    }

    public T getIDebugModelItemSetting() {
        return iDebugModelItemSetting;
    }
}
