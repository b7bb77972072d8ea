/*
 * Groups string constants, each computed by StringDecoder.decode when this interface is first
 * initialized, plus a nested holder and a static method passing straight through to the same
 * decoder.
 */
package unnamed;

public interface EncodedStrings {

    /**
     * Interface fields are implicitly public static final, so each value is computed once and then
     * shared by every reader.
     */
    String encodedValueA = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueB = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueC = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueD = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueE = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueF = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueG = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueI = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueJ = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueK = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueL = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueM = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueN = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueO = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The nested interface initializes on its own, so its field is computed only when this nested
     * type is first used.
     */
    interface EncodedStringHolder {

        String ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /** StringDecoder.decode under this name, the form the ad code calls. */
    static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
