/*
 * Compile-time constants marking a release build, with debugging off and an empty suffix.
 */
package unnamed;

public final class BuildInfo {

    public static final boolean DEBUG_ENABLED = false;
    public static final String BUILD_TYPE = "release";
    public static final String SUFFIX = "";
}
