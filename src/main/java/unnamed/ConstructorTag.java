package unnamed;

/** The tag parameter of KeyedRunQueue's holder constructor; it carries nothing. */
public final class ConstructorTag {

    private ConstructorTag() {
    }
}
