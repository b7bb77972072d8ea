/*
 * Builds a routes debug section holding one item that can always be clicked. A click opens
 * InformationEdit's text dialog, which starts empty. Pressing OK sends ARouter to the typed path,
 * using the context of the click.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.R;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemClickFac;

/**
 * 路由调试：填入一个 ARouter 路径并打开它。
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, activity.getString(R.string.debug_routes))
                .appendItem(new DebugModelItemClickFac().createItem(new DebugModelItemClickFac.DebugModelItemClick.ISettingClick() {
                    @Override
                    public void onClick(Context context) {
                        // The dialog title reuses showTitle, so the item label and the dialog
                        // heading are the same string.
                        InformationEdit.showEditDialog(context, showTitle(), "", path -> {
                            // showEditDialog trims the text first, so input made only of spaces
                            // arrives empty and no navigation starts.
                            if (!TextUtils.isEmpty(path)) {
                                ARouter.getInstance().build(path).navigation(context);
                            }
                        });
                    }

                    @Override
                    public String showTitle() {
                        return activity.getString(R.string.debug_route_open);
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                }));
    }
}
