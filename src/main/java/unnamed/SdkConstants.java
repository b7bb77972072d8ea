/*
 * Exposes two string constants, each decoded once when the class is initialised.
 */
package unnamed;

public class SdkConstants {

    public static final String primaryKey = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String secondaryKey = StringDecoder.decode(new byte[]{},new byte[]{});

}
