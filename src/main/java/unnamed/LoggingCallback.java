/*
 * Implements LoadCallback2 with four callbacks that neither use their argument nor pass the event
 * on. Each reads the clock twice in a row, and prints the difference followed by the
 * StringDecoder.decode text only if it exceeds a fixed limit.
 */
package unnamed;

public class LoggingCallback implements LoadCallback2 {
    @Override
    public void onProgress(int i) {
        long start = System.currentTimeMillis();
        // The two reads are back to back, so cost spans no callback work, only the gap between
        // them.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235010L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure(String s) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235010L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(String s) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235010L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703229235010L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
