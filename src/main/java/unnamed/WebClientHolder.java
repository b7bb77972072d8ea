/*
 * Serves a WebView's GET requests for static http and https files from local copies when it can.
 * CacheInterceptor checks the url's extension against a fixed list. It then asks AssetFileLoader
 * for a bundled copy, and otherwise serves a file in the cache folder named by the url's MD5,
 * downloading it first when the file is absent. Any other request, or any failure, returns null,
 * so the WebView loads the url itself. WebClientSource sets up the asset loader once and makes a
 * new interceptor on each getDelegate call, all sharing one folder.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

/**
 * The web resource cache behind {@link WebDelegateProxy}: a page's static files come from the app's
 * assets (AssetFileLoader) when they are there, else from a disk cache filled on first load.
 */
public class WebClientHolder {

    /** What the cache is made from: the context (assets) and the cache folder "web-cache". */
    public static class WebClientSource {
        private final File cacheDir;

        public WebClientSource(Context context) {
            // Gives the shared asset loader its context before any interceptor can use it.
            AssetFileLoader.getInstance().init(context);
            cacheDir = new File(context.getCacheDir(), "web-cache");
        }

        public WebViewBridge getDelegate() {
            return new CacheInterceptor(cacheDir);
        }
    }

    static class CacheInterceptor implements WebViewBridge {
        private static final String[] STATIC_TYPES = {"html", "htm", "js", "css", "png", "jpg", "jpeg", "gif",
                "webp", "svg", "ico", "json", "woff", "woff2", "ttf", "mp3"};
        private final File cacheDir;
        /**
         * Turns off only the disk cache. Bundled assets are still served when this is false,
         * because that check comes first in interceptRequest.
         */
        private boolean cacheEnabled = true;

        CacheInterceptor(File cacheDir) {
            this.cacheDir = cacheDir;
        }

        @Override
        public void loadUrl(WebView webView, String url, Map<String, String> headers) {
            webView.loadUrl(url, headers);
        }

        @Override
        public void release() {
            AssetFileLoader.getInstance().reset();
        }

        @Override
        public InputStream openAsset(String path) {
            return AssetFileLoader.getInstance().openAsset(path);
        }

        @Override
        public void setCacheEnabled(boolean enable) {
            cacheEnabled = enable;
        }

        @Override
        public void clearCache() {
            // Deletes only the folder's direct files. listFiles returns null while the folder does
            // not exist yet, and that case is skipped.
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }

        @Override
        public WebResourceResponse interceptWebRequest(WebResourceRequest request) {
            // Only GET is answered, because a stored body cannot stand in for a POST or other
            // method.
            if (request == null || !"GET".equalsIgnoreCase(request.getMethod())) {
                return null;
            }
            return interceptRequest(request.getUrl().toString());
        }

        @Override
        public WebResourceResponse interceptRequest(String url) {
            // Other schemes, such as file: or data:, are left to the WebView.
            if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
                return null;
            }
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            if (!isStatic(extension)) {
                return null;
            }
            String mime = mimeType(extension);
            // A bundled asset wins over the disk cache and is served even when caching is off.
            InputStream asset = AssetFileLoader.getInstance().open2(url);
            if (asset != null) {
                WebViewLog.log("asset " + url);
                return new WebResourceResponse(mime, "UTF-8", asset);
            }
            if (!cacheEnabled) {
                return null;
            }
            // The file name is the url's hex MD5, so "a.js?v=1" and "a.js?v=2" are stored as
            // separate entries.
            File file = new File(cacheDir, md5(url));
            try {
                // An existing file is served as it stands until clearCache removes it.
                if (!file.exists()) {
                    download(url, file);
                }
                WebViewLog.log("cache " + url);
                return new WebResourceResponse(mime, "UTF-8", new FileInputStream(file));
            } catch (IOException e) {
                WebViewLog.log("no cache for " + url + ": " + e.getMessage());
                // A failed download returns null, so the WebView fetches the url from the network
                // this time, and a later request tries the download again.
                return null;
            }
        }

        private static boolean isStatic(String extension) {
            for (String type : STATIC_TYPES) {
                if (type.equalsIgnoreCase(extension)) {
                    return true;
                }
            }
            return false;
        }

        private static String mimeType(String extension) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            // Extensions the platform does not know are served with the generic binary type.
            return TextUtils.isEmpty(mime) ? "application/octet-stream" : mime;
        }

        private void download(String url, File file) throws IOException {
            // Makes the folder on the first download, since the constructor never creates it.
            cacheDir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // The download is written to a temp file and renamed only when complete, so a
            // half-written body never appears under the final name for a later request to serve.
            File temp = File.createTempFile(file.getName(), ".tmp", cacheDir);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                // Any status other than 200 counts as failure, so a redirect or partial answer is
                // never stored.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // The temp file is removed and the error is rethrown, so interceptRequest logs it
                // and returns null. The finally block still disconnects.
                temp.delete();
                throw e;
            } finally {
                connection.disconnect();
            }
            // A failed rename is reported as an IOException, so the caller returns null as for a
            // failed download.
            if (!temp.renameTo(file)) {
                throw new IOException("cannot keep " + file);
            }
        }

        @Override
        public File getCacheDir() {
            return cacheDir;
        }

        @Override
        public void post(String url, Map<String, String> params, String body) {
            // posts are answered by the server, never from the cache
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            WebViewLog.log("page finished " + url);
        }

        @Override
        public void sendEvent(String eventName, String jsonParams) {
            WebViewLog.log(eventName + " " + jsonParams);
        }
    }

    /** Cache file names (also the video cache's): Md5Utils.md5 takes its algorithm from a hidden string. */
    static String md5(String text) {
        // Each digest byte becomes two lowercase hex digits, for example 0x0a gives "0a", so names
        // are 32 characters. If MD5 or UTF-8 is unavailable, the string's hashCode in decimal is
        // used instead.
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
