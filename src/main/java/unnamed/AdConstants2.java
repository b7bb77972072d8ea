/*
 * Holds one shared string constant, produced by StringDecoder when the interface initializes.
 */
package unnamed;

public interface AdConstants2 {

    String SOURCE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
