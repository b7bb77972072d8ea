/*
 * Draws a rectangular gradient outline. Each onDraw builds a diagonal LinearGradient from the
 * top-left to the bottom-right corner and strokes a rectangle inset by half the stroke width. The
 * setters only store values and invalidate, so changes show on the next draw.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告边框的跑马灯：按样式画一圈渐变色描边
 */
public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    private int[] colors = {0xFFFF9CB1, 0xFFFF9CB1};
    private int[] endColors;

    public AdMarqueeView(Context context) {
        super(context);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.endColors = null;
        invalidate();
    }

    public void setMultiColors(int[] startColors, int[] endColors) {
        this.colors = startColors;
        this.endColors = endColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // style is the stroke width in dp, and 0 or less falls back to 2; for example, style 0 on
        // a density-3 screen gives a 6 px stroke.
        float stroke = getResources().getDisplayMetrics().density * (style > 0 ? style : 2);
        // With end colors, only the first start color and the last end color are used.
        // LinearGradient needs at least two colors, so the plain colors array must hold two or
        // more.
        int[] shaderColors = endColors != null ? new int[]{colors[0], endColors[endColors.length - 1]} : colors;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), shaderColors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2, paint);
    }
}
