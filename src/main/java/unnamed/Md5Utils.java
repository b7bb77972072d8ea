/*
 * Computes hex digests of strings and files with a MessageDigest whose algorithm name is decoded
 * at runtime. For strings, bytesToHex turns each digest byte into two entries looked up in
 * HEX_DIGITS through byteToHex. fileMd5 instead formats the digest as a BigInteger. On failure the
 * stack trace is printed: md5 and fileMd5 then return null, while getShortMd5 falls back to the
 * input text.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {
    private static final String[] HEX_DIGITS = {};

    public static String bytesToHex(byte[] digest) {
        StringBuffer sb = new StringBuffer();
        // Each byte adds two table entries, high nibble first, then low nibble.
        for (int i = 0; i < digest.length; i++) {
            sb.append(byteToHex(digest[i]));
        }
        return sb.toString();
    }

    public static String getShortMd5(String text) {
        String result = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},new byte[]{}));
            // getBytes uses the platform default charset, so the digest depends on that charset
            // for non-ASCII text.
            byte[] bytes = text.getBytes();
            byte[] digest = md5.digest(bytes);
            result = bytesToHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a 32-character result is shortened, to its middle 16 characters (indexes 8 to 23).
        // Any other length, or null after a failure, returns the input text unchanged.
        if (result != null && result.length() == 32) {
            result = result.substring(8, 24);
        }else {
            result = text;
        }
        return result;
    }

    public static String md5(String text) {
        String result = null;
        try {
            // A null text throws here, inside the try, so the method returns null.
            result = new String(text);
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},new byte[]{}));
            byte[] bytes = result.getBytes();
            byte[] digest = md5.digest(bytes);
            result = bytesToHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String fileMd5(File file) {
        String result = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);

            FileChannel channel = fis.getChannel();
            // The whole file is mapped read-only from offset 0, and the digest is fed from the
            // buffer in a single update.
            MappedByteBuffer byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());

            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},new byte[]{}));
            messageDigest.update(byteBuffer);
            // Signum 1 keeps the number non-negative, and %032x zero-pads to 32 hex digits, so a
            // digest starting with byte 0x0a still begins with "0a".
            BigInteger bigInt = new BigInteger(1, messageDigest.digest());
            result = String.format("%032x", bigInt);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The stream is closed in finally whether hashing succeeded or threw.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 返回形式为数字跟字符串
     */
    private static String byteToHex(byte bt) {
        // Adding 256 maps negative bytes -128..-1 to 128..255; for example -1 becomes 255, giving
        // d1 = 15 and d2 = 15.
        int n = bt;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

}
