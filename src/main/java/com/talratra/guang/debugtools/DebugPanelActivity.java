/*
 * Builds the debug screen once, in onCreate, from the models DebugModelManager holds. Each model
 * gets a header row followed by one row per item, all appended in list order to a single vertical
 * list. createRow picks the widget from the item's class, so a new item kind shows as plain text
 * until it gets its own branch.
 */
package com.talratra.guang.debugtools;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.talratra.guang.R;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemClickFac.DebugModelItemClick;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch;

import unnamed.DebugModelManager;

/**
 * 调试面板（DebugModelManager.show）：每个调试模型一个标题行，其下是它的各项；
 * 开关项切换时回调 onChangeValue，点击项回调 onClick，带 action 的模型点标题执行 action。
 */
public class DebugPanelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.debug_panel_title);
        setContentView(R.layout.debug_panel);
        LinearLayout list = findViewById(R.id.debug_panel_list);
        // The models are read only here, so a model added after the screen opens appears only when
        // the activity is recreated.
        for (DebugModel model : DebugModelManager.getInstance(this).getModels()) {
            TextView header = new TextView(this);
            header.setText(model.getTitle());
            header.setTextSize(18);
            header.setPadding(0, 24, 0, 8);
            Runnable action = model.getAction();
            if (action != null) {
                header.setOnClickListener(v -> action.run());
            }
            list.addView(header);
            for (DebugModelItem item : model.getItems()) {
                list.addView(createRow(item));
            }
        }
    }

    private TextView createRow(DebugModelItem item) {
        IDebugModelItemSetting setting = item.getIDebugModelItemSetting();
        // Switch items are checked first. The cast of the setting relies on a DebugModelItemSwitch
        // carrying an ISettingSwitch, which its generic type enforces.
        if (item instanceof DebugModelItemSwitch) {
            DebugModelItemSwitch.ISettingSwitch switchSetting = (DebugModelItemSwitch.ISettingSwitch) setting;
            Switch row = new Switch(this);
            row.setText(switchSetting.showTitle());
            // The initial state comes from defaultValue and is set before the listener is
            // attached, so building the row does not fire onChangeValue.
            row.setChecked(switchSetting.defaultValue());
            row.setEnabled(switchSetting.canClick());
            row.setOnCheckedChangeListener((v, checked) -> switchSetting.onChangeValue(this, checked));
            return row;
        }
        TextView row = new TextView(this);
        row.setText(setting.showTitle());
        row.setPadding(0, 12, 0, 12);
        // Any other item becomes a text row, and it is clickable only when it is a click item and
        // canClick returns true.
        if (item instanceof DebugModelItemClick && setting.canClick()) {
            row.setOnClickListener(v -> ((DebugModelItemClick.ISettingClick) setting).onClick(this));
        }
        return row;
    }
}
