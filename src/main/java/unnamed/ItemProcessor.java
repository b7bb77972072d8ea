package unnamed;

/**
 * Decides whether a checked UpdateInfo is an update to offer (UpdateConfig's default: VersionUpdateFilter).
 */
public abstract class ItemProcessor {

    public abstract boolean process(UpdateInfo request) throws Exception;
}
