package unnamed;

/** Takes one value (callbacks of the ad loaders). */
public interface Consumer<T> {
    void accept(T t);
}
