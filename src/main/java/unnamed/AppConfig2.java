/*
 * Holds fixed build constants: a debug flag that is off, the build type, a jar name, a version
 * code, and one package name string.
 */
package unnamed;

public final class AppConfig2 {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String JAR_NAME = "1.0.0.12.jar";

    public static final int VERSION_CODE = 13;

    public static final String VIVO_IDENTIFIER_PACKAGE = "com.vivo.identifier";

    public static final String EMPTY_SUFFIX = "";

}
