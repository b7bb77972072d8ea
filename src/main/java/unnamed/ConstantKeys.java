/*
 * Holds one key string, decoded when Keys is first initialized.
 */
package unnamed;

public interface ConstantKeys {

    interface Keys {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
