/*
 * Receives the outcome of a debug operation as one of three calls: cancelled, failed with a
 * message, or succeeded with a DebugResult.
 */
package unnamed;

public interface DebugCallback {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onCancel();

    void onError(String str);

    void onSuccess(DebugResult result);
}
