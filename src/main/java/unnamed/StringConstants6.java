/*
 * Holds 22 string constants, each produced at runtime by StringDecoder.decode from two byte arrays
 * rather than written as literals.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final, so any class can read them as
 * StringConstants6.lookupKeyNN or inherit them by implementing the interface.
 */
public interface StringConstants6 {

	/**
	 * A method call is not a compile-time constant, so these values are not inlined into callers;
	 * all 22 are computed together when the interface is first initialized, which happens on the
	 * first read of one of its fields.
	 */
	String lookupKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String lookupKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
