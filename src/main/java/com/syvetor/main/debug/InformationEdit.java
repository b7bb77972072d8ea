/*
 * Keeps one tester-entered string in the MMKV instance "debug_tools" under the key "debug_value".
 * getDebugValue reads that string and passes an empty string as the default. createItem builds a
 * clickable item whose title embeds the current value; clicking it opens showEditDialog pre-filled
 * with that value, and OK writes the trimmed text back. DebugCreateRoute reuses showEditDialog
 * with its own callback.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.talratra.guang.R;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemClickFac;
import com.tencent.mmkv.MMKV;

/**
 * 调试值的编辑项：测试者填入的值保存在本地，getDebugValue 取回（开屏上报在调试包里用它）。
 */
public class InformationEdit {

    private static final String STORE_ID = "debug_tools";
    private static final String KEY_DEBUG_VALUE = "debug_value";

    /**
     * Receives the dialog text after trimming, and only when OK is pressed.
     */
    public interface OnValue {
        void onValue(String value);
    }

    public static String getDebugValue() {
        return MMKV.mmkvWithID(STORE_ID).decodeString(KEY_DEBUG_VALUE, "");
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, activity.getString(R.string.debug_edit)).appendItem(createItem(activity));
    }

    public static DebugModelItem createItem(Activity activity) {
        return new DebugModelItemClickFac().createItem(new DebugModelItemClickFac.DebugModelItemClick.ISettingClick() {
            @Override
            public void onClick(Context context) {
                // Re-reads storage on each click so the dialog starts from the latest save. The
                // lambda writes whatever OK returns, an empty string included.
                showEditDialog(context, activity.getString(R.string.debug_edit), getDebugValue(),
                        value -> MMKV.mmkvWithID(STORE_ID).encode(KEY_DEBUG_VALUE, value));
            }

            @Override
            public String showTitle() {
                // The title is computed from storage on every call rather than cached.
                return activity.getString(R.string.debug_edit_item, getDebugValue());
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
    }

    /**
     * Builds an EditText and dialog on the given context. Cancel has no listener, so it only
     * dismisses. OK passes the text with surrounding whitespace trimmed, for example "  /a/b "
     * becomes "/a/b".
     */
    static void showEditDialog(Context context, String title, String value, OnValue onValue) {
        EditText input = new EditText(context);
        input.setText(value);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onValue.onValue(input.getText().toString().trim()))
                .show();
    }
}
