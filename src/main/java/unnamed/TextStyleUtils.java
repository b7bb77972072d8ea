/*
 * Changes how a TextView draws its text by editing the view's own TextPaint: fake bold on or off,
 * an outline stroke of a chosen width, or strike-through with anti-aliasing. The four fixed stroke
 * helpers all delegate to applyStroke, and clearStroke sets the same fill-and-stroke style with
 * zero width. Every change goes straight to that one paint, so a later call overrides an earlier
 * one on the same view.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

public class TextStyleUtils {

    /**
     * 应用粗体样式
     *
     * @param textView 需要设置粗体的 TextView
     */
    public static void applyBold(TextView textView) {
        long startTime = System.currentTimeMillis();
        // Fake bold thickens glyphs while drawing rather than switching to a bold typeface, so it
        // works with fonts that have no bold face.
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235338L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除粗体样式
     *
     * @param textView 需要移除粗体的 TextView
     */
    public static void removeBold(TextView textView) {
        long startTime = System.currentTimeMillis();
        // Only clears fake bold; a bold typeface set elsewhere is left as it is.
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235338L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用最窄的描边效果
     *
     * @param textView 需要设置描边的 TextView
     */
    public static void applyNarrowStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        // Width 1, the smallest fixed width: narrow is 1, medium 2, applyWidestStroke 3 and
        // applyWideStroke 4.
        applyStroke(textView, 1);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235338L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除文本描边效果
     *
     * @param textView 需要清除描边的 TextView
     */
    public static void clearStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        // 设置填充样式且无描边
        TextPaint paint = textView.getPaint();
        // The style stays FILL_AND_STROKE and only the width drops to 0, so a later applyStroke
        // does not depend on any style change.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0f);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235338L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用最宽的描边效果
     *
     * @param textView 需要设置描边的 TextView
     */
    public static void applyWideStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        // Width 4 is the largest fixed width here, larger than the 3 used by applyWidestStroke.
        applyStroke(textView, 4);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235338L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用中等宽度的描边效果
     *
     * @param textView 需要设置描边的 TextView
     */
    public static void applyMediumStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 2);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235338L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用删除线和抗锯齿效果
     *
     * @param textView 需要设置效果的 TextView
     */
    public static void applyStrikeFlags(TextView textView) {
        long startTime = System.currentTimeMillis();
        // 设置删除线和抗锯齿标志
        int flags = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
        // setFlags replaces the paint's whole flag set, so flags set earlier, such as the
        // fake-bold flag from applyBold, are cleared. Call applyBold after this to keep both
        // effects.
        textView.getPaint().setFlags(flags);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235338L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用较宽的描边效果
     *
     * @param textView 需要设置描边的 TextView
     */
    public static void applyWidestStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        // Width 3, between applyMediumStroke's 2 and applyWideStroke's 4.
        applyStroke(textView, 3);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235338L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用指定宽度的描边效果
     *
     * @param textView          需要设置描边的 TextView
     * @param strokeWidthFactor 描边宽度，负数按 0 处理
     */
    public static void applyStroke(TextView textView, int strokeWidthFactor) {
        long startTime = System.currentTimeMillis();
        int adjustedStrokeWidth = 0;
        // Negative widths clamp to 0, so -2 becomes 0 while 3 stays 3. The int is then passed on
        // as a float stroke width in pixels.
        if (strokeWidthFactor < 0) {
            adjustedStrokeWidth = 0;
        } else {
            adjustedStrokeWidth = strokeWidthFactor;
        }
        // 设置填充样式和描边
        TextPaint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The paint changes in place and the view is not invalidated here, so the new width shows
        // when the view next redraws.
        paint.setStrokeWidth(adjustedStrokeWidth);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235338L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
