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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * ImageUtils is a helper class that provides commonly used methods for bitmap & drawable manipulation.
 */
public class ImageUtils {
    /** Constant for background tiling */
    public static final int MODE_TILE = 0;
    /** Constant for background scaling */
    public static final int MODE_STRETCH = 1;
    /** Constant for background centered cropped */
    public static final int MODE_CENTER_CROP = 2;
    /** Constant logging */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Returns the text of the column, or the default value of null.
	 *
	 * @param context The context for retrieving the data.
	 * @param uri The uri of the entry in the database.
	 * @param selection The where clause.
	 * @param args The selection arguments.
	 *
	 * @return The text of the column if available or null.
	 */
	public static String queryDataColumn(final Context context, final Uri uri, final String selection, final String[] args) {
		final long l0 = System.currentTimeMillis();
		final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
		final String[] projection = new String[] {
			column
		};

		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, args, null);
			if (cursor != null && cursor.moveToFirst()) {
				final int index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(index);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			long lc = System.currentTimeMillis() - l0;
			if (lc > 1703229235006L) {
				System.out.println(lc + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return null;
	}

	/**
	 * Get a file path from a Uri. This will get the path for Storage Access Framework Documents, as well as
	 * for other content and file Uris.
	 *
	 * @param context The context for retrieving the data.
	 * @param uri The Uri to query.
	 *
	 * @return External path as String or <code>null</code>.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getDocumentPath(final Context context, final Uri uri) {
		final long l0 = System.currentTimeMillis();
		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

		if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
			if (isExternalStorageDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				final String type = split[0];

				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
					final String strRet = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
					long ld = System.currentTimeMillis() - l0;
					if (ld > 1703229235006L) {
						System.out.println(ld + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return strRet;
				}
				// TODO handle other volumes
			}
			else if (isNumericIdDocument(uri)) {
				final String id;
				id = DocumentsContract.getDocumentId(uri);
				final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
				final String strRet = queryDataColumn(context, contentUri, null, null);
				long ld = System.currentTimeMillis() - l0;
				if (ld > 1703229235006L) {
					System.out.println(ld + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return strRet;
			}
			else if (isMediaDocument(uri)) {
				final String docId;

				docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				final String type = split[0];

				Uri contentUri = null;
				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
				final String[] selectionArgs = new String[] {
					split[1]
				};

				final String strRet = queryDataColumn(context, contentUri, selection, selectionArgs);
				long ld = System.currentTimeMillis() - l0;
				if (ld > 1703229235006L) {
					System.out.println(ld + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return strRet;
			}
		}
		else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
			if (isLastSegmentPathUri(uri)) {
				final String strRet = uri.getLastPathSegment();
				long ld = System.currentTimeMillis() - l0;
				if (ld > 1703229235006L) {
					System.out.println(ld + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return strRet;
			}
			final String strRet = queryDataColumn(context, uri, null, null);
			long ld = System.currentTimeMillis() - l0;
			if (ld > 1703229235006L) {
				System.out.println(ld + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return strRet;
		}
		else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
			final String strRet = uri.getPath();
			long ld = System.currentTimeMillis() - l0;
			if (ld > 1703229235006L) {
				System.out.println(ld + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return strRet;
		}
		long ld = System.currentTimeMillis() - l0;
		if (ld > 1703229235006L) {
			System.out.println(ld + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return null;
	}

	/**
	 * Scales a provided bitmap with provided scale factor.
	 *
	 * @param bitmap The bitmap that should be scaled.
	 * @param scale The scale factor for the bitmap.
	 * @return The scaled bitmap.
	 */
	public static Bitmap scaleBitmapByFactor(final Bitmap bitmap, final float scale) {
		final long l0 = System.currentTimeMillis();
		Bitmap bitmap1 = scaleBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bitmap1;
	}

    /**
     * Returns a real path from Android.
     *
     * @param context Android context
     * @param contentUri image URI
     * @return image file path as string
     */
    @SuppressWarnings("deprecation")
    public static String getFilePath(final Context context, final Uri contentUri) {
		final long l0 = System.currentTimeMillis();
        // check if OS is KitKat or greater
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
			final String strRet = getDocumentPath(context, contentUri);
			long ld = System.currentTimeMillis() - l0;
			if (ld > 1703229235006L) {
				System.out.println(ld + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return strRet;
        }

        if (contentUri != null) {
            final String uriString = contentUri.toString();
            if (uriString.substring(10, uriString.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				long ld = System.currentTimeMillis() - l0;
				if (ld > 1703229235006L) {
					System.out.println(ld + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return null;
            }
        }

        // query uri for file path
        final String[] proj = {
                StringDecoder.decode(new byte[]{}, new byte[]{})
        };
        final Cursor cursor;

        cursor = context.getContentResolver().query(contentUri, proj,
                null, null, null);

        String filePath = null;
        if (cursor != null) {
            cursor.moveToFirst();
            filePath = cursor.getString(cursor.getColumnIndex(proj[0]));
            cursor.close();
        }
		long ld = System.currentTimeMillis() - l0;
		if (ld > 1703229235006L) {
			System.out.println(ld + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return filePath;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri belongs to the provider whose documents are looked up in the media store.
     */
    public static boolean isMediaDocument(final Uri uri) {
		final long l0 = System.currentTimeMillis();
		final boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long ld = System.currentTimeMillis() - l0;
		if (ld > 1703229235006L) {
			System.out.println(ld + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return b;
    }

    /**
     * @param degree The angle to rotate the bitmap.
     * @param bitmap The bitmap that should be rotated.
     * @return The rotated bitmap.
     */
    public static Bitmap rotateBitmap(final int degree, final Bitmap bitmap) {
		final long l0 = System.currentTimeMillis();
        final Matrix matrix;
        matrix = new Matrix();

        matrix.postRotate(degree);
        final Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bitmap1;
    }

    public static void setFitMatrix(final Matrix matrix, final int imageWidth, final int imageHeight, final int width, final int height, final int paddingRight, final int paddingBottom) {
		final long l0 = System.currentTimeMillis();
        matrix.setTranslate(width, height);
        matrix.preScale((float) ((paddingRight - width) * 1.01 / imageWidth), (float) ((paddingBottom - height) * 1.01 / imageHeight));
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * @param bitmap The bitmap that should be converted to a rounded bitmap.
     * @param pixels The rounded corner in pixels.
     * @return The rounded bitmap.
     */
    public static Bitmap getRoundedBitmap(final Bitmap bitmap, final float pixels) {
		final long l0 = System.currentTimeMillis();
        if (bitmap == null) {
			long lf = System.currentTimeMillis() - l0;
			if (lf > 1703229235006L) {
				System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
        }
        final Bitmap output;
        final Canvas canvas;
        final Paint paint = new Paint();
        final Rect rect;
        final RectF rectF;

        output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return output;
    }

    /**
     * Draws <code>bitmap</code> with fitCenter scale type mode on the specified canvas. See also
     * {@link android.widget.ImageView.ScaleType#FIT_CENTER} 
     *
     * @param canvas The canvas to draw into.
     * @param bitmap The bitmap to draw.
     * @param left The left side of the destination rectangle into which the bitmap is drawn.
     * @param top The top side of the destination rectangle into which the bitmap is drawn.
     * @param right The right side of the destination rectangle into which the bitmap is drawn.
     * @param bottom The bottom side of the destination rectangle into which the bitmap is drawn.
     * @param paint The paint used to draw the bitmap.
     */
    public static void drawBitmapFitCenter(final Canvas canvas, final Bitmap bitmap, final int left,
                final int top, final int right, final int bottom, final Paint paint) {
		final long l0 = System.currentTimeMillis();
		if (bitmap == null) {
			long lf = System.currentTimeMillis() - l0;
			if (lf > 1703229235006L) {
				System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
        final int bmpWidth = bitmap.getWidth();
        final int bmpHeight = bitmap.getHeight();
        final int width = right - left;
        final int height = bottom - top;

        canvas.save();
        canvas.clipRect(left,  top, right, bottom);

        if (width * bmpHeight < height * bmpWidth) {
            final float scale = (float) height / (float) bmpHeight;
            canvas.translate(left + (width - (int) (bmpWidth * scale)) / 2, top
                    + (height - (int) (bmpHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            final float scale = (float) width / (float) bmpWidth;
            canvas.translate(left + (width - (int) (bmpWidth * scale)) / 2, top
                    + (height - (int) (bmpHeight * scale)) / 2);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * @param file The Exif file to get the rotation from.
     * @return The rotation as integer value.
     */
    public static int getExifRotation(final String file) {
		final long l0 = System.currentTimeMillis();
        int degree = 0;
        try {
            final ExifInterface exif = new ExifInterface(file);
            final int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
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
                default:
                    break;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
		LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);

		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return degree;
    }

    /**
     * Draws <code>bitmap</code> with tiling on the specified canvas, the bitmap will be
     * stretched if it is too big.
     * 
     * @param canvas The canvas to draw into.
     * @param bitmap The bitmap to draw.
     * @param left The left side of the destination rectangle into which the tiled bitmap is drawn.
     * @param top The top side of the destination rectangle into which the tiled bitmap is drawn.
     * @param right The right side of the destination rectangle into which the tiled bitmap is drawn.
     * @param bottom The bottom side of the destination rectangle into which the tiled bitmap is
     * draw.
     * @param paint The paint used to draw the bitmap.
     */
    public static void drawBitmapTiled(
            final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right,
            final int bottom, final Paint paint) {
		final long l0 = System.currentTimeMillis();
        if ((bitmap.getWidth() <= right - left) && (bitmap.getHeight() <= bottom - top)) {
            final Rect rect;
            final BitmapShader bitmapShader;
            final Shader oldShader;
            
            rect = new Rect(0, 0, right - left, bottom - top);
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            oldShader = paint.getShader();
                    
            paint.setShader(bitmapShader);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(rect, paint);
            paint.setShader(oldShader);
            canvas.restore();
        } else {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        }
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * @param bitmap The bitmap which should be converted to a byte array.
     * @return The byte array representation of the provided bitmap.
     */
    public static byte[] bitmapToByteArray(final Bitmap bitmap) {
		final long l0 = System.currentTimeMillis();
        ByteArrayOutputStream stream = null;
        byte[] retVal = null;

        try {
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            retVal = stream.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
			long lf = System.currentTimeMillis() - l0;
			if (lf > 1703229235006L) {
				System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
        }
		return retVal;
    }

    /**
     * Draws <code>bitmap</code> centered on the specified canvas, scaled down to fit if it is
     * larger than the destination rectangle.
     *
     * @param canvas The canvas to draw into.
     * @param bitmap The bitmap to draw.
     * @param left The left side of the destination rectangle into which the bitmap is drawn.
     * @param top The top side of the destination rectangle into which the bitmap is drawn.
     * @param right The right side of the destination rectangle into which the bitmap is drawn.
     * @param bottom The bottom side of the destination rectangle into which the bitmap is drawn.
     * @param paint The paint used to draw the bitmap.
     */
    public static void drawBitmapCenterCrop(final Canvas canvas, final Bitmap bitmap, final int left,
                final int top, final int right, final int bottom, final Paint paint) {
		final long l0 = System.currentTimeMillis();
        final int bmpWidth = bitmap.getWidth();
        final int bmpHeight = bitmap.getHeight();
        final int width = right - left;
        final int height = bottom - top;

        canvas.save();
        if ((bmpWidth <= width) && (bmpHeight <= height)) {
            canvas.translate(left + (width - bmpWidth) / 2, top + (height - bmpHeight) / 2);
        } else {
            if (width * bmpHeight > height * bmpWidth) {
                final float scale = (float) height / (float) bmpHeight;
                canvas.translate(left + (width - (int) (bmpWidth * scale)) / 2, top
                            + (height - (int) (bmpHeight * scale)) / 2);
                canvas.scale(scale, scale);
            } else {
                final float scale = (float) width / (float) bmpWidth;
                canvas.translate(left + (width - (int) (bmpWidth * scale)) / 2, top
                            + (height - (int) (bmpHeight * scale)) / 2);
                canvas.scale(scale, scale);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Draws <code>drawable</code> on the specified canvas in the specified scale type.
     *
     * @param canvas The canvas to draw into.
     * @param drawable The drawable to draw.
     * @param mode The drawing mode.
     * @param left The left side of the destination rectangle into which the bitmap is drawn.
     * @param top The top side of the destination rectangle into which the bitmap is drawn.
     * @param right The right side of the destination rectangle into which the bitmap is drawn.
     * @param bottom The bottom side of the destination rectangle into which the bitmap is drawn.
     * @param paint The paint used to draw the bitmap.
     */
    public static void drawDrawableWithMode(
            final Canvas canvas, final Drawable drawable, final int mode, final int left,
            final int top, final int right, final int bottom, final Paint paint) {
		final long l0 = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
				long lf = System.currentTimeMillis() - l0;
				if (lf > 1703229235006L) {
					System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return;
            }
            switch (mode) {
            
                // set tile mode, stretched if background image is too big
                case MODE_TILE:
                    drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                    break;

                // set stretch mode
                case MODE_STRETCH:
                    drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                    break;

                case MODE_CENTER_CROP:
                    drawBitmapCenterCrop(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                    
                default:
                    break;
            }
        } else if (drawable instanceof NinePatchDrawable) {
            final NinePatchDrawable ninePatchDrawable = (NinePatchDrawable) drawable;

            ninePatchDrawable.setBounds(left, top, right, bottom);
            ninePatchDrawable.draw(canvas);
        }
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Draws <code>bitmap</code> as stretched version on the specified canvas into the given bounds.
     * 
     * @param canvas The canvas to draw into.
     * @param bitmap The bitmap to draw.
     * @param left The left side of the destination rectangle into which the tiled bitmap is drawn.
     * @param top The top side of the destination rectangle into which the tiled bitmap is drawn.
     * @param right The right side of the destination rectangle into which the tiled bitmap is drawn.
     * @param bottom The bottom side of the destination rectangle into which the tiled bitmap is
     * draw.
     * @param paint The paint used to draw the bitmap.
     */
    public static void drawBitmapStretched(
            final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, 
            final int bottom, final Paint paint) {
		final long l0 = System.currentTimeMillis();
        final float scaleX;
        final float scaleY;

        scaleX = (float) (right - left) / bitmap.getWidth();
        scaleY = (float) (bottom - top) / bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Scales a Bitmap object.
     *
     * @param b Original Bitmap object
     * @param newWidth new Width
     * @param newHeight new Height
     * @return scaled Bitmap
     */
    public static Bitmap scaleBitmap(final Bitmap b, final int newWidth, final int newHeight) {
		final long l0 = System.currentTimeMillis();
        Bitmap retVal = null;

        if (b == null) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
			long lf = System.currentTimeMillis() - l0;
			if (lf > 1703229235006L) {
				System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
        }
        if ((newWidth == b.getWidth()) && (newHeight == b.getHeight())) {
			long lf = System.currentTimeMillis() - l0;
			if (lf > 1703229235006L) {
				System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return b;
        }

        try {
            retVal = Bitmap.createScaledBitmap(b, newWidth, newHeight, true);
        } catch (OutOfMemoryError ex) {
            Log.i(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return retVal;
    }

    /**
     * Merges two drawables and creates a BitmapDrawable.
     *
     * @param context This context, used for the target density.
     * @param background The background drawable.
     * @param foreground The foreground drawable.
     * @return A BitmapDrawable on which the both drawables are drawn.
     */
    public static Drawable mergeDrawables(final Context context, final Drawable background,
                final Drawable foreground) {
		final long l0 = System.currentTimeMillis();
        final int bgHeight;
        final int bgWidth;
        final Bitmap drawableImage;
        final Canvas drawableCanvas;
        final int fgHeight;
        final int fgWidth;
        final BitmapDrawable bitmapDrawable;

        bgHeight = background.getIntrinsicHeight();
        bgWidth = background.getIntrinsicWidth();
        drawableImage = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        drawableCanvas = new Canvas(drawableImage);
        fgHeight = foreground.getIntrinsicHeight();
        fgWidth = foreground.getIntrinsicWidth();

        background.setBounds(0, 0, bgWidth, bgHeight);
        background.draw(drawableCanvas);
        foreground.setBounds(0, 0, fgWidth, fgHeight);
        foreground.draw(drawableCanvas);

        bitmapDrawable = new BitmapDrawable(drawableImage);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());

		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bitmapDrawable;
    }

    /**
     * Decodes and rotates the bitmap if necessary.
     * @param pathName The full path and name of the image.
     * @param width The maximum allowed width.
     * @param height The maximum allowed height.
     * @return The loaded bitmap, or null if there was a fault.
     */
    public static Bitmap loadRotatedBitmap(final String pathName, final int width, final int height) {
		final long l0 = System.currentTimeMillis();
        try {
            final int rotationDegrees;
            final Bitmap srcBitmap;

            rotationDegrees = getExifRotation(pathName);
            srcBitmap = decodeSampledBitmapFile(pathName, width, height);

            if (rotationDegrees != 0) {
				Bitmap bitmap =rotateBitmap(rotationDegrees, srcBitmap);
				long lf = System.currentTimeMillis() - l0;
				if (lf > 1703229235006L) {
					System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return bitmap;
            }
            long lf = System.currentTimeMillis() - l0;
            if (lf > 1703229235006L) {
                System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return srcBitmap;
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
    }

    /**
     * Merges two drawables into a layer. The foreground drawable will be put on the top right corner 
     * of the background drawable.
     *
     * @param context This context, used for the target density.
     * @param background The background drawable.
     * @param foreground The "badge" drawable, which is added to the top right corner.
     * @return A BitmapDrawable on which the both drawables are drawn.
     */
    public static Drawable addBadgeDrawable(
                final Context context, final Drawable background, final Drawable foreground) {
		final long l0 = System.currentTimeMillis();
        final int bgHeight;
        final int bgWidth;
        final Bitmap drawableImage;
        final Canvas drawableCanvas;
        final int fgHeight;
        final int fgWidth;
        final BitmapDrawable bitmapDrawable;

        bgHeight = background.getIntrinsicHeight();
        bgWidth = background.getIntrinsicWidth();
        drawableImage = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        drawableCanvas = new Canvas(drawableImage);
        fgHeight = foreground.getIntrinsicHeight();
        fgWidth = foreground.getIntrinsicWidth();

        background.setBounds(0, 0, bgWidth, bgHeight);
        background.draw(drawableCanvas);

        drawableCanvas.save();
        drawableCanvas.translate((bgWidth - fgWidth - DensityUtils.dpToPx(5.0F)), DensityUtils.dpToPx(5.0F));
        foreground.setBounds(0, 0, fgWidth, fgHeight);
        foreground.draw(drawableCanvas);
        drawableCanvas.restore();
    	
        bitmapDrawable = new BitmapDrawable(drawableImage);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bitmapDrawable;
    }

    /**
     *
     * Crops the center region of the provided image.<br>
     * The resulting image might not have the exact width/height, which are passed, but it's always
     * within this rectangle.
     *
     * @param b The bitmap image, which will be cropped.
     * @param pixelWidth The width in pixels.
     * @param pixelHeight The height in pixels.
     * @return The cropped bitmap.
     */
    public static Bitmap cropCenterBitmap(final Bitmap b, final int pixelWidth, final int pixelHeight) {
		final long l0 = System.currentTimeMillis();
        if(b == null) {
			long lf = System.currentTimeMillis() - l0;
			if (lf > 1703229235006L) {
				System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return b;
        }

        float factor;
        final int srcWidth = b.getWidth();
        final int srcHeight = b.getHeight();
        
        if (srcWidth == pixelWidth && srcHeight == pixelHeight) {
			long lf = System.currentTimeMillis() - l0;
			if (lf > 1703229235006L) {
				System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return b;
        }
        final float deltaWidth;
        final float deltaHeight;
        final Matrix matrix;

        matrix = new Matrix();

        final float wr = (float) pixelWidth / srcWidth;
        final float hr = (float) pixelHeight / srcHeight;
        
        factor = hr;
        
        if (srcWidth * factor < pixelWidth) {
            factor = wr;
        }

        matrix.postScale(factor, factor);

		// Setup upper left start point of source bitmap
		deltaWidth = (srcWidth * factor) - pixelWidth;
		deltaHeight = (srcHeight * factor) - pixelHeight;

		if (deltaWidth > 0 || deltaHeight > 0) {
			final Bitmap scaledBitmap;

			scaledBitmap = Bitmap.createBitmap(b, 0, 0, srcWidth, srcHeight, matrix, true);

			// Crop scaled version (second cutting)
			final int posX = (deltaWidth > 0) ? (int) deltaWidth / 2 : 0;
			final int posY = (deltaHeight > 0) ? (int) deltaHeight / 2 : 0;
			final Bitmap bitmap = Bitmap.createBitmap(scaledBitmap, posX, posY, pixelWidth, pixelHeight);

			long lf = System.currentTimeMillis() - l0;
			if (lf > 1703229235006L) {
				System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return bitmap;
		} 
		final Bitmap scaled = Bitmap.createBitmap(b, 0, 0, srcWidth, srcHeight, matrix, true);
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return scaled;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri belongs to the provider whose document ids are numeric row ids.
     */
    public static boolean isNumericIdDocument(final Uri uri) {
		final long l0 = System.currentTimeMillis();
		final boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return b;
    }

    /**
     * @param pathName The full path and name of the image.
     * @param reqWidthPixels The maximum allowed width.
     * @param reqHeightPixels The maximum allowed height.
     * @return The loaded bitmap, or null if there was a fault.
     */
    public static Bitmap decodeSampledBitmapFile(final String pathName, final int reqWidthPixels,
            final int reqHeightPixels) {
		final long l0 = System.currentTimeMillis();
        final Bitmap bitmap;
        try {
            final File f;
            final BitmapFactory.Options options;
            int inSampleSize = 1;

            f = new File(pathName);
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            while (options.outWidth / inSampleSize / 2 >= reqWidthPixels
                        && options.outHeight / inSampleSize / 2 >= reqHeightPixels) {
                inSampleSize *= 2;
            }
            final BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            sampleOptions.inSampleSize = inSampleSize;
            try (FileInputStream in = new FileInputStream(f)) {
                bitmap = BitmapFactory.decodeStream(in, null, sampleOptions);
            }
        } catch (final IOException ex) {
            ex.printStackTrace();
			long lf = System.currentTimeMillis() - l0;
			if (lf > 1703229235006L) {
				System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
        }
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bitmap;
    }

    /**
     * @param b The bitmap which should be converted to a rounded bitmap.
     * @param pixels The rounded corner in pixels.
     * @param pixelWidth The width in pixels.
     * @param pixelHeight The height in pixels.
     * @return The cropped and rounded bitmap.
     */
    public static Bitmap getRoundedCroppedBitmap(final Bitmap b, final float pixels,
                final int pixelWidth, final int pixelHeight) {
		final long l0 = System.currentTimeMillis();
        if(b == null) {
			long lf = System.currentTimeMillis() - l0;
			if (lf > 1703229235006L) {
				System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return b;
        }
        final int srcWidth = b.getWidth();
        final int srcHeight = b.getHeight();
        final Rect cropRect;
        
        // calculate threshold
        cropRect = new Rect(0, 0, srcWidth, srcHeight);
        
        if (srcWidth != pixelWidth || srcHeight != pixelHeight) {
            float factor;
            
            final float wf = (float) pixelWidth / srcWidth;
            final float hf = (float) pixelHeight / srcHeight;

            factor = hf;
            
            if (srcWidth * factor < pixelWidth) {
                factor = wf;
            }

            if (srcWidth * factor - pixelWidth > 0 || srcHeight * factor - pixelHeight > 0) {
                // source region that is cut away, measured in source pixels
                final float cropWidth = srcWidth - pixelWidth / factor;
                final float cropHeight = srcHeight - pixelHeight / factor;

                final int posX = (cropWidth > 0) ? (int) cropWidth / 2 : 0;
                final int posY = (cropHeight > 0) ? (int) cropHeight / 2 : 0;

                cropRect.set(posX, posY, srcWidth - posX, srcHeight - posY);
            }
        }
        final Bitmap output;
        final Canvas canvas;
        final Paint paint;
        final Rect rect;
        final RectF rectF;
        
        // round and crop
        output = Bitmap.createBitmap(pixelWidth, pixelHeight,
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas(output);

        paint = new Paint();
        rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(b, cropRect, rect, paint);
        long lf = System.currentTimeMillis() - l0;
        if (lf > 1703229235006L) {
            System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri belongs to the provider whose last path segment is the file path.
     */
    public static boolean isLastSegmentPathUri(final Uri uri) {
		final long l0 = System.currentTimeMillis();
        final boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return b;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri belongs to the provider of documents on external storage.
     */
    public static boolean isExternalStorageDocument(final Uri uri) {
		final long l0 = System.currentTimeMillis();
		final boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long lf = System.currentTimeMillis() - l0;
		if (lf > 1703229235006L) {
			System.out.println(lf + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return b;
    }
}
