/*
 * Builds an information section of four read-only lines: the package name, the version name and
 * code, the device model with its SDK level, and the DebugConfig debug flag. Each string is
 * formatted from a resource once, inside createDebugModel, so the lines keep those values for the
 * life of the model.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.talratra.guang.R;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemClickFac;

import unnamed.DebugConfig;

/**
 * 应用信息：包名、版本、设备、是否调试包，各占一行。
 */
public class InformationDisplay {

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, activity.getString(R.string.debug_information))
                .appendItem(line(activity.getString(R.string.debug_info_package, activity.getPackageName())))
                .appendItem(line(activity.getString(R.string.debug_info_version, AppUtils.getAppVersionName(), AppUtils.getAppVersionCode())))
                .appendItem(line(activity.getString(R.string.debug_info_device, Build.MODEL, Build.VERSION.SDK_INT)))
                .appendItem(line(activity.getString(R.string.debug_info_debug_build, DebugConfig.isDebug())));
    }

    /**
     * Turns fixed text into a click item that reports canClick false and does nothing on click, so
     * it acts as a plain label. The text is captured once and never re-read.
     */
    private static DebugModelItem line(String text) {
        return new DebugModelItemClickFac().createItem(new DebugModelItemClickFac.DebugModelItemClick.ISettingClick() {
            @Override
            public void onClick(Context context) {
            }

            @Override
            public String showTitle() {
                return text;
            }

            @Override
            public boolean canClick() {
                return false;
            }
        });
    }
}
