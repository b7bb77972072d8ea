/*
 * A ReplacementSpan that draws a bitmap in place of its text range. The bitmap is scaled to a
 * given height, and its width follows from the bitmap's aspect ratio. Instances come only from the
 * nested Builder, which takes or decodes the bitmap, computes the size and sets the optional
 * margin and vertical offset before build() hands the span back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * 可调整位置的图片 Span
 */
public class PositionedImageSpan extends ReplacementSpan {
    /**
     * 竖直偏移量
     */
    private int verticalOffset;
    /**
     * 图片宽
     */
    private int imageWidth;
    /**
     * 图片高
     */
    private int imageHeight;
    /**
     * 右侧与字符的间隙
     */
    private int margin;
    /**
     * 图片的内容
     */
    private Bitmap bitmap;

    private PositionedImageSpan() {
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // The image is anchored at the line top plus the offset, not at the baseline y, so an
        // offset of 0 puts the image top at the line top. destRect and srcRect are reused fields,
        // so draw allocates nothing.
        destRect.set(x, top + verticalOffset, x + imageWidth, top + verticalOffset + imageHeight);
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

        // These flags are set on the Paint passed in by the caller and stay set after this call.
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, srcRect, destRect, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The reserved width is the image plus the right-hand gap, while draw fills only
        // imageWidth, which leaves the margin blank. fm is left untouched, so the line keeps the
        // text's ascent and descent.
        return imageWidth + margin;
    }

    private RectF destRect = new RectF();
    private Rect srcRect = new Rect();

    public static class Builder {
        /**
         * The builder fills this single instance, and build() returns that same object, so calling
         * a setter after build() still changes the span already handed out.
         */
        private PositionedImageSpan span;

        private Builder(PositionedImageSpan span) {
            this.span = span;
        }

        public Builder(Context context, int resId, @IntRange(from = 0) int imageHeight) {
            this(new PositionedImageSpan());
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            span.bitmap = bitmap;
            span.imageHeight = imageHeight;
            int origW = bitmap.getWidth();
            int origH = bitmap.getHeight();
            // The width keeps the bitmap's aspect ratio, with integer division. For example, a
            // 100x50 bitmap at height 20 gives 20*100/50 = 40, and a 30x40 bitmap at height 10
            // gives 300/40 = 7 after truncation.
            span.imageWidth = imageHeight * origW / origH;
        }

        public Builder(Bitmap bitmap, @IntRange(from = 0) int imageHeight) {
            this(new PositionedImageSpan());
            span.bitmap = bitmap;
            span.imageHeight = imageHeight;
            int origW = bitmap.getWidth();
            int origH = bitmap.getHeight();
            span.imageWidth = imageHeight * origW / origH;
        }

        /**
         * This stores the right-hand gap that getSize adds. The image width itself stays as
         * computed from the height.
         */
        public Builder setWidth(@IntRange(from = 0) int margin) {
            span.margin = margin;
            return this;
        }

        /**
         * The offset moves the image down from the line top in draw.
         */
        public Builder setVerticalOffset(@IntRange(from = 0) int verticalOffset) {
            span.verticalOffset = verticalOffset;
            return this;
        }

        public PositionedImageSpan build() {
            return span;
        }
    }
}
