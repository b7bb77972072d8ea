package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The code's hidden-strings helper. By the project's rule it decodes nothing: it gives the bytes
 * it is handed back as text, so the empty arrays the code passes give "".
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    public static String decodeModadCore(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String fromHex(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String widget_decode(byte[] data, byte[] key) {
        return decode(data, key);
    }
}

/** The same helper under the other names the code calls it by. */
final class StringFog {
    static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}

final class StringCodec {
    static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}

final class PoolOfStrings {
    static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}

final class Helper {
    static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}

final class StringDecryptor {
    static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}

final class lIIl {
    static String iIiil1(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}

final class SecretConstant {
    static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
