/*
 * Holds one shared text constant, built once by StringDecoder when the interface is initialised.
 */
package unnamed;

public interface Constants4 {
    interface Text {
        String value =
        StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }
}
