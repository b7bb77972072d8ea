/*
 * Static screen, unit and bitmap helpers that share the static fields below. initDisplayMetrics,
 * or initIfNeeded which skips it once initialised, fills density and screen size from
 * DisplayMetrics, derives ratios to an 800x480 base, then updateRealSize reads the real display
 * size by reflection and records how far it exceeds the metrics size. Until that runs, density and
 * the scales stay 1, so dp/px conversions and ratio scaling return their inputs unchanged. Design
 * size and design scale are separate values that callers set and read back. The bitmap, stroke and
 * easing helpers use none of this state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class DisplayUtil {
    public static final int DEFAULT_STYLE = 2;
    /**
     * Stays 1.0 until initDisplayMetrics runs, so pxToDp and dpToPx treat one pixel as one dp
     * before that.
     */
    public static float density = 1.0f;
    public static int densityDpi = 0;
    private static Class displayClass = null;
    /**
     * Real display height minus metrics height, e.g. 2400 real against 2200 reported gives 200; 0
     * before init and after a reflection failure.
     */
    private static int heightDiff = 0;
    /**
     * screenHeight divided by the 800 or 480 base; at 1.0, or 0 for a zero height,
     * scaleByHeightRatio returns its input.
     */
    private static float heightScale = 1.0f;
    /**
     * Set true as soon as a context with resources reaches initDisplayMetrics; initIfNeeded checks
     * only this flag.
     */
    private static boolean initialized = false;
    public static final int FLAG_FIT = 1;
    private static Method realSizeMethod = null;
    private static Method rawSizeMethod = null;
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    public static float scaledDensity = 0.0f;
    private static float widthScale = 1.0f;
    private static int widthDiff = 0;
    public static int screenRotation = 0;
    /**
     * The design fields stay -1 until setDesignSize or setDesignScale; the design-scale methods
     * multiply by the raw value, so the scale must be set first.
     */
    private static int designWidth = -1;
    private static int designHeight = -1;
    private static int designWidthScale = -1;
    private static int designHeightScale = -1;
    public static int defaultPadding = 0;
    /**
     * 15 until init replaces it with the system's scaled touch slop in pixels.
     */
    public static int touchSlop = 15;
    /**
     * 1 or 2 from getOrientation, refreshed at the end of each updateRealSize.
     */
    public static int orientation = 0;
    private static int realWidth = 0;
    private static int realHeight = 0;

    public static int getHeightDiff() {
        return heightDiff;
    }

    public static int getWidthDiff() {
        return widthDiff;
    }

    /**
     * A null context or missing resources leave initialized false, so a later call tries again.
     */
    public static void initIfNeeded(Context context) {
        if (initialized) {
            return;
        }
        initDisplayMetrics(context);
    }

    public static void initDisplayMetrics(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }
        // Starts as landscape and is cleared when width does not exceed height, so a square screen
        // counts as portrait.
        boolean isLandscape = true;
        initialized = true;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        densityDpi = metrics.densityDpi;
        if (screenWidth <= screenHeight) {
            isLandscape = false;
        }
        int realDesignHeight = isLandscape ? 480 : 800;
        // the scales are ratios of the screen size to the 800x480 base size
        widthScale = (float) screenWidth / (isLandscape ? 800 : 480);
        // For a 1080x2340 portrait screen: widthScale = 1080 / 480 = 2.25 and heightScale = 2340 /
        // 800 = 2.925.
        heightScale = (float) screenHeight / realDesignHeight;
        // Only Errors are caught here; touchSlop then keeps its previous value.
        try {
            ViewConfiguration vCfg = ViewConfiguration.get(context);
            if (vCfg != null) {
                touchSlop = vCfg.getScaledTouchSlop();
            }
        } catch (Error e) {
        }
        // Runs last because the diffs it stores are measured against screenWidth and screenHeight
        // set above.
        updateRealSize(context);
    }

    public static void setDesignSize(int width, int height) {
        designHeight = height;
        designWidth = width;
    }

    public static void setDesignScale(int scaleWidth, int scaleHeight) {
        designWidthScale = scaleWidth;
        designHeightScale = scaleHeight;
    }

    public static int scaleByDesignHeight(float value) {
        return (int) (designHeightScale * value);
    }

    public static int scaleByDesignWidth(float value) {
        return (int) (designWidthScale * value);
    }

    /**
     * Compares the two design scales that callers set, not the measured screen.
     */
    public static boolean isWidthSmallerThanDesign() {
        return designWidthScale < designHeightScale;
    }

    /**
     * Truncates: at widthScale 2.25, 100 gives 225 and 3 gives 6 (from 6.75).
     */
    public static int scaleByWidthRatio(int argument) {
        return (widthScale == 0.0f || widthScale == 1.0f) ? argument : (int) (argument * widthScale);
    }

    public static int scaleByHeightRatio(int argument) {
        return (heightScale == 0.0f || heightScale == 1.0f) ? argument : (int) (argument * heightScale);
    }

    public static int getDesignWidth() {
        return designWidth;
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    public static int getDesignWidthScale() {
        return designWidthScale;
    }

    public static int getDesignHeightScale() {
        return designHeightScale;
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static int getRealHeight() {
        return realHeight;
    }

    /**
     * 1 when the reflected real width exceeds the metrics width, otherwise 2, which includes the
     * fallback where both widths are equal.
     */
    public static int getOrientation() {
        return realWidth > screenWidth ? 1 : 2;
    }

    // Reads the real display size through reflection; falls back to the metrics size on failure
    private static void updateRealSize(Context context) {
        if (context != null) {
            // The service, class and method names are decoded at run time; this WindowManager
            // lookup is outside the try, so only the reflective steps below fall back.
            Display realDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getDefaultDisplay();
            try {
                // The Class object is cached in a static field after the first lookup; the method
                // is looked up again on every call.
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecoder.decode(new byte[0], new byte[0]));
                }
                Point point = new Point();
                // invoke fills point in place; its x and y become the real size.
                displayClass.getMethod(StringDecoder.decode(new byte[0], new byte[0]), Point.class).invoke(realDisplay, point);
                realWidth = point.x;
                realHeight = point.y;
                widthDiff = realWidth - screenWidth;
                heightDiff = realHeight - screenHeight;
            } catch (Exception e) {
                // The fallback makes the real size equal the metrics size, so getOrientation gives
                // 2.
                realWidth = screenWidth;
                realHeight = screenHeight;
                heightDiff = 0;
            }
        }
        orientation = getOrientation();
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Ratio first, in float: value 30, design 360, target 1080 gives 30 * 3 = 90; a designValue of
     * 0 makes the ratio infinite and the int cast yields Integer.MAX_VALUE for a positive value
     * and target.
     */
    public static int scaleByRatio(float value, float designValue, float targetValue) {
        return (int) (value * (targetValue / designValue));
    }

    /**
     * Preset widths in pixels: thin 1, light 2, medium 3, heavy 4, each passed to
     * setTextStrokeWidth.
     */
    public static void setLightStroke(TextView mTextView) {
        int strokeWidth = 0 + 1 + 1;
        setTextStrokeWidth(mTextView, strokeWidth);
    }

    public static void setMediumStroke(TextView mTextView) {
        int strokeWidth = 1 + 1 + 1;
        setTextStrokeWidth(mTextView, strokeWidth);
    }

    public static void setThinStroke(TextView mTextView) {
        setTextStrokeWidth(mTextView, 1);
    }

    public static void setHeavyStroke(TextView mTextView) {
        int strokeWidth = ((1 + 1) * 1) + 1 + 1;
        setTextStrokeWidth(mTextView, strokeWidth);
    }

    /**
     * Negative widths clamp to 0; FILL_AND_STROKE thickens glyphs by the stroke, and the change
     * stays on this TextView's paint for later draws.
     */
    public static void setTextStrokeWidth(TextView textView, int strokeWidth) {
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth);
    }

    /**
     * Truncates while pxToDpRounded adds 0.5 first: at density 2.75, 101 px (36.73 dp) gives 36
     * here and 37 there.
     */
    public static int pxToDp(float px) {
        return (int) (px / density);
    }

    public static int pxToDpRounded(float px) {
        return (int) ((px / density) + 0.5f);
    }

    public static float dpToPxFloat(float dp) {
        return density * dp;
    }

    /**
     * Truncates while dpToPxRounded rounds: at density 2.75, 1 dp gives 2 here and 3 there.
     */
    public static int dpToPx(float dp) {
        return (int) (density * dp);
    }

    public static int dpToPxRounded(float dp) {
        return (int) ((density * dp) + 0.5f);
    }

    /**
     * Reads density from the given context, so it works before initDisplayMetrics has run.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Takes view out of its parent, if it has one. */
    public static void detachFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void removeView(View view) {
        detachFromParent(view);
    }

    /**
     * A BitmapDrawable hands back the bitmap it already holds; any other drawable is drawn at its
     * intrinsic size into a new bitmap, or null if memory runs out.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap bm;
        try {
            // Opacity -1 is PixelFormat.OPAQUE, which gets the alpha-less RGB_565; every other
            // opacity gets ARGB_8888.
            Bitmap.Config config = drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            bm = Bitmap.createBitmap(w, h, config);
        } catch (OutOfMemoryError e) {
            return null;
        }
        Canvas canvas = new Canvas(bm);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bm;
    }

    /**
     * Makes a square output of the shorter side: a wide image gives its centre square, a tall one
     * its top square; e.g. 200x100 uses source x 50 to 150 and a 100x100 output with radius 50.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float right;
        float left;
        float bottom;
        if (width <= height) {
            roundPx = width / 2;
            right = width;
            left = 0.0f;
            bottom = right;
        } else {
            roundPx = height / 2;
            left = (width - height) / 2;
            bottom = height;
            right = width - left;
            width = height;
        }
        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect src = new Rect((int) left, (int) 0.0f, (int) right, (int) bottom);
        Rect dst = new Rect((int) 0.0f, (int) 0.0f, (int) bottom, (int) bottom);
        new RectF(dst);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawCircle(roundPx, roundPx, roundPx, paint);
        // SRC_IN keeps the bitmap only where the circle was painted, leaving the corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * The output takes the mask's size; a source is centre-cropped to a square and scaled to the
     * mask, then DST_IN keeps it only where the mask has alpha. A null mask, a zero-sized source
     * or any exception gives null; a null source gives a fully transparent result.
     */
    public static BitmapDrawable composeMaskedBitmap(Context context, Bitmap bitmap, Bitmap maskBitmap) {
        try {
            if (maskBitmap == null) {
                return null;
            }
            int width = maskBitmap.getWidth();
            int height = maskBitmap.getHeight();
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            if (bitmap != null) {
                Bitmap src = bitmap;
                int w = src.getWidth();
                int h = src.getHeight();
                if (w == 0 || h == 0) {
                    return null;
                }
                Matrix matrix = new Matrix();
                int offsetW = 0;
                int offsetH = 0;
                float scale = 1.0f;
                // crop the centre square and scale it to the mask size
                if (w > h) {
                    offsetW = (w - h) / 2;
                    // Example: a 300x200 source over a 100x100 mask crops 50 px from each side,
                    // leaving 200x200, and scales by 100 / 200 = 0.5.
                    scale = (float) height / h;
                } else {
                    offsetH = (h - w) / 2;
                    scale = (float) width / w;
                }
                matrix.postScale(scale, scale);
                Bitmap scaled = Bitmap.createBitmap(src, offsetW, offsetH, w - (offsetW * 2), h - (offsetH * 2), matrix, true);
                // The scaled image is centred horizontally but aligned to the bottom: a 100x100
                // image on a 100x150 mask sits 50 px down.
                int offsetHeight = Math.max(0, height - scaled.getHeight());
                int offsetWidth = Math.max(0, (width - scaled.getWidth()) / 2);
                if (!scaled.isRecycled()) {
                    canvas.drawBitmap(scaled, offsetWidth, offsetHeight, null);
                }
            }
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!maskBitmap.isRecycled()) {
                canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
            }
            return new BitmapDrawable(context.getResources(), output);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Turns both drawables into bitmaps, then delegates; a null mask leads to a null result.
     */
    public static BitmapDrawable composeDrawableWithMask(Context context, Drawable source, Drawable mask) {
        try {
            Bitmap maskBitmap = null;
            Bitmap srcBmp = source != null ? source instanceof BitmapDrawable ? ((BitmapDrawable) source).getBitmap() : drawableToBitmap(source) : null;
            if (mask != null) {
                maskBitmap = mask instanceof BitmapDrawable ? ((BitmapDrawable) mask).getBitmap() : drawableToBitmap(mask);
            }
            Bitmap maskBmp = maskBitmap;
            return composeMaskedBitmap(context, srcBmp, maskBmp);
        } catch (Exception e) {
            return null;
        }
    }

    public static BitmapDrawable composeBitmapWithMask(Context context, Bitmap source, Drawable mask) {
        try {
            Bitmap maskBmp = null;
            if (mask != null) {
                maskBmp = mask instanceof BitmapDrawable ? ((BitmapDrawable) mask).getBitmap() : drawableToBitmap(mask);
            }
            return composeMaskedBitmap(context, source, maskBmp);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * JPEG at quality 100 drops any alpha; Base64 flag 0 is DEFAULT, which wraps lines with
     * newlines. An IOException leaves the result null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        if (bitmap == null) {
            return null;
        }
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            baos.flush();
            baos.close();
            byte[] bitmapByte = baos.toByteArray();
            result = Base64.encodeToString(bitmapByte, 0);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Inverse of bitmapToBase64; decodeByteArray returns null when the bytes are not an image, and
     * malformed Base64 makes decode throw.
     */
    public static Bitmap base64ToBitmap(String base64) {
        byte[] bitmapArray = Base64.decode(base64, 0);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    /**
     * Cubic ease-out: fraction 0 gives fromX, 1 gives lastX, and 0.5 from 0 to 100 gives 100 * (1
     * - 0.125) = 87.5.
     */
    public static float easeOutCubic(float fromX, float lastX, float fraction) {
        float f0 = 1.0f - fraction;
        return fromX + ((lastX - fromX) * (1.0f - (f0 * f0 * f0)));
    }
}
