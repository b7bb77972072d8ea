/*
 * Runs a local HttpServer that serves a fixed apk body at /apk and, at /check, a JSON update
 * answer that check writes just before it submits. check parses that answer into an UpdateInfo and
 * records each check and download outcome as a string in events. The tests call waitFor, which
 * idles the main looper until the expected event or dialog appears, then press dialog buttons. One
 * test also sends a GET and a POST to /echo and checks how the request was sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * App update: a check against a local update server offers the new version, downloads and verifies the apk
 * (ApkVerifier, md5) and offers its install; an ignored version is not offered again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdateTest {

    /**
     * The download body; its length is what the "downloaded N" event must report, and its MD5 is
     * the checksum the update answer carries.
     */
    private static final byte[] APK = "not really an apk, but the bytes the md5 covers".getBytes();

    private HttpServer server;
    private String md5;
    /**
     * Read by the /check handler at request time, so check must set it before submit.
     */
    private String answer;
    private final List<String> events = new ArrayList<>();
    private Application app;
    private ActivityController<Activity> activity;

    @Before
    public void setUp() throws Exception {
        // The returned Application is the one whose started activities the install test inspects.
        app = ModuleStart.start();
        activity = Robolectric.buildActivity(Activity.class).setup();
        StringBuilder hex = new StringBuilder();
        // "%02X" gives two uppercase hex digits per byte, so the 16-byte digest becomes a
        // 32-character string.
        for (byte b : MessageDigest.getInstance("MD5").digest(APK)) hex.append(String.format("%02X", b));
        md5 = hex.toString();
        // Port 0 lets the system pick a free port; the URLs read it back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apk", exchange -> {
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(APK); }
        });
        server.createContext("/check", exchange -> {
            // The answer is plain ASCII, so its char count equals the byte count written as
            // Content-Length.
            exchange.sendResponseHeaders(200, answer.length());
            try (OutputStream out = exchange.getResponseBody()) { out.write(answer.getBytes()); }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        activity.destroy();
    }

    /** The update server answers this version; the checker's parser turns its JSON into an UpdateInfo. */
    private RequestBuilder2 check(String md5OfApk) {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The url points back at this server's /apk; md5OfApk lets a test send a checksum that
        // does not match the body.
        answer = "{\"versionCode\":2,\"versionName\":\"2.0\",\"content\":\"faster quizzes\",\"ignore\":true,"
                + "\"url\":\"" + base + "/apk\",\"md5\":\"" + md5OfApk + "\"}";
        UpdateConfig config = UpdateConfig.create()
                .setUpdateParser(new AdResolver() {
                    @Override
                    public UpdateInfo resolve(String response) throws Exception {
                        // Each getX throws when its field is missing or of the wrong type; resolve
                        // declares Exception, so that failure leaves the parser.
                        JSONObject json = new JSONObject(response);
                        UpdateInfo info = new UpdateInfo();
                        info.setVersionCode(json.getInt("versionCode"));
                        info.setVersionName(json.getString("versionName"));
                        info.setUpdateContent(json.getString("content"));
                        info.setIgnore(json.getBoolean("ignore"));
                        info.setUpdateUrl(json.getString("url"));
                        info.setMd5(json.getString("md5"));
                        return info;
                    }
                })
                // asks before installing (WifiOnlyCondition alone would install at once off wifi)
                .setNotificationProvider(new DelegatingFilter(new WifiOnlyCondition()));
        RequestBuilder2 builder = RequestBuilder2.forFactory(config).setUrlFrom(base + "/check");
        // The check callbacks write "update <versionName>", "no update" and "check failed", the
        // strings the tests wait on.
        builder.setConfig(new PeriodicUpdateTask() {
            @Override public void onCacheHit(UpdateInfo info) { events.add("update " + info.getVersionName()); }
            @Override public void onStart2() { events.add("no update"); }
            @Override public void onFailure(Throwable t) { events.add("check failed"); }
        });
        builder.setConfigHandler(new PeriodicUpdateTask() {
            // Records the downloaded file's length, so the install test can compare it with
            // APK.length.
            @Override public void onComplete(File file) { events.add("downloaded " + file.length()); }
            @Override public void onError(Throwable t) { events.add("download failed"); }
        });
        builder.submit();
        // The builder is returned so badApkIsDeletedAndNotOffered can reach the download's target
        // file.
        return builder;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 500 times, idling the main looper and then sleeping 10 ms. If the condition
        // still fails, assertTrue fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static AlertDialog shownDialog() {
        // Gives null unless the latest dialog is an AlertDialog that is still showing, so a
        // dismissed dialog reads as none.
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void updateIsDownloadedVerifiedAndOfferedForInstall() throws Exception {
        check(md5);
        // Waits for both the event and the dialog, since the dialog appears only after the looper
        // runs the offer.
        waitFor(() -> events.contains("update 2.0") && shownDialog() != null);
        AlertDialog offer = shownDialog();
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The second dialog must differ from the offer, because the offer may still be the latest
        // dialog while the download runs.
        waitFor(() -> events.contains("downloaded " + APK.length) && shownDialog() != null && shownDialog() != offer);
        shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(app).getNextStartedActivity();
        // The install intent's data ends with "2.0", the versionName, which is also the downloaded
        // file's name.
        assertTrue(install.getData().toString().endsWith("2.0"));
    }

    @Test
    public void checkSendsItsParamsInTheQueryOrBodyAndItsHeadersAsHeaders() throws Exception {
        List<String> seen = new ArrayList<>();
        server.createContext("/echo", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes()) + " " + exchange.getRequestHeaders().getFirst("X-Token"));
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) { out.write("ok".getBytes()); }
        });
        HttpRequestConfig config = new HttpRequestConfig()
                .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/echo")
                .setParams(Collections.singletonMap("version", "2"))
                .setHeaders(Collections.singletonMap("X-Token", "abc"));
        assertEquals("ok", new HttpUrlFetcher().fetchBody(config));
        assertEquals("ok", new HttpUrlFetcher().fetchBody(config.setMethod("POST")));
        // For GET the param is in the query and the body is empty, which leaves two spaces between
        // "version=2" and "abc".
        assertEquals("GET version=2  abc", seen.get(0));
        // For POST the query is null and the param moves into the body as "version=2".
        assertEquals("POST null version=2 abc", seen.get(1));
    }

    @Test
    public void badApkIsDeletedAndNotOffered() throws Exception {
        // "00" cannot equal the 32-character digest of APK, so the checksum check fails after the
        // download.
        RequestBuilder2 builder = check("00");
        waitFor(() -> shownDialog() != null);
        shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> events.contains("download failed"));
        File apk = builder.getCachePolicy().file;
        assertEquals("2.0", apk.getName());
        // The apk named after the versionName is gone after the failed check, and no install
        // dialog follows.
        assertFalse(apk.exists());
        assertNull(shownDialog());
    }

    @Test
    public void ignoredVersionIsNotOfferedAgain() throws Exception {
        check(md5);
        waitFor(() -> shownDialog() != null);
        // The neutral button ignores this version; the second check for the same version must end
        // in "no update".
        shownDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        events.clear();
        check(md5);
        waitFor(() -> events.contains("no update"));
        assertNull(shownDialog());
    }
}
