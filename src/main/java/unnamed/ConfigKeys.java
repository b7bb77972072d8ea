/*
 * Holds three string constants, each produced by StringDecoder when the interface is initialized.
 */
package unnamed;

public interface ConfigKeys {
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
