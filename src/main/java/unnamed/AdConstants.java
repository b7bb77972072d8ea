/*
 * Holds fixed configuration values: a disabled debug flag, a numeric config id, and three strings
 * decoded once when the class initializes.
 */
package unnamed;

public final class AdConstants {

  public static final boolean DEBUG_ENABLED = false;
  public static final int CONFIG_ID = 5000001;
  public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String CONFIG_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String CONFIG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
