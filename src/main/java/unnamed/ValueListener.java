package unnamed;

/** Told each new value (KeyedRunQueue's enabled switch). */
public interface ValueListener<T> {

    void onValue(T value);
}
