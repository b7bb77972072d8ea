/*
 * Exposes one shared string constant, produced by StringDecoder when the interface is initialized.
 */
package unnamed;

public interface Constants {
    public static final String text = StringDecoder.decode(new byte[]{}, new byte[]{});
}
