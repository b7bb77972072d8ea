/*
 * Turns text or file contents into hex digest strings, using a MessageDigest whose algorithm name
 * comes from StringDecoder.decode. hashString digests the string's bytes and renders them through
 * bytesToHex, which maps each byte through toHex. hashFile memory-maps the file and formats the
 * digest as one zero-padded hex number instead. Every method times itself and prints the elapsed
 * milliseconds only when they pass a fixed threshold. Digest failures in hashString and hashFile
 * are printed, not thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {
    private static final String[] HEX_DIGITS = {};

    /**
     * Splits a byte into two HEX_DIGITS indexes. A negative byte is first shifted into 0..255, so
     * -1 becomes 255 and gives high index 15 and low index 15.
     */
    private static String toHex(byte b) {
        long startTime = java.lang.System.currentTimeMillis();
        int n = b;
        try {
            if (n < 0) {
                n += 256;
            }
            int d1 = n / 16;
            int d2 = n % 16;
            String hex = HEX_DIGITS[d1] + HEX_DIGITS[d2];
            return hex;
        } finally {
            long elapsed = java.lang.System.currentTimeMillis() -
                    startTime;
            if (elapsed > 1703229235341L) {
                java.lang.System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Appends the toHex output for each byte in array order, so an empty array yields an empty
     * string.
     */
    public static String bytesToHex(byte[] bArr) {
        long startTime =
                java.lang.System.currentTimeMillis();
        try {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bArr.length; i++) {
                sb.append( HashUtils.toHex( bArr[i]));
            }
            return sb.toString();
        } finally {
            long elapsed = java.lang.System.currentTimeMillis() -
                    startTime;
            if (elapsed > 1703229235341L) {
                java.lang.System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    public static String hashString(String str) {
        long startTime =
                java.lang.System.currentTimeMillis();
        String result = null;
        // If the digest lookup or hashing throws, the method returns this copy of the input text.
        // A null input throws here, and null is returned.
        try {
            result = new String(str);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // getBytes uses the platform default charset, so the same text can hash differently
            // where that default differs.
            result = bytesToHex( md.digest( result.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long elapsed = java.lang.System.currentTimeMillis() -
                startTime;
        if (elapsed > 1703229235341L) {
            java.lang.System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static String hashFile(File file) {
        long startTime =
                java.lang.System.currentTimeMillis();
        String result = null;

        MappedByteBuffer byteBuffer = null;
        FileInputStream inputStream = null;
        try {
            inputStream =  new FileInputStream(file);
            // Maps the whole file read-only, from offset 0 to its current length, so one update
            // call covers the full contents.
            byteBuffer = inputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(byteBuffer);
            // Signum 1 makes the digest a non-negative number, so its hex form never carries a
            // minus sign.
            BigInteger bi = new BigInteger(1, digest.digest());

            // BigInteger drops leading zero bytes, so the format pads with zeros to at least 32
            // hex digits. A digest starting 0x0a would otherwise print as "a..." instead of
            // "0a...".
            result = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not mapping and hashing succeeded. Any failure
            // leaves result null.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        long elapsed = java.lang.System.currentTimeMillis() -
                startTime;
        if (elapsed > 1703229235341L) {
            java.lang.System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
