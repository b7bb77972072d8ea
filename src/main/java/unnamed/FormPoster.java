/*
 * Sends a map of string keys and values as a URL-encoded form body to a URL and writes each line
 * of the reply to the debug log. openConnection prepares the connection first, giving HTTPS
 * connections their own socket factory and setting both timeouts. postForm then builds the body,
 * writes it and reads the response to its end. Calls share nothing except the two constants.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class FormPoster {


    /**
     * Applied to both the connect and the read phase, so a server that stalls in either one makes
     * the call fail with an exception after about three seconds.
     */
    private static final int timeoutMillis = 3000;
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static URLConnection openConnection(URL endpoint)
            throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection conn = endpoint.openConnection();

        if (conn instanceof HttpsURLConnection) {
            SSLContext sslContext;
            // The protocol name comes from StringDecoder; a name the platform does not support
            // makes getInstance throw NoSuchAlgorithmException, which openConnection passes on to
            // its caller.
            sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // null trust managers: the platform's default certificate validation is used
            sslContext.init(new KeyManager[0],
                    null, new SecureRandom());
            SSLSocketFactory ssf = sslContext.getSocketFactory();
            HttpsURLConnection httpsConn = ((HttpsURLConnection) conn);

            // Only HTTPS connections get the new socket factory; plain HTTP connections keep their
            // defaults and only have the timeouts set.
            httpsConn.setSSLSocketFactory(ssf);
        }
        conn.setConnectTimeout(timeoutMillis);
        conn.setReadTimeout(timeoutMillis);

        return conn;
    }

    public static void postForm(Map<?, ?> formData, URL postUrl)
            throws UnsupportedEncodingException,
            IOException,
            KeyManagementException,
            NoSuchAlgorithmException {
        URLConnection conn = openConnection(postUrl);
        StringBuilder form = new StringBuilder();

        // Keys and values are cast to String, so a map holding any other type throws
        // ClassCastException, and an empty map gives an empty body. For a map of a to 1 and b to
        // "x y", the body is a=1&b=x+y, in the map's iteration order; the ampersand is added only
        // once something has been appended.
        for (Iterator<?> i = formData.keySet().iterator(); i.hasNext(); ) {
            if (form.length() != 0) {
                form.append('&');
            }

            String key = (String) i.next();
            String encodeParam3 = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            form.append(URLEncoder.encode(key, encodeParam3));

            form.append('=');
            String encodeParam3x = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            form.append(URLEncoder.encode((String) formData.get(key), encodeParam3x));
        }
        // This must be set before getOutputStream is called, since it is what allows a request
        // body to be written.
        conn.setDoOutput(true);

        // The writer uses the platform default charset, which does not change the body because
        // URL-encoded text is plain ASCII.
        OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
        String encode = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.debug(logTag, encode);
        wr.write(form.toString());
        wr.flush();
        wr.close();
        String encode1 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        AppLog.debug(logTag, encode1);
        // Reading the input stream completes the request, so an HTTP error status surfaces here as
        // an IOException thrown out of postForm.
        BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        String line1;
        while (true) {
            line1 = rd.readLine();
            if (line1 != null) {
                AppLog.debug(logTag, line1);
            } else {
                break;
            }
        }
        rd.close();
    }

}
