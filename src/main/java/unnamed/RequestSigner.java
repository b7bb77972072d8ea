/*
 * Signs a tracking JSON object in place by adding an encrypted app secret and a MAC over selected
 * fields. addSignature drives the flow: getSecret fetches the app secret from AppConfig6, encrypts
 * it with StringCipher and caches it; computeSignature keys the MAC with the app ID from the same
 * config and signs the string that buildSignBase builds from the track. Both values are written
 * only when neither is empty, so a missing secret, a missing app ID or a crypto failure leaves the
 * track unsigned rather than half-signed.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

    /**
     * Holds the encrypted secret; it stays null while the configured secret is empty or encryption
     * throws, so later calls try again.
     */
    private static volatile String cachedSecret;

    private static final String secretField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signatureField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String macAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static String getSecret() {
        long __startTime = System.currentTimeMillis();
        try {
            String result;
            // Only a null cache leads into the synchronized load; once set, the cached value is
            // returned without locking.
            if (cachedSecret == null) {
                synchronized (RequestSigner.class) {
                    String secret = getAppSecret();
                    try {
                        cachedSecret = !TextUtils.isEmpty(secret) ? StringCipher.encrypt(secret) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            result = cachedSecret;
            return result;
        } finally {
            long __duration = System.currentTimeMillis() - __startTime;
            if (__duration > 1703229235322L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void addSignature(JSONObject track) {
        long __startTime = System.currentTimeMillis();

        String secret = getSecret();
        String sign = computeSignature(track);
        // Either value may be null here; writing both or neither keeps the object from holding a
        // secret with no matching signature.
        if (!TextUtils.isEmpty(secret) && !TextUtils.isEmpty(sign)) {
            try {
                track.put(secretField, secret);
                track.put(signatureField, sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235322L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String  getAppId() {
        long __startTime = System.currentTimeMillis();
        String result = AdModuleRegistry.getInstance(AppConfig6.class).getAppId();
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235322L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String hmacSha256Hex(String signingKey, String content) throws Exception {
        long __startTime = System.currentTimeMillis();
        SecretKeySpec secretKey = new SecretKeySpec(signingKey.getBytes(charsetName), macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(secretKey);
        final byte[] bytes = mac.doFinal(content.getBytes(charsetName));
        StringBuilder hex = new StringBuilder();
        for (byte aByte : bytes) {
            // each byte contributes two hex digits
            hex.append(Integer.toHexString(aByte & 0xFF | 0x100).substring(1, 3));
        }
        String result = hex.toString().toUpperCase();
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235322L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String computeSignature(JSONObject track) {
        long __startTime = System.currentTimeMillis();
        // The app ID, not the app secret, is the MAC key; an empty ID returns null, which makes
        // addSignature skip both fields.
        String secret = getAppId();
        if (TextUtils.isEmpty(secret)) {
            long __duration = System.currentTimeMillis() - __startTime;
            if (__duration > 1703229235322L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String content = buildSignBase(track);
        String result = null;
        try {
            result = hmacSha256Hex(secret, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235322L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String buildSignBase(JSONObject track) {
        long __startTime = System.currentTimeMillis();
        // optString gives an empty string for a missing key, which sends the code to the fallback
        // field below.
        String appId = track.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(appId) && track.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            appId = track.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // If decryption throws, appId keeps the still-encrypted value read on the line
                // above, and that value is what gets signed.
                appId = StringCipher.decrypt(appId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // optLong gives 0 for a missing or non-numeric field, so the base string is built even
        // from an incomplete track.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + track.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + track.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235322L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String getAppSecret() {
        long __startTime = System.currentTimeMillis();
        String result = AdModuleRegistry.getInstance(AppConfig6.class).getAppSecret();
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229235322L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
