/*
 * A rectangle read from JSON keys x, y, w and h; fastjson fills the fields, and any key left out
 * stays 0.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 视频不可触摸区域（单位 dp）
 */
@Keep
public class DisableTouchAreaBean {

    @JSONField(name = "x")
    public float x;

    @JSONField(name = "y")
    public float y;

    @JSONField(name = "w")
    public float w;

    @JSONField(name = "h")
    public float h;
}
