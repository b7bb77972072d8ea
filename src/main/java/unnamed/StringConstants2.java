/*
 * Exposes one string constant, decoded when the nested interface is first initialised.
 */
package unnamed;

public interface StringConstants2 {
    interface NameStrings {
        String value = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
