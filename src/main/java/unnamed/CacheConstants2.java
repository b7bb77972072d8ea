/*
 * Groups a DEBUG flag, fixed to false, with two shared public string constants.
 */
package unnamed;

public final class CacheConstants2 {

    public static final boolean DEBUG = false;

    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
