package unnamed;

/** The byte cipher under the name the app business requests use (ByteTransform). */
public final class ByteEncryptor {

    private ByteEncryptor() {
    }

    public static byte[] encrypt(byte[] data, int version) {
        return ByteTransform.encode(data, version);
    }
}
