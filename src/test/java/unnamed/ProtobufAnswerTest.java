/*
 * Runs a local HttpServer that answers every path with a NetProtobuf.Response envelope. For a path
 * ending in /ok, the envelope's data holds a serialized AdAutoStrategyResponse; for any other path
 * it carries code 3 and a message. Two ProtobufRequests go through the default request queue. The
 * first is expected to arrive as the parsed strategy and the second as a YGServerError with code
 * 3. The success and error callbacks both add to one list, so position and count tell the two
 * results apart.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The ad servers' protobuf answers (ProtobufRequestFactory): the envelope's data becomes the typed answer, a non-zero code an error. */
@RunWith(RobolectricTestRunner.class)
public class ProtobufAnswerTest {

    @Test
    public void envelopeDataIsTheAnswerAndItsCodeAnError() throws Exception {
        AdAutoStrategyProto.AdAutoStrategyResponse strategy = AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAutoStrategies(AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("s7").setAdPositionType(2))
                .build();
        // Port 0 lets the system pick a free port, which base reads back after start.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            NetProtobuf.Response.Builder envelope = NetProtobuf.Response.newBuilder();
            if (exchange.getRequestURI().getPath().endsWith("/ok")) {
                envelope.setData(strategy.toByteString());
            } else {
                envelope.setCode(3).setMsg("no strategy");
            }
            byte[] body = envelope.build().toByteArray();
            // Both paths answer HTTP 200, so the error for /fail can only come from the envelope's
            // code.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // A thread-safe list, as the queue's callbacks and the test's reads may run on different
        // threads.
        List<Object> answers = new CopyOnWriteArrayList<>();
        try {
            for (String path : new String[]{"/ok", "/fail"}) {
                RequestQueueManager.getDefaultQueue(IntentHelper.getApplication()).add(new ProtobufRequestFactory.ProtobufRequest<>(
                        1, base + path, null, AdAutoStrategyProto.AdAutoStrategyRequest.getDefaultInstance(),
                        AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance(), false, answers::add, answers::add));
                // Waits up to 200 rounds of 25 ms, about 5 seconds per request, idling the main
                // looper each round so deliveries posted there run. The wait stops once the list
                // holds 1 after /ok and 2 after /fail.
                for (int i = 0; i < 200 && answers.size() < (path.equals("/ok") ? 1 : 2); i++) {
                    Thread.sleep(25);
                    ShadowLooper.idleMainLooper();
                }
            }
        } finally {
            // Stopping in finally frees the port even when a wait or request throws.
            server.stop(0);
        }

        assertEquals(2, answers.size());
        // "s7" is the id the server put in the strategy, so the envelope's data bytes were parsed
        // into the typed answer.
        assertEquals("s7", ((AdAutoStrategyProto.AdAutoStrategyResponse) answers.get(0)).getAutoStrategies(0).getAutoStrategyId());
        assertEquals(3, ((YGServerError) answers.get(1)).getErrorCode());
    }
}
