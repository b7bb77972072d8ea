/*
 * Holds fixed SDK settings: an id, key and secret produced by StringDecoder when the class is
 * loaded, a debug flag that is off, and an SDK version code.
 */
package unnamed;

public final class SdkConfig2 {
    public static final String SDK_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String SDK_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String SDK_SECRET = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final boolean DEBUG_ENABLED = false;

    public static final int SDK_VERSION_CODE = 3020000;
}
