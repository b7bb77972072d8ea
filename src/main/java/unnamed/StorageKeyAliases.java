/*
 * Holds two string key constants, decoded once when the interface initializes.
 */
package unnamed;

public interface StorageKeyAliases {
	String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
