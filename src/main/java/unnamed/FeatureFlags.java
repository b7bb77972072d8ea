/*
 * Holds two global mutable boolean switches, both off until some other code sets them.
 */
package unnamed;

public class FeatureFlags {
    public static boolean enabledA = false;
    public static boolean enabledB = false;


}
