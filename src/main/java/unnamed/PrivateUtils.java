/*
 * Declares a final class that cannot be instantiated and has no members besides its private
 * constructor.
 */
package unnamed;

public final class PrivateUtils {

    private PrivateUtils() {
    }

}
