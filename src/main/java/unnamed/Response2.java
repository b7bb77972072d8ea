package unnamed;

/** A parsed server answer of RequestHelper: the bean, or none when the request or the parsing failed. */
public class Response2<T> {

    private final T value;

    private Response2(T value) {
        this.value = value;
    }

    public static <T> Response2<T> success(T value) {
        return new Response2<>(value);
    }

    public static <T> Response2<T> failure() {
        return new Response2<>(null);
    }

    public T getValue() {
        return value;
    }

    public boolean isSuccess() {
        return value != null;
    }
}
