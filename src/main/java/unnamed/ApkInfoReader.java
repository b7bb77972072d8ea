/*
 * Locates the APK Signing Block by scanning the file's tail for the ZIP end-of-central-directory
 * record, following that record's central-directory offset back to the block's 24-byte footer, and
 * walking the block's id-value pairs to the one asked for. readBlockValue returns that value as
 * UTF-8 text; readApkMap parses it as a flat JSON object of strings, and readApkInfo wraps its
 * "channel" entry in an AppInfo2. Any missing, malformed or unreadable piece gives null instead of
 * an exception.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel that the packaging step writes into the APK Signing Block (the block that APK
 * Signature Scheme v2 puts just before the ZIP central directory) as a JSON object under its own id.
 */
public final class ApkInfoReader {

    static final int CHANNEL_BLOCK_ID = 0x71777777;
    static final String CHANNEL_KEY = "channel";
    private static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * Size of the end-of-central-directory record without its comment; a shorter file cannot hold
     * one.
     */
    private static final int EOCD_MIN_SIZE = 22;
    /**
     * These 16 ASCII bytes end a signing block, at offsets 8 to 23 of its footer.
     */
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

    private ApkInfoReader() {
    }

    public static AppInfo2 readApkInfo(File apk) {
        Map<String, String> map = readApkMap(apk);
        // A map without a "channel" key still gives an AppInfo2, whose value is then null.
        return map == null ? null : new AppInfo2(map.get(CHANNEL_KEY));
    }

    public static Map<String, String> readApkMap(File apk) {
        String json = readBlockValue(apk, CHANNEL_BLOCK_ID);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Any value that getString rejects throws, and the catch below then turns the
                // whole map into null.
                map.put(key, object.getString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    /** The value stored under {@code id} in the APK Signing Block, or null when there is none. */
    static String readBlockValue(File apk, int id) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            if (length < EOCD_MIN_SIZE) {
                return null;
            }
            // The record's comment is at most 0xFFFF bytes, so the record starts within the last
            // 22 + 65535 bytes; a 10,000-byte file is read whole.
            int tailSize = (int) Math.min(length, EOCD_MIN_SIZE + 0xFFFF);
            ByteBuffer tail = read(file, length - tailSize, tailSize);
            int eocd = -1;
            // Scans backward from the last offset where a full 22-byte record fits, so the match
            // nearest the end wins.
            for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
                if (tail.getInt(i) == EOCD_SIGNATURE) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            // Offset 16 holds the central directory's start as an unsigned 32-bit value; the mask
            // keeps offsets above 2^31 positive.
            long centralDirOffset = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
            if (centralDirOffset < 24) {
                return null;
            }
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            byte[] magic = new byte[16];
            footer.position(8);
            footer.get(magic);
            if (!SIGNING_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) {
                return null;
            }
            long blockSize = footer.getLong(0);
            // The size must cover at least the footer, and the block's own leading 8-byte size
            // field must still fit in the file.
            if (blockSize < 24 || blockSize > centralDirOffset - 8) {
                return null;
            }
            // blockSize counts the pairs, the footer's size field and the magic, but not the
            // leading size field, so the pairs start at centralDirOffset - blockSize and span
            // blockSize - 24 bytes; e.g. blockSize 4096 at centralDirOffset 100000 reads 4072
            // bytes from 95904.
            ByteBuffer pairs = read(file, centralDirOffset - blockSize, (int) (blockSize - 24));
            // Each pair is an 8-byte length, then a 4-byte id and length - 4 value bytes, so fewer
            // than 12 bytes cannot start another.
            while (pairs.remaining() >= 12) {
                long pairSize = pairs.getLong();
                // A length below 4 cannot hold the id, and one beyond what is left would overrun
                // the block; either makes the block unreadable.
                if (pairSize < 4 || pairSize > pairs.remaining()) {
                    return null;
                }
                int pairId = pairs.getInt();
                int valueSize = (int) pairSize - 4;
                if (pairId == id) {
                    byte[] value = new byte[valueSize];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueSize);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * ZIP and the signing block store integers little-endian; readFully throws past the file's
     * end, which the caller turns into null.
     */
    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws java.io.IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
