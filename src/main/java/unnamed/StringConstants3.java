/*
 * Interface fields are implicitly public static final, so each decode call runs once, when the
 * interface is first initialized, and the values exist only at run time.
 */
package unnamed;

/**
 * Decoded string constants.
 */
public interface StringConstants3 {

    String primaryOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String primaryTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String propName = StringDecoder.decode(new byte[]{}, new byte[]{});
    String romMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    String modelMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    String boardMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    String brandMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    String boardEntry = StringDecoder.decode(new byte[]{}, new byte[]{});
}
