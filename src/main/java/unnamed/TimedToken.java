/*
 * Pairs a non-empty token read from an ItemRecord with the wall-clock time it was wrapped. The
 * constructor is private, so of() is the only way to build one, and it returns null instead of an
 * instance when the source or its token is missing.
 */
package unnamed;

import android.text.TextUtils;

public class TimedToken {

    /**
     * Set by of() to System.currentTimeMillis() at wrapping time, not when the ItemRecord got its
     * token.
     */
    private final  long            createdAt;
    /**
     * Captured once from getToken2 in the constructor; getToken keeps returning this value even if
     * the source later reports another.
     */
    private final  String           token;
    public final ItemRecord source;

    private TimedToken(final ItemRecord source, final long createdAt) {
        this.createdAt = createdAt;
        this.token = source.getToken2();
        this.source = source;
    }

    /**
     * A null source and a null or empty token both give null, since TextUtils.isEmpty covers both
     * cases; callers must check the result.
     */
    public static TimedToken of(final ItemRecord source) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (TextUtils.isEmpty(source.getToken2())) {
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1703229234868L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        TimedToken result = new TimedToken(source, System.currentTimeMillis());
        long elapsed3 = System.currentTimeMillis() - startTime;
        if (elapsed3 > 1703229234868L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getCreatedAt() {
        long startTime;
        startTime = System.currentTimeMillis();
        long value = this.createdAt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getToken() {
        long startTime;
        startTime = System.currentTimeMillis();
        String value = this.token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
