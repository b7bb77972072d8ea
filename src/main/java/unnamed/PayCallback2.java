package unnamed;

/**
 * Result of one payment: onSuccess when paid, onError with the payment's code otherwise.
 */
public interface PayCallback2 {
    void onSuccess();

    void onError(int errorCode, String errorMessage);
}
