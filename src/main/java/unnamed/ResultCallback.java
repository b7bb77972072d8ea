package unnamed;

/** A one-value answer (a config switch, a preload's success). */
public interface ResultCallback<T> extends Consumer<T> {
    void onResult(T result);

    /** The same answer under the name AutoStrategyLoader uses. */
    default void accept(T result) {
        onResult(result);
    }
}
