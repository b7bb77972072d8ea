/*
 * Eight string constants, each computed once by StringDecoder.decode when the interface is first
 * initialised. Callers afterwards read them as plain fields.
 */
package unnamed;

public interface EncodedConstants {
    String FIRST_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SECOND_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String THIRD_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FOURTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FIFTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SIXTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SEVENTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String EIGHTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
