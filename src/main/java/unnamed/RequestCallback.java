/*
 * Listener for a request's stages: start, cache hit or success with UpdateInfo, failure, finish
 * and cancel.
 */
package unnamed;

public interface RequestCallback {
    void onStart2();

    void onCacheHit(UpdateInfo verInfo);

    void onSuccess(UpdateInfo verInfo);

    void onFailure(Throwable throwable);

    void onFinish();

    void onCancel();
}
