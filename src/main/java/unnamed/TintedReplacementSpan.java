/*
 * Draws a run of text at its own fixed size and colour in place of the normal rendering. getSize
 * reports the run's width and draw paints it centred in the line. Both methods get their paint
 * from createTextPaint, so the measured width matches what is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TintedReplacementSpan extends ReplacementSpan {
    private int textColor;
    private float textSize;

    public TintedReplacementSpan(int textColor, float textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
    }

    private TextPaint createTextPaint(Paint origin) {
        // Building from the incoming paint keeps its typeface and flags while leaving the layout's
        // shared paint unchanged.
        TextPaint paint = new TextPaint(origin);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        return paint;
    }

    @Override
    public void draw(
            @NonNull Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            @NonNull Paint paint
    ) {
        CharSequence lineText = text.subSequence(start, end);
        Paint textPaint = createTextPaint(paint);
        // Worked example with integer division: top 0, bottom 40, y 30, ascent -20, descent 6
        // gives (6+60-20)/2 = 23 and 40/2 = 20, so the baseline is 30-3 = 27. The glyphs then span
        // 7 to 33, centred on 20.
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Shift the baseline so the resized text is vertically centred within the line
        float newBaseline = y - ((fontMetrics.descent + y + y + fontMetrics.ascent) / 2 - (bottom + top) / 2);
        canvas.drawText(lineText.toString(), x, newBaseline, textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        CharSequence lineText = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        // fm is left untouched, so line height comes from the surrounding text, and the cast
        // truncates the float width.
        return (int) textPaint.measureText(lineText.toString());
    }
}
