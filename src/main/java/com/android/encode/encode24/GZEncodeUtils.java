/*
 * Turns text into a compact transport string and back: aEn3 gzips the UTF-8 bytes and
 * Base64-encodes the result without line breaks, and aDe3 undoes both steps in reverse order, so
 * for well-formed text the two calls are inverses.
 */
package com.android.encode.encode24;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** The app server's body encoding: gzip, then Base64 text (and back). */
public final class GZEncodeUtils {

    private GZEncodeUtils() {
    }

    public static String aEn3(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The try-with-resources closes the gzip stream before toByteArray runs, and closing
        // writes the gzip trailer; reading out while the stream is still open would give a
        // truncated stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Writing to a ByteArrayOutputStream has no real I/O to fail, so the checked exception
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String aDe3(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Input that is not valid Base64 makes decode throw IllegalArgumentException, and bytes
        // that are not gzip make the stream throw IOException; both reach the caller.
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = gzip.read(buffer)) > 0) out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
