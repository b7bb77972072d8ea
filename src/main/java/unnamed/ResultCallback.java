package unnamed;

/** A one-value answer (a config switch, a preload's success). */
public interface ResultCallback<T> {
    void onResult(T result);
}
