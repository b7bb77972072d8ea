/*
 * Subclasses the shared base WXEntryActivity under this package and adds nothing to it.
 */
package com.veldezo.qtbl.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
