/*
 * Groups debug items under one title for the panel. A model is built through one of the two
 * factory methods and filled with chained appendItem calls; the panel then reads its title, action
 * and items.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试面板中的一组调试项
 */
public class DebugModel {

    private final Context context;
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();
    /**
     * Null unless the three-argument factory set it; in that case the panel gives the header no
     * click handler.
     */
    private Runnable action;

    private DebugModel(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title);
    }

    /** 一个点击即执行 action 的调试项组（面板点它的标题时执行） */
    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        DebugModel model = new DebugModel(context, title);
        model.action = action;
        return model;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getAction() {
        return action;
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    /**
     * Returns the live list, so changes a caller makes to it show up in the model.
     */
    public List<DebugModelItem> getItems() {
        return items;
    }
}
