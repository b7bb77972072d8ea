/*
 * Turns a batch of Stat records into one upload payload through StatHelper.buildUploadJson and
 * hands it to the JsonCallback given at construction. startTime is taken once and passed along
 * with every batch.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter2 {
    private final JsonCallback callback;
    private final long startTime;

    public StatReporter2(JsonCallback jsonCallback){
        this.callback = jsonCallback;
        // elapsedRealtime counts from boot and never jumps, so startTime is unaffected by
        // wall-clock changes, unlike currentTimeMillis.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void reportStats(List<Stat> stats) {
        long start = System.currentTimeMillis();
        // A null or empty list never reaches the callback. A null payload is skipped too, so
        // onResult only ever receives a non-null object.
        if (stats != null && !stats.isEmpty()) {
            JSONObject uploadPayload = StatHelper.buildUploadJson(stats, startTime);

            if (uploadPayload == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703229235369L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            callback.onResult(uploadPayload);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
