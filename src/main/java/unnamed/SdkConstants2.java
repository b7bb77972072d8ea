/*
 * Holds SDK constants: a debug flag fixed to false, three texts produced by StringDecoder at class
 * load, and port 30011.
 */
package unnamed;

/**
 * SDK涉及到的常量
 */
public final class SdkConstants2 {

    /** 是否是SDK开发环境 */
    public static final boolean DEBUG = false;

    public static final String primaryText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondaryText = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );

    public static final int serverPort = 30011;
    public static final String extraText = StringDecoder.decode(new byte[]{}, new byte[]{});

}
