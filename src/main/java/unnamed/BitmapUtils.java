/*
 * Static helpers that scale, crop, round, rotate and combine bitmaps and drawables, draw a bitmap
 * into a canvas rectangle by one of three fill modes, and resolve a Uri to a file path through the
 * content resolver. Each canvas drawing helper wraps its transforms in save and restore, so the
 * caller's canvas state comes back unchanged. drawDrawableByMode dispatches to the tile, stretch
 * and fit-center routines by the MODE constants. decodeRotatedBitmap chains readPictureDegree,
 * decodeSampledFile and rotateBitmap. getPath uses getPathFromUri on KitKat and later, which hands
 * row lookups to getDataColumn.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {


    /**
     * 三种放大图片模式
     */
    public static final int MODE_TILE = 0; //重复
    public static final int MODE_STRETCH = 1; //拉伸
    public static final int MODE_CENTER = 2; //居中


    /**
     * Scales the bitmap uniformly so it covers width by height, then cuts out the centered width
     * by height region; a null bitmap, or one already at the target size, is returned as is.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return bitmap;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if (bw == width && bh == height) {
            return bitmap;
        }

        Matrix localMatrix = new Matrix();
        // Starts from the height ratio and switches to the width ratio if the scaled width would
        // fall short, so the larger factor wins and both sides reach the target. Example: a
        // 200x100 source for 100x100 gives f1 = 1 and a scaled width of 200, so f1 stays 1.
        float f1 = (float) height / bh;
        float f2 = width;
        float f3 = bw * f1;
        if (f3 < f2) {
            f1 = f2 / bw;
        }
        localMatrix.postScale(f1, f1);
        // When neither scaled side exceeds the target there is nothing to trim, so the scaled
        // bitmap is returned without a crop.
        if (!(f1 * bw - f2 > 0) && !(bh * f1 - height > 0)) {
            return Bitmap.createBitmap(bitmap, 0, 0, bw, bh, localMatrix, true);
        }
        Bitmap bp = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, localMatrix, true);
        int x = 0, y = 0;
        // Crop offsets are half of each overflow, which centers the cut; for the 200x100 example x
        // = (200 - 100) / 2 = 50 and y = 0.
        if (f1 * bw - f2 > 0) {
            x = (int) (f1 * bw - f2);
            x = x / 2;
        }
        if (bh * f1 - height > 0) {
            y = (int) (bh * f1 - height);
            y = y / 2;
        }
        bp = Bitmap.createBitmap(bp, x, y, width, height);
        return bp;
    }


    /**
     * Returns a new width by height ARGB_8888 bitmap showing the center-cropped source with
     * rounded corners; instead of scaling first, it picks a source region and lets drawBitmap
     * scale that region into the whole output.
     */
    public static Bitmap centerCropRounded(Bitmap sourceBitmap, float radius, int width, int height) {
        if (sourceBitmap == null) {
            return sourceBitmap;
        }
        int bw = sourceBitmap.getWidth();
        int bh = sourceBitmap.getHeight();
        Rect srcRect = new Rect(0, 0, bw, bh);
        if (bw != width || bh != height) {

            // Same factor choice as centerCropBitmap: the larger of the height and width ratios.
            float f1 = (float) height / bh;
            float f2 = width;
            float f3 = bw * f1;
            if (f3 < f2) {
                f1 = f2 / bw;
            }


            float dx = 0;
            if (f1 * bw - f2 > 0) {
                // The trim per side in source pixels is half of what the target cannot show.
                // Example: a 200x100 source to 100x100 gives f1 = 1, dx = (200 - 100) / 2 = 50, so
                // srcRect becomes 50,0,150,100.
                dx = bw - f2 / f1;
                dx = dx > 0 ? ((int) dx) / 2 : 0;
            }
            float dy = 0;
            if (bh * f1 - height > 0) {
                dy = bh - height / f1;
                dy = dy > 0 ? ((int) dy) / 2 : 0;
            }
            srcRect.set((int) dx, (int) dy, bw - (int) dx, bh - (int) dy);
        }

        final Bitmap dstBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, dstBitmap.getWidth(), dstBitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears to transparent and paints an opaque rounded rectangle as a mask; SRC_IN then
        // keeps source pixels only where the mask has alpha, so the corners stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // The xfermode is set only after the mask is drawn; set earlier, SRC_IN against the
        // transparent canvas would leave the mask empty.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(sourceBitmap, srcRect, rect, paint);

        return dstBitmap;
    }


    /**
     * 按比例缩放图片
     */
    public static Bitmap decodeSampledFile(final String filePath,
                                           int reqWidth, int reqHeight) {
        try {
            File file = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into outWidth and outHeight and allocates
            // no pixels.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            int inSampleSize = 1;
            // Doubles the sample size while halving once more would still leave both sides at
            // least the requested size. Example: a 4000x3000 file with 1000x1000 requested goes 1
            // to 2 and stops because 3000 / 2 / 2 = 750 < 1000, so the result is 2000x1500.
            while (options.outWidth / inSampleSize / 2 >= reqWidth &&
                    options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }
            // Fresh options clear inJustDecodeBounds so this pass decodes pixels, and a new stream
            // is opened because the first one was consumed and closed.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            try (FileInputStream in = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(in, null, options);
            }

        } catch (IOException e) {
            // A missing or unreadable file logs the stack trace and falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps an inw by inh source onto the box outll,outtt,outrr,outbb: the translate is set first
     * and preScale applies the scale before it. Each factor is enlarged by 1.01; for example, inw
     * 100 into a 200-wide box gives 200 * 1.01 / 100 = 2.02.
     */
    public static void setScaleMatrix(Matrix matrix, int inw, int inh, int outll, int outtt, int outrr, int outbb) {
        matrix.setTranslate(outll, outtt);
        matrix.preScale((float) ((double) (outrr - outll) * 1.01D / inw), (float) ((double) (outbb - outtt) * 1.01D / inh));
    }


    /**
     * Only BitmapDrawable and NinePatchDrawable are drawn; any other type, a null or recycled
     * bitmap, or an unknown mode draws nothing. Nine-patch drawables ignore mode and are drawn
     * into the bounds l,t,r,b.
     */
    public static void drawDrawableByMode(final Canvas canvas, final Drawable drawable, final int mode, final int l, final int t, final int r, final int b, final Paint paint) {

        if (drawable instanceof BitmapDrawable) {
            Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
            if (bm != null && !bm.isRecycled()) {
                switch (mode) {
                    case BitmapUtils.MODE_TILE:
                        BitmapUtils.drawBitmapTile(canvas, bm, l, t, r, b, paint);
                        break;
                    case BitmapUtils.MODE_STRETCH:
                        BitmapUtils.drawBitmapStretch(canvas, bm, l, t, r, b, paint);
                        break;
                    case BitmapUtils.MODE_CENTER:
                        BitmapUtils.drawBitmapFitCenter(canvas, bm, l, t, r, b, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(l, t, r, b);
            drawable.draw(canvas);
        }
    }


    /**
     * canvas drawBitmap 不清空缓存，不recycle bitmap
     *
     * @param canvas 目标画布
     * @param source 源位图
     * @param l      左边坐标
     * @param t      上方坐标
     * @param r      右边坐标
     * @param b      下方坐标
     * @param paint  画笔
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap source, int l, int t, int r, int b, Paint paint) {
        int sw, sh;
        sw = source.getWidth();
        sh = source.getHeight();
        int w = r - l;
        int h = b - t;


        canvas.save();
        // Only shrinks: when the bitmap fits in both directions it is drawn at its natural size,
        // centered.
        if (sw > w || sh > h) {
            //防止目标区域比原图小，引起裁剪
            if (w * sh > h * sw) {
                //目标区域高饱和，以目标高为基准，缩放图片
                float scale = (float) h / sh;
                // Comparing w*sh with h*sw compares aspect ratios without dividing. Example: a
                // 400x200 bitmap into a 300x100 box gives 60000 > 40000, so height governs, scale
                // = 0.5, and it is drawn 200x100 at l + 50.
                int tw = (int) (sw * scale);
                int tl = l + (w - tw) / 2;
                canvas.translate(tl, t + (h - (int) (scale * sh)) / 2);
                canvas.scale(scale, scale);
            } else {
                //目标区域宽饱和，以目标宽为基准，缩放图片
                float scale = (float) w / sw;
                int th = (int) (scale * sh);
                int tt = t + (h - th) / 2;
                canvas.translate(l + (w - (int) (scale * sw)) / 2, tt);
                canvas.scale(scale, scale);
            }
            canvas.drawBitmap(source, 0, 0, paint);
        } else {
            //目标区域比原图大，画布平移至目标中点，直接画图，不进行缩放
            canvas.translate(l + (w - sw) / 2, t + (h - sh) / 2);
            canvas.drawBitmap(source, 0, 0, paint);
        }
        // restore undoes the translate and scale, so the caller's canvas transform is unchanged
        // after the call.
        canvas.restore();
    }


    /**
     * 拉伸图片填充
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap source, int l, int t, int r, int b, Paint paint) {
        // Independent x and y factors make the bitmap fill the box exactly and distort it when
        // shapes differ; for example, 100x50 into 200x200 scales by 2 and 4.
        float scaleWidth = (float) (r - l) / source.getWidth();
        float scaleHeight = (float) (b - t) / source.getHeight();
        canvas.save();
        canvas.translate(l, t);
        canvas.scale(scaleWidth, scaleHeight);
        canvas.drawBitmap(source, 0, 0, paint);
        canvas.restore();
    }


    /**
     * 画重复图地砖，图片大于目标区域时直接拉伸。
     */
    public static void drawBitmapTile(Canvas canvas, Bitmap source, int l, int t, int r, int b, Paint paint) {
        //宽或高大于目标区，直接拉伸

        if (source.getWidth() > r - l || source.getHeight() > b - t) {
            drawBitmapStretch(canvas, source, l, t, r, b, paint);
            return;
        }
        // The rectangle is in coordinates after the translate, so the shader's repeat grid starts
        // with a full tile at l,t.
        Rect src = new Rect(0, 0, r - l, b - t);
        BitmapShader localBitmapShader = new BitmapShader(source, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The paint's previous shader is kept and put back after drawing, so the caller's Paint
        // leaves with the shader it came with.
        Shader shader = paint.getShader();
        paint.setShader(localBitmapShader);

        canvas.save();
        canvas.translate(l, t);
        canvas.drawRect(src, paint);
        paint.setShader(shader);
        canvas.restore();
    }

    /**
     * canvas drawBitmap 不清空缓存，不recycle bitmap,但按目标比例裁剪图片居中显示
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap source, int l, int t, int r, int b, Paint paint) {
        if (source == null) {
            return;
        }
        int sw = source.getWidth();
        int sh = source.getHeight();
        int w = r - l;
        int h = b - t;

        canvas.save();
        // The clip is applied inside save, so restore lifts it along with the transform.
        canvas.clipRect(l, t, r, b);
        // The comparison is the reverse of drawBitmapFitCenter's, so the bitmap is scaled to cover
        // the box, enlarging small bitmaps too, and the overflow is clipped. Example: 400x200 into
        // 100x100 gives 20000 < 40000, scale = 0.5, drawn 200x100 at l - 50 with 50 cut on each
        // side.
        if (w * sh < h * sw) {
            //目标区域高饱和，以目标高为基准，缩放图片
            float scale = (float) h / sh;
            int sdw = (int) (sw * scale);
            int dl = l + (w - sdw) / 2;
            canvas.translate(dl, t + (h - (int) (scale * sh)) / 2);
            canvas.scale(scale, scale);
        } else {
            //目标区域宽饱和，以目标宽为基准，缩放图片
            float scale = (float) w / sw;
            int sdh = (int) (scale * sh);
            int dt = t + (h - sdh) / 2;
            canvas.translate(l + (w - (int) (scale * sw)) / 2, dt);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(source, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Same mask-and-SRC_IN technique as centerCropRounded, but the output keeps the source size
     * and the whole source is drawn; null input returns null.
     */
    public static Bitmap roundBitmapCorners(Bitmap sBitmap, float radius) {
        if (sBitmap == null) {
            return null;
        }
        Bitmap bp = Bitmap.createBitmap(sBitmap.getWidth(), sBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bp);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, sBitmap.getWidth(), sBitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(sBitmap, rect, rect, paint);
        return bp;
    }

    /**
     * 合并两个drawable 如果drawable有padding则合并图片后padding无效  亦无法通过padding调整位置
     *
     * @param context  上下文
     * @param sketch_d 背景drawabale
     * @param spot_d   合并drawable
     * @return 最终合并的drawable
     */
    public static Drawable mergeDrawablesAtCorner(Context context, Drawable sketch_d, Drawable spot_d) {

        // The output takes the background's intrinsic size, and the overlay is drawn at its own
        // intrinsic size.
        int h = sketch_d.getIntrinsicHeight();
        int w = sketch_d.getIntrinsicWidth();
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        int hSpot = spot_d.getIntrinsicHeight();
        int wSpot = spot_d.getIntrinsicWidth();
        sketch_d.setBounds(0, 0, w, h);
        sketch_d.draw(canvas);
        canvas.save();
        // x = w - wSpot - 5 dp puts the overlay's right edge 5 dp inside the background, and y
        // puts its top 5 dp down. Example: with a 100 px background, a 20 px overlay and 5 dp = 10
        // px, x = 70.
        canvas.translate(w - wSpot - DisplayUtil.dpToPxRounded(5.0F), DisplayUtil.dpToPxRounded(5.0F));
        spot_d.setBounds(0, 0, wSpot, hSpot);
        spot_d.draw(canvas);
        canvas.restore();
        BitmapDrawable drawabe = new BitmapDrawable(bm);
        drawabe.setTargetDensity(context.getResources().getDisplayMetrics());
        return drawabe;
    }


    /**
     * Rotates about the origin; createBitmap sizes the result to the rotated bounds, so 90 or 270
     * degrees swap width and height.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {

        //Initialize the matrix.
        Matrix matrix = new Matrix();

        //Set the rotate angle in the matrix.
        matrix.postRotate(angle);

        //Return the newly created rotated bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);

    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(final Context context, final Uri uri) {

        // Document Uris are matched by authority, other Uris by comparing their scheme with two
        // decoded strings, and anything unmatched returns null.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // external storage document
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The first part of the split id chooses the case and the second part is used as
                // the path or the query argument.
                final String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // When the type does not match, control falls through to the final return
                    // null.
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            }
            // document id appended to a content Uri
            else if (isNumericIdDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                        Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            }
            // media document
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // contentUri stays null when the type matches none of the three checks, and that
                // null is passed on to getDataColumn.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The id is bound as the single selection argument rather than placed in the
                // selection text.
                final String[] selectionArgs = new String[]{split[1]};

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For this authority the last path segment is returned as the path, with no query.
            if (isLastSegmentPathUri(uri)) {
                return uri.getLastPathSegment();
            }

            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        // Returns the decoded column's string from the first row, or null when the query gives no
        // cursor or no rows.
        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent;
                // the finally block still closes the cursor.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is that of external storage documents.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        // Only the authority is compared; the scheme and path are not checked.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is that of documents whose id is a numeric content id.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is that of media documents.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is one whose last path segment is used as the path.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * On KitKat and later everything is delegated to getPathFromUri; below that, the first ten
     * characters of the Uri string are dropped and the rest is checked against a decoded prefix
     * before a direct query.
     */
    public static String getPath(Context context, Uri uri) {
        String filePath = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            filePath = getPathFromUri(context, uri);
        } else {
            // A null uri skips the prefix check and goes straight to the query.
            if (uri != null) {
                String uriStr = uri.toString();
                String subStr = uriStr.substring(10, uriStr.length());
                if (subStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    return null;
            }
            String[] projection = new String[]{};
            Cursor cursor = context.getContentResolver().query(uri,
                    projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                filePath = cursor.getString(columnIndex);
                cursor.close();
            }
        }
        return filePath;
    }

    public static Drawable mergeDrawables(Context context, Drawable sketch_d, Drawable spot_d) {

        // Like mergeDrawablesAtCorner, but the overlay is drawn at the top-left corner with no
        // inset.
        int h = sketch_d.getIntrinsicHeight();
        int w = sketch_d.getIntrinsicWidth();
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        int hSpot = spot_d.getIntrinsicHeight();
        int wSpot = spot_d.getIntrinsicWidth();
        sketch_d.setBounds(0, 0, w, h);
        sketch_d.draw(canvas);
        spot_d.setBounds(0, 0, wSpot, hSpot);
        spot_d.draw(canvas);
        BitmapDrawable drawabe = new BitmapDrawable(bm);
        drawabe.setTargetDensity(context.getResources().getDisplayMetrics());
        return drawabe;
    }

    public static Bitmap decodeRotatedBitmap(String mCurrentPhotoPath, int scaleBm, int scaleBm2) {
        try {
            // The EXIF angle is read from the file before decoding. scaleBm and scaleBm2 become
            // the requested width and height for sampling, and rotation happens only for a nonzero
            // angle.
            int degree = readPictureDegree(mCurrentPhotoPath);
            Bitmap bitmap = decodeSampledFile(mCurrentPhotoPath, scaleBm, scaleBm2);
            if (degree == 0) {
                return bitmap;
            } else {
                return rotateBitmap(degree, bitmap);
            }
        } catch (Exception e) {
            // Any exception is logged and null is returned, including the one from rotateBitmap
            // when a failed decode returns null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 读取照片旋转角度
     */
    public static int readPictureDegree(String path) {
        // Maps the three rotation orientations to 90, 180 and 270. Every other value, including
        // flipped orientations and a missing tag (which defaults to ORIENTATION_NORMAL), gives 0,
        // and an IOException opening the file also gives 0.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Logs the resulting degree at error level on every call.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);
        return degree;
    }

}
