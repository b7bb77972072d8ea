/*
 * Defines a single callback for passing an ApiError back to its caller.
 */
package unnamed;

public interface ErrorCallback {
    /**
     * Takes the whole error object rather than a code and a message.
     */
    void onError(ApiError error);
}
