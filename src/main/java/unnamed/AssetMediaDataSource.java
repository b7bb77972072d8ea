/*
 * Serves an asset's bytes to the media player through IMediaDataSource by holding the whole
 * content in memory. open builds an instance from a content Uri through the ContentResolver,
 * getSize fills cachedBytes and returns the descriptor's length, readAt copies slices out of that
 * buffer, and close releases both. getSize must run before readAt, because only getSize fills
 * cachedBytes.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class AssetMediaDataSource implements IMediaDataSource {
    private byte[] cachedBytes;
    private AssetFileDescriptor descriptor;

    public AssetMediaDataSource(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1; the stream itself is left open
     * here.
     */
    private byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int read = input.read(buffer);
            if (read == -1) {
                return output.toByteArray();
            }
            output.write(buffer, 0, read);
        }
    }

    /**
     * When the Uri cannot be opened, it prints the stack trace and returns null instead of
     * throwing.
     */
    public static AssetMediaDataSource open(Context context, Uri uri) {
        try {
            return new AssetMediaDataSource(context.getContentResolver().openAssetFileDescriptor(uri, ""));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void close() throws IOException {
        if (this.descriptor != null) {
            this.descriptor.close();
        }
        // Clearing both fields means a second close skips the descriptor and does nothing.
        this.descriptor = null;
        this.cachedBytes = null;
    }

    @Override
    public long getSize() throws IOException {
        long size = this.descriptor.getLength();
        // the whole content is buffered in memory on first size query
        if (this.cachedBytes == null) {
            this.cachedBytes = readAll(this.descriptor.createInputStream());
        }
        return size;
    }

    @Override
    public int readAt(long pos, byte[] buffer, int offset, int size) {
        // Returns -1 once pos is at or past the end of the buffered bytes.
        if (pos >= ((long) this.cachedBytes.length)) {
            return -1;
        }
        // Near the end, size is cut to the bytes left: with 100 bytes, pos 90 and size 20, it
        // becomes 10, then is capped at buffer.length; requests ending before the last byte are
        // copied as asked.
        if (pos + ((long) size) >= ((long) this.cachedBytes.length)) {
            size = (int) (((long) this.cachedBytes.length) - pos);
            if (size > buffer.length) {
                size = buffer.length;
            }
        }
        System.arraycopy(this.cachedBytes, (int) pos, buffer, offset, size);
        return size;
    }
}
