/*
 * For switch rows, the panel uses canClick to enable or disable the switch itself.
 */
package com.talratra.guang.debugtools.model;

/**
 * 调试面板中一项的设置（标题、能否点击）
 */
public interface IDebugModelItemSetting {

    String showTitle();

    boolean canClick();
}
