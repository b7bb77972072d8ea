/*
 * Holds two shared constants: a numeric error code and a decoded log tag.
 */
package unnamed;

public class AppConstants10 {

    public static final int ERROR_CODE = 1008;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

}
