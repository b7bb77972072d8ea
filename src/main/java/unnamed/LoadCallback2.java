package unnamed;

/** A load's progress, failure, success and end (LoggingCallback logs them). */
public interface LoadCallback2 {

    void onProgress(int progress);

    void onFailure(String message);

    void onSuccess(String result);

    void onComplete();
}
