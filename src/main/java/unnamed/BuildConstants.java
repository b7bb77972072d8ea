/*
 * Compile-time flags that mark this build as release, with no flavor and debugging off.
 */
package unnamed;

public final class BuildConstants {
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final boolean debugEnabled = false;
}
