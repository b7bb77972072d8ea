/*
 * Builds one debug panel section from the app's manifest: each accepted activity becomes a
 * clickable row titled with its class name. Subclasses change the title through getTitleRes and
 * the filter through accept. The panel activity is skipped whatever accept says.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.talratra.guang.R;
import com.talratra.guang.debugtools.DebugPanelActivity;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemClickFac;

/**
 * 页面跳转：清单里应用自己的每个页面一项，点击打开它（广告 SDK 的页面见 DebugCreateJumpAd）。
 */
public class DebugCreateJump {

    /**
     * The trailing dot limits matches to classes inside that package, not a package whose name
     * merely begins the same way.
     */
    protected static final String AD_SDK_PACKAGE = "com.talratra.guang.";

    public DebugModel createDebugModel(Activity activity) {
        DebugModel model = DebugModel.newDebugModel(activity, activity.getString(getTitleRes()));
        ActivityInfo[] activities;
        try {
            activities = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            // On a failed lookup, or at 1044 a manifest with no activities, the model is returned
            // with its title and no items.
            return model;
        }
        if (activities == null) {
            return model;
        }
        for (ActivityInfo info : activities) {
            // The panel itself is left out so it does not list a row that opens itself.
            if (!DebugPanelActivity.class.getName().equals(info.name) && accept(info.name)) {
                model.appendItem(new DebugModelItemClickFac().createItem(new DebugModelItemClickFac.DebugModelItemClick.ISettingClick() {
                    @Override
                    public void onClick(Context context) {
                        // Opens the activity by its manifest name inside the app's own package,
                        // with an intent that carries no extras.
                        context.startActivity(new Intent().setClassName(context, info.name));
                    }

                    @Override
                    public String showTitle() {
                        return info.name;
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                }));
            }
        }
        return model;
    }

    protected int getTitleRes() {
        return R.string.debug_pages;
    }

    protected boolean accept(String activityName) {
        // For example, com.talratra.guang.pack.activity.WXEntryActivity is dropped and
        // com.syvetor.main.MainActivity is kept.
        return !activityName.startsWith(AD_SDK_PACKAGE);
    }
}
