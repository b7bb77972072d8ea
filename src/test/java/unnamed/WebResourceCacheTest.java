/*
 * Checks WebDelegateProxy's offline cache for page files against a local HTTP server, and
 * AssetResourceLoader's asset index. A static file fetched once through interceptRequest is
 * answered again after the server stops. An API path gets no response, and neither does an
 * uncached file once offline. clearCache empties the cache so the same file is no longer answered.
 * The proxy is a singleton, so each test sets a fresh delegate first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.webkit.WebResourceResponse;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Offline web resources: WebDelegateProxy answers a page's static files from its cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebResourceCacheTest {

    /**
     * Reads the stream to its end and decodes it as UTF-8, matching how the server encodes its
     * text.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** A local web server that answers every path with the given text. */
    private static HttpServer serve(String text) throws Exception {
        // Port 0 lets the system pick a free port; the tests read it back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = text.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        return server;
    }

    @Test
    public void staticFilesAreCachedAndServedWhenTheServerIsGone() throws Exception {
        HttpServer server = serve("body{color:red}");
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        WebDelegateProxy proxy = WebDelegateProxy.getInstance();
        proxy.setDelegate(new WebClientHolder.WebClientSource(RuntimeEnvironment.getApplication()));
        WebResourceResponse first = proxy.interceptRequest(base + "/quiz/app.css");
        assertNotNull(first);
        assertEquals("text/css", first.getMimeType());
        assertEquals("body{color:red}", read(first.getData()));
        // A path under /api gets no response, even while the server is up.
        assertNull(proxy.interceptRequest(base + "/api/exam"));
        server.stop(0);

        // With the server stopped, this answer can only come from the copy kept by the first
        // request.
        WebResourceResponse again = proxy.interceptRequest(base + "/quiz/app.css");
        assertEquals("body{color:red}", read(again.getData()));
        // A file never fetched has no kept copy and the server is gone, so the result is null
        // rather than an error.
        assertNull(proxy.interceptRequest(base + "/quiz/missing.js"));
    }

    @Test
    public void clearCacheDropsTheCachedFiles() throws Exception {
        HttpServer server = serve("var a=1;");
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        WebDelegateProxy proxy = WebDelegateProxy.getInstance();
        proxy.setDelegate(new WebClientHolder.WebClientSource(RuntimeEnvironment.getApplication()));
        assertEquals("var a=1;", read(proxy.interceptRequest(base + "/quiz/app.js").getData()));
        server.stop(0);

        proxy.clearCache();
        // The server is gone, so after clearCache nothing is left to answer from.
        assertNull(proxy.interceptRequest(base + "/quiz/app.js"));
    }

    @Test
    public void anIndexScannedFromTheAssetsRootOpensFilesInSubfolders() throws Exception {
        AssetResourceLoader loader = AssetResourceLoader.getInstance().init(RuntimeEnvironment.getApplication())
                .setUseAssetIndex(true);
        // the framework's assets stand in the app's asset tree: images/clock_font.png among them
        AssetResourceLoader.listAssetsFrom(loader, AssetResourceLoader.getBasePath(loader));
        try (InputStream in = loader.openAsset("http://127.0.0.1/images/clock_font.png")) {
            assertNotNull(in);
        }
    }
}
