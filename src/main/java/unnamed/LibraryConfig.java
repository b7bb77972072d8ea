/*
 * Holds fixed build constants for a release build: no flavor, version code 1, version name 1.0,
 * and the library's package name.
 */
package unnamed;

public final class LibraryConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String PACKAGE_NAME = "com.zui.opendeviceidlibrary";
}
