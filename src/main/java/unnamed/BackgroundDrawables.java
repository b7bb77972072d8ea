/*
 * Builds a GradientDrawable with equally rounded corners that is either filled with one color or
 * left transparent with an outline in that color.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

/**
 * 背景
 */
public class BackgroundDrawables {

    /**
     * 创建一个圆角背景Drawable
     *
     * @param cornerRadius 圆角半径
     * @param color        填充或边框颜色
     * @param filled       是否填充背景颜色；否则只绘制边框
     * @param strokeWidth  不填充时的边框宽度
     * @return 背景Drawable
     */
    public static GradientDrawable createRoundedBackground(int cornerRadius, int color, boolean filled, int strokeWidth) {
        long startTime = System.currentTimeMillis();

        // 四个角的 x、y 半径相同
        float[] radii = new float[]{cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
        };

        GradientDrawable drawable = new GradientDrawable();

        // setCornerRadii takes four x,y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so the eight equal values round every corner alike.
        drawable.setCornerRadii(radii);
        // Color 0 is fully transparent ARGB, so an outline-only drawable shows whatever lies
        // behind it.
        drawable.setColor(filled ? color : 0); // 填充时使用背景颜色；否则为透明
        // Example: filled false with strokeWidth 3 gives a 3-pixel outline, while filled true uses
        // width 0, so no border is drawn and strokeWidth is ignored.
        drawable.setStroke(filled ? 0 : strokeWidth, color); // 不填充时设置边框
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229235982L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }
}
