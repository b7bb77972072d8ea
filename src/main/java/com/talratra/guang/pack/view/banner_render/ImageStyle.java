package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 原生广告大图的显示方式：1 竖图按 16:9 裁剪，2 按图片比例显示
 */
@IntDef({1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
