/*
 * Turns strings into Base64 text and back through ByteTransform. encodeText gets bytes using a
 * charset name from StringDecoder, passes them through encrypt and Base64-encodes the result;
 * decodeText runs the same steps in reverse. Each method reads the clock on entry and exit and
 * prints the elapsed time only when it exceeds a fixed threshold. The class keeps no state, so its
 * methods can be called in any order.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class TextCipher {
    public static byte[] encrypt(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] result = ByteTransform.encode(data, 1);
        long currentTimeMillis = System.currentTimeMillis();
        // The elapsed milliseconds are printed, with a StringDecoder suffix, only when they pass
        // this threshold; the same check closes every method here.
        if (currentTimeMillis - startTime > 1703229235530L) {
            System.out.println((currentTimeMillis - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public static byte[] decrypt(byte[] data) {
        long startTime = System.currentTimeMillis();
        // Unlike encrypt, this call passes ByteTransform no extra mode argument.
        byte[] result = ByteTransform.decode(data);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1703229235530L) {
            System.out.println((currentTimeMillis - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public static String decodeText(String textB64) {
        long startTime = System.currentTimeMillis();
        try {
            // Flag 0 is Base64.DEFAULT, which accepts the line breaks that encodeText output can
            // contain; the charset name comes from StringDecoder, and a name the platform does not
            // support lands in the catch below.
            String s = new String(decrypt(Base64.decode(textB64, 0)), StringDecoder.decode(new byte[0], new byte[0]));
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - startTime > 1703229235530L) {
                System.out.println((currentTimeMillis - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return s;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - startTime > 1703229235530L) {
                System.out.println((currentTimeMillis2 - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            // Callers get null rather than an exception when the charset name is not supported, so
            // results must be null-checked.
            return null;
        }
    }

    public static String encodeText(String text) {
        long startTime = System.currentTimeMillis();
        try {
            // Base64.DEFAULT wraps long output across lines, so the returned string may contain
            // newlines; a null text throws NullPointerException before any encoding.
            String encodeToString = Base64.encodeToString(encrypt(text.getBytes(StringDecoder.decode(new byte[0], new byte[0]))), 0);
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - startTime > 1703229235530L) {
                System.out.println((currentTimeMillis - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return encodeToString;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - startTime > 1703229235530L) {
                System.out.println((currentTimeMillis2 - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
    }

    public static void printDecoded(String[] args) {
        long startTime = System.currentTimeMillis();
        // The input is itself built by StringDecoder and then run through decodeText, so a failed
        // charset lookup prints null.
        String decodeText = decodeText(StringDecoder.decode(new byte[0], new byte[0]));
        System.out.println(decodeText);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1703229235530L) {
            System.out.println((currentTimeMillis - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
