/*
 * Checks the video pre-cache against a local HTTP server that answers every path with a 3 MB clip.
 * VideoCacheManager.preload starts fetching it, and the test waits until the cache's temp file
 * reaches the manager's maxCacheSize or the complete cache file exists. It then reads the clip
 * from the path getCachePath returns, either a local proxy URL or a file, and compares it byte for
 * byte. Once the whole clip has been read, cancelAndGetPath must return the complete file's path.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Video pre-cache: VideoCacheManager.preload fetches the start of a clip; the clip then plays from the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoPreCacheTest {

    @Test
    public void preloadFetchesTheStartAndHandsBackTheCachedPath() throws Exception {
        byte[] clip = new byte[3 * 1024 * 1024];
        for (int i = 0; i < clip.length; i++) {
            // Byte i holds i modulo 256 (byte 300 holds 44), so the clip is not one repeated value
            // and a truncated or misplaced read fails the comparison.
            clip[i] = (byte) i;
        }
        ApplicationProvider.init(RuntimeEnvironment.getApplication());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, clip.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(clip);
            } catch (Exception ignored) {
                // the pre-load stops reading after its first 2 MB
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/exam/7.mp4";
            VideoCacheManager manager = VideoCacheManager.getInstance();
            manager.preload(url, 7);
            File temp = CacheManager2.getCache(IntentHelper.getApplication()).getTempFile(url);
            File complete = CacheManager2.getCache(IntentHelper.getApplication()).getCacheFile(url);
            // the proxy may hand the whole clip to the socket's buffers before the pre-load lets go
            for (int i = 0; i < 600 && temp.length() < manager.maxCacheSize && !complete.exists(); i++) {
                Thread.sleep(50);
            }
            assertTrue(temp.length() >= manager.maxCacheSize || complete.exists());

            String playPath = manager.getCachePath(url);
            // A path starting with the loopback address is read over HTTP through the proxy;
            // anything else is taken as a file path.
            URL play = playPath.startsWith("http://127.0.0.1:") ? new URL(playPath) : new File(playPath).toURI().toURL();
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            try (InputStream in = play.openStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    read.write(buffer, 0, n);
                }
            }
            assertArrayEquals(clip, read.toByteArray());
            // After the full read the cache may still be finishing the file; this waits up to one
            // second for getCachePath to stop returning an http URL before asking for the final
            // path.
            for (int i = 0; i < 20 && manager.getCachePath(url).startsWith("http"); i++) {
                Thread.sleep(50);
            }
            assertEquals(complete.getAbsolutePath(), manager.cancelAndGetPath(url));
        } finally {
            server.stop(0);
        }
    }
}
