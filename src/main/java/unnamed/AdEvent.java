package unnamed;

/**
 * An item that AdCache3 keeps by id. Its callers store and hand it back only, using no member of it.
 */
public class AdEvent {
}
