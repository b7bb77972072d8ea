/*
 * Hashes a string built from the version number with SHA-256, then uses the digest's first 16
 * bytes as the AES key and its last 16 as the IV. encode puts the version in front of the
 * ciphertext, and decode reads it back from there. A given version therefore always yields the
 * same key and IV.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's byte cipher (TextCipher, ByteEncryptor): AES-128/CBC under the key of a numbered version;
 * the output starts with the version byte, so decode needs no version.
 */
public final class ByteTransform {

    private ByteTransform() {
    }

    public static byte[] encode(byte[] data, int version) {
        byte[] body = run(Cipher.ENCRYPT_MODE, version, data, 0, data.length);
        byte[] out = new byte[body.length + 1];
        // Decoding reads this byte back as a signed value, so the key matches only for versions 0
        // to 127.
        out[0] = (byte) version;
        System.arraycopy(body, 0, out, 1, body.length);
        return out;
    }

    public static byte[] decode(byte[] data) {
        // Byte 0 is the version and the rest is ciphertext; an empty array throws before any
        // decryption.
        return run(Cipher.DECRYPT_MODE, data[0], data, 1, data.length - 1);
    }

    private static byte[] run(int mode, int version, byte[] data, int offset, int length) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(("guang-bytes-" + version).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"), new IvParameterSpec(digest, 16, 16));
            return cipher.doFinal(data, offset, length);
        } catch (Exception e) {
            // Any cipher failure, such as bad padding from a wrong key or altered data, surfaces
            // as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
