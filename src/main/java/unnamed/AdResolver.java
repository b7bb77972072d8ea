package unnamed;

/**
 * Abstract resolution for extracting UpdateInfo from a string.
 */
public abstract class AdResolver {
    public abstract UpdateInfo resolve(String response) throws Exception;
}
