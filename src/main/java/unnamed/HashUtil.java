/*
 * Turns a string's digest into hex text: md5Hex hashes the content's default-charset bytes with
 * MessageDigest, md5Upper requests uppercase output, and bytesToHex formats any byte array.
 */
package unnamed;

import java.security.MessageDigest;

public class HashUtil {
    public static String md5Hex(String content, boolean uppercase) {
        try {
            // Any exception, such as an unknown algorithm name or null content, prints the stack
            // trace and yields an empty string.
            return bytesToHex(MessageDigest.getInstance("").digest(content.getBytes()), uppercase);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String md5Upper(String content) {
        return md5Hex(content, true);
    }

    public static String bytesToHex(byte[] bytes, boolean uppercase) {
        StringBuffer md5str = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Signed bytes are shifted into 0..255, so -1 becomes 255 and prints "ff"; values
            // below 16 get a leading zero so each byte takes two characters.
            int digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return uppercase ? md5str.toString().toUpperCase() : md5str.toString().toLowerCase();
    }
}
