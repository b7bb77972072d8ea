/*
 * Encrypts a UTF-8 string into Base64 text and decrypts it back with a cipher that takes an IV.
 * Before their bytes are used, padKey brings the key and IV strings to 16 characters. The
 * algorithm and transformation names come from StringDecoder, so a round trip works only when
 * encrypt and decrypt get the same key and IV strings.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static String encrypt(String message, String key, String iv) throws Exception {
        // Normalising happens before getBytes, so two keys that share their first 16 characters
        // produce the same key bytes.
        iv=padKey(iv);
        key=padKey(key);
        byte[] ivBytes = iv.getBytes();

        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);

        byte[] encryptedBytes = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 text on one line without line breaks, and trim drops any edge
        // whitespace; decrypt reads the text back with the DEFAULT flag.
        return new String(Base64.encode(encryptedBytes, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    public static String decrypt(String encryptedMessage, String key, String iv) throws Exception {
        iv=padKey(iv);
        key=padKey(key);
        byte[] ivBytes = iv.getBytes();

        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);

        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);

        byte[] encryptedBytes = Base64.decode(encryptedMessage, Base64.DEFAULT);
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * For a key longer than 16 characters, only the first 16 are kept. For a shorter one, the
     * filler string from StringDecoder is put in front once for each missing character. Example: a
     * 20-character key loses its last 4 characters, while a 10-character key gets 6 fillers in
     * front. A null key throws on length().
     */
    private static String padKey(String key) {
        int requiredKeyLength = 16; // 填充或截断为16个字符
        int padding = key.length() - requiredKeyLength;

        if (padding < 0) {
            // 密钥太短，需要填充
            StringBuilder paddedKey = new StringBuilder("");
            for (int i = 0; i < -padding; i++) {
                paddedKey.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return paddedKey.append(key).toString();
        } else if (padding > 0) {
            // 密钥太长，需要截断
            return key.substring(0, requiredKeyLength);
        } else {
            // 密钥长度正好
            return key;
        }
    }
}
