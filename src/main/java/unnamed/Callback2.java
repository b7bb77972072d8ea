package unnamed;

/** Result of an ad SDK request: the value, or the error message. */
public interface Callback2<T> {

    void onSuccess(T value);

    void onError(String msg);

    /** RequestHelper hands values on under this name. */
    default void accept(T value) {
        onSuccess(value);
    }
}
