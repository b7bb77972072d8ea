/*
 * Turns strings and JSON objects into wire text and back. encrypt runs the UTF-8 bytes through
 * AES/CBC/PKCS5 and Base64-encodes them without line breaks, and decrypt reverses both steps; the
 * short-named methods only forward to these two. The key and IV are computed once when the class
 * loads, and the key also feeds the HMAC signer. encrypt, sign and the hashing steps wrap failures
 * in IllegalStateException, while decrypt passes its checked exception on to the caller.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The ad SDK's data cipher for request and response bodies and ids: AES-128/CBC (PKCS5) with Base64
 * text, an HMAC-SHA256 signature and MD5 ids. The key is the SDK's own (derived from its package name).
 */
public final class Convert {

    /**
     * The key is the first 16 bytes of a SHA-256 hash, which gives AES-128. The IV below is hashed
     * from this key, so the pair is the same in every run and on every device.
     */
    private static final byte[] KEY = digest("SHA-256", "com.talratra.guang".getBytes(StandardCharsets.UTF_8), 16);
    private static final byte[] IV = digest("MD5", KEY, 16);

    private Convert() {
    }

    public static String encrypt(String text) {
        // A null text encrypts to an empty string instead of throwing, just as decrypt returns an
        // empty string for null or empty input.
        if (text == null) return "";
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text) throws Exception {
        if (text == null || text.isEmpty()) return "";
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    public static String aEn1(String text) throws Exception {
        return encrypt(text);
    }

    public static String aDe1(String text) throws Exception {
        return decrypt(text);
    }

    public static String encode(String text) {
        return encrypt(text);
    }

    public static String decode(String text) throws Exception {
        return decrypt(text);
    }

    public static String encode(JSONObject json) {
        return encrypt(json.toString());
    }

    /** The body without the cipher: Base64 text only. */
    public static String encodeAlternate(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String toEncryptedString(JSONObject json) {
        return encrypt(json.toString());
    }

    public static String toPlainString(JSONObject json) {
        return json.toString();
    }

    /** HMAC-SHA256 of the JSON text under the SDK key, as lower-case hex. */
    public static String sign(JSONObject json) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return hex(mac.doFinal(json.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A device id as it is sent: its MD5, lower-case hex. */
    public static String encodeId(String id) {
        return hex(digest("MD5", id.getBytes(StandardCharsets.UTF_8), 16));
    }

    /**
     * A new Cipher is made on each call, because a Cipher keeps state between doFinal calls and
     * cannot be shared across threads.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    /**
     * Keeps the first length bytes of the digest. length must not exceed the digest size (32 for
     * SHA-256, 16 for MD5), or arraycopy throws and the error is wrapped as IllegalStateException.
     */
    private static byte[] digest(String algorithm, byte[] data, int length) {
        try {
            byte[] full = MessageDigest.getInstance(algorithm).digest(data);
            byte[] out = new byte[length];
            System.arraycopy(full, 0, out, 0, length);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        // Masking with 0xff maps a negative byte to 0..255, so each byte gives exactly two
        // lower-case hex digits; for example, -1 gives ff.
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
