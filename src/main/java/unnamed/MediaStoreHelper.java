/*
 * Looks up and creates MediaStore entries for images and downloads through the application's
 * ContentResolver, on Android 10 and later. Each lookup runs a query with a decoded selection and
 * takes column 0 of the first row as the row id. It then appends that id to the collection URI.
 * The find-or-insert methods insert a new row only when that lookup yields nothing. deleteByName
 * reuses findDownloadUri, so it removes at most one downloads item.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {

    /**
     * Collection URIs on external storage; the ids read from query results are appended to these
     * to form item URIs.
     */
    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri DOWNLOADS_URI = MediaStore.Downloads.EXTERNAL_CONTENT_URI;


    /**
     * Returns the existing image URI if the query yields any row. Otherwise it returns the URI of
     * a newly inserted row, which is null if the resolver rejects the insert.
     */
    public static Uri findOrInsertImage(String displayName, String description, String mimeType) {
        Uri uri = null;
        ContentResolver resolver = IntentHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(IMAGES_URI, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);

        // moveToFirst is false on an empty cursor, so an empty result falls through to the insert.
        // When several rows match, only the first is used.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(IMAGES_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        // The cursor is closed before the early return below, so both the found and the not-found
        // paths release it.
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }

        // Four values are put: the caller's name, description and MIME type, plus a fixed decoded
        // value rather than a parameter.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resolver.insert(IMAGES_URI, values);
    }


    /**
     * Same flow as findOrInsertImage, but against the downloads collection, and the fourth value
     * comes from the caller as relativePath.
     */
    public static Uri findOrInsertDownload(String fileName, String description, String mimeType, String relativePath) {
        Uri uri = null;
        ContentResolver resolver = IntentHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(DOWNLOADS_URI, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);

        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(DOWNLOADS_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        return resolver.insert(DOWNLOADS_URI, values);
    }


    /**
     * Does nothing when no download row is found. The delete targets a single item URI, so the
     * null selection affects only that item.
     */
    public static void deleteByName(String fileName) {
        ContentResolver resolver = IntentHelper.getApplication().getContentResolver();
        Uri uri = findDownloadUri(fileName);
        if (uri != null) {
            resolver.delete(uri, null, null);
        }
    }


    /**
     * Returns null when the cursor is null or empty; the cursor is closed in either case.
     */
    public static Uri findImageUri(String fileName) {
        ContentResolver resolver = IntentHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(IMAGES_URI, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(IMAGES_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Same steps as findImageUri, run on the downloads collection; deleteByName relies on this
     * method to pick its target.
     */
    public static Uri findDownloadUri(String fileName) {
        ContentResolver resolver = IntentHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(DOWNLOADS_URI, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(DOWNLOADS_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }
}
