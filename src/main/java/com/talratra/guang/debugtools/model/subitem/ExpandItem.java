package com.talratra.guang.debugtools.model.subitem;

/** An entry of a debug panel list that ExpandItemDialog shows and hands back on a click; its callers read nothing from it. */
public class ExpandItem {
}
