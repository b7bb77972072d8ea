package unnamed;

/** A text value for a protobuf field, which takes no null: null becomes "". */
public final class NullableStringWrapper {
    private NullableStringWrapper() {
    }

    public static String wrap(String value) {
        return value == null ? "" : value;
    }
}
