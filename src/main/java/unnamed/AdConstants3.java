/*
 * Holds string constants, grouped as eight preference keys in a nested Keys interface plus one tag
 * prefix. Each value comes from a StringDecoder.decode call on a pair of byte arrays.
 */
package unnamed;

public interface AdConstants3 {
    /**
     * Fields of a nested interface are implicitly public static final. Keys is initialised
     * separately from the outer interface, so its eight decode calls run only when a key is first
     * read.
     */
    interface Keys {
        String PREF_KEY_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String PREF_KEY_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String PREF_KEY_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String PREF_KEY_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String PREF_KEY_5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String PREF_KEY_6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String PREF_KEY_7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String PREF_KEY_8 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    String TAG_PREFIX = StringDecoder.decode(new byte[] {}, new byte[] {});
}
