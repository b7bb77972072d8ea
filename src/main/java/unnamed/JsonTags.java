/*
 * Holds named string constants, each built by StringDecoder.decode when the interface is first
 * initialised, for other code to refer to by name.
 */
package unnamed;

public interface JsonTags {
    String tag01 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String tag02 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String tag03 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String tag04 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String tag05 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String tag06 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String tag07 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String tag08 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
