/*
 * Holds shared constants: a debug switch fixed to false, an integer config version, and three
 * string keys that StringDecoder produces when the class is initialized.
 */
package unnamed;

public final class Constants2 {
    public static final boolean DEBUG_ENABLED = false;

    public static final int CONFIG_VERSION = 5000001;

    public static final String SP_KEY_STRATEGY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SP_KEY_ADDRESS = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SP_KEY_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
