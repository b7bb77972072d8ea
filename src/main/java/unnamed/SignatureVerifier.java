/*
 * Hashes the app's first signing certificate into colon-separated uppercase hex and uses the
 * result two ways. reportAppSignature POSTs it, with the advertising ID and app key, through a
 * JsonApi request. checkSignature compares an encoded form of it against an expected value.
 * getSignatureDigest reads the certificate through PackageManager, parses it with
 * CertificateFactory, hashes its encoded bytes with the named algorithm, and formats them with
 * toHexString.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {
    public static void reportAppSignature(Context context) {
        long start = System.currentTimeMillis();
        // Reporting runs only when SdkBootstrap2.isDebug() is true; otherwise the method returns
        // at once.
        if (!SdkBootstrap2.isDebug()) {
            long __dur = System.currentTimeMillis() - start;
            if (__dur > 1703229235002L)
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            String digest = getSignatureDigest(context, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        SdkBootstrap2.getAdvertisingId(SdkBootstrap2.getApplication()));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        SdkBootstrap2.getAppKey());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), digest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Environment 0 selects one endpoint path, and any other value selects the other.
            String path = AdModuleRegistry.getInstance(AppConfig6.class).getEnvironment() == 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            // The value built here becomes the request URL below.
            String signature = DeviceInfoHelper.buildSignature(
                    path,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Response.Listener<JSONObject> listener = response -> {
                long start2 = System.currentTimeMillis();
                // A missing or non-numeric code field reads as -1, so it takes the non-1 branch.
                int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if (code == 1) {
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long __dur2 = System.currentTimeMillis() - start2;
                if (__dur2 > 1703229235003L)
                    System.out.println(__dur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            Response.ErrorListener onError = error -> {
                long start2 = System.currentTimeMillis();
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long __dur3 = System.currentTimeMillis() - start2;
                if (__dur3 > 1703229235003L)
                    System.out.println(__dur3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            JsonApi request = (JsonApi) JsonApi.createBuilder(context)
                    .setUrl(signature)
                    .setParams(params)
                    .setMethod(Request.Method.POST)
                    .setSuccessListener(listener)
                    .setErrorListener(onError)
                    .build();
            request.execute();
        } catch (Exception e) {
        }
        long __dur = System.currentTimeMillis() - start;
        if (__dur > 1703229235002L)
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean checkSignature(Context ctx, String expectedHash) {
        long start = System.currentTimeMillis();
        AddressConstants4.getConfig(2);
        // A null or empty expected hash is logged and yields false without the signature ever
        // being read.
        if (expectedHash == null || expectedHash.length() == 0) {
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long __dur = System.currentTimeMillis() - start;
            if (__dur > 1703229235002L)
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        try {
            String digest = getSignatureDigest(ctx, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The hex digest passes through Convert.encode before the comparison, so expectedHash
            // must be in that encoded form and not raw hex.
            boolean result = TextUtils.equals(Convert.encode(digest), expectedHash);
            long __dur2 = System.currentTimeMillis() - start;
            if (__dur2 > 1703229235002L)
                System.out.println(__dur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } catch (Exception ex) {
            // An unreadable signature does not count as a match
            long __dur3 = System.currentTimeMillis() - start;
            if (__dur3 > 1703229235002L)
                System.out.println(__dur3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    private static String toHexString(byte[] data) {
        long start = System.currentTimeMillis();
        // The builder is sized at two characters per byte. The colons raise the final length to
        // 3n-1, so the builder grows as it fills.
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // Integer.toHexString sign-extends negative bytes: (byte)0xAB gives "ffffffab", and
            // the substring step below keeps "ab".
            String tmp = Integer.toHexString(data[i]);
            int l = tmp.length();
            // A one-digit value, such as 0x0A giving "a", gets the decoded prefix in front of it.
            if (l == 1)
                tmp = StringDecoder.decode(new byte[]{}, new byte[]{}) + tmp;
            if (l > 2)
                tmp = tmp.substring(l - 2, l);
            sb.append(tmp.toUpperCase());
            // Example: {(byte)0xAB, 0x1F} becomes "AB:1F", with no colon after the last byte.
            if (i < data.length - 1) sb.append(':');
        }
        String result = sb.toString();
        long __dur = System.currentTimeMillis() - start;
        if (__dur > 1703229235002L)
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private static String getSignatureDigest(Context ctx, String algorithm) throws Exception {
        long start = System.currentTimeMillis();
        PackageManager pm = ctx.getPackageManager();
        // Only signatures[0] is hashed, so an app with several signers is identified by its first.
        // An empty array throws, and each caller catches the exception.
        PackageInfo pkgInfo = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
        byte[] rawCert = pkgInfo.signatures[0].toByteArray();
        InputStream is = new ByteArrayInputStream(rawCert);
        CertificateFactory kf = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        X509Certificate cert = (X509Certificate) kf.generateCertificate(is);
        // An unknown algorithm name throws NoSuchAlgorithmException, which propagates to the
        // caller.
        MessageDigest md = MessageDigest.getInstance(algorithm);
        byte[] certEncoded = md.digest(cert.getEncoded());
        String result = toHexString(certEncoded);
        long __dur = System.currentTimeMillis() - start;
        if (__dur > 1703229235002L)
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public interface SignatureConstants {
        String KEY_SIGNATURE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ALGORITHM = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
