/*
 * Hands a result or failure message to a BidCallback on the main thread through
 * ThreadUtil.runOnMainThread. A null callback means nothing is posted. Two timings are taken: one
 * inside the posted Runnable around the callback, and one in the calling thread around the posting
 * itself. Each prints the elapsed milliseconds plus a string only when it exceeds the fixed
 * constant.
 */
package unnamed;

public class CallbackDispatcher {
    /**
     * Returns as soon as the Runnable is queued. The callback runs later, so the result must stay
     * valid until then.
     */
    public static <T> void dispatchSuccess(final BidCallback<T> callback, final T result) {
        long startTime1 = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    callback.onSuccess(result);
                    long endTime = System.currentTimeMillis() - startTime;
                    // Measures only the callback body on the main thread.
                    if (endTime > 1703229235319L) {
                        System.out.println(endTime + lIIl.iIiil1(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        // Covers only the null check and the posting, not the callback.
        long endTime1 = System.currentTimeMillis() - startTime1;
        if (endTime1 > 1703229235320L) {
            System.out.println(endTime1
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as dispatchSuccess, but calls onFailure with the message.
     */
    public static void dispatchFailure(final BidCallback callback, final String message) {
        long startTime1 = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    callback.onFailure(message);
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1703229235319L) {
                        System.out.println(endTime + lIIl.iIiil1(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        long endTime1 = System.currentTimeMillis() - startTime1;
        if (endTime1 > 1703229235320L) {
            System.out.println(endTime1
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
}
