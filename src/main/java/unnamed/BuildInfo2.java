/*
 * Compile-time constants for a non-debug release build, version code 1, name 1.0, with empty
 * flavor and suffix.
 */
package unnamed;

public final class BuildInfo2 {
    public final static boolean DEBUG = false;
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "";
    public final static int VERSION_CODE = 1;
    public final static String VERSION_NAME = "1.0";
    public final static String SUFFIX = "";
}
