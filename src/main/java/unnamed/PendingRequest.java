package unnamed;

/**
 * A request handed on through {@link PendingHolder#setItem}/{@link PendingHolder#takeItem}.
 */
public class PendingRequest {
}
