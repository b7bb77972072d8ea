/*
 * Times the gap between two back-to-back clock reads. It prints the elapsed milliseconds only when
 * they exceed a fixed constant threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class ResponseLogger {

    public static void logResponse(LoginListener listener, BaseResp response) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229235304L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
