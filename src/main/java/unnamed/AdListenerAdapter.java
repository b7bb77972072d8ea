/*
 * Gives every AdListener2 callback a body that does nothing visible except a timing check, so an
 * instance can be passed wherever that listener is expected. A subclass then needs to override
 * only the events it cares about. Each method reads the wall clock twice, takes the difference and
 * prints it with a decoded suffix only when it exceeds a fixed threshold. No state is kept between
 * calls, so the callbacks may arrive in any order and any number of times.
 */
package unnamed;

public class AdListenerAdapter implements AdListener2 {

    @Override
    public void onAdExposed() {
        // Both readings come from System.currentTimeMillis, which follows the wall clock and can
        // jump if it is changed, so c may even be negative; a negative value simply fails the test
        // below.
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        // The print runs only when the gap between the two back-to-back reads, in milliseconds, is
        // larger than this constant; a typical gap such as 0 or 2 ms fails the test, and the
        // method returns with no effect.
        if (c>1703229234874L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdShown() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229234874L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229234874L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdCompleted() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229234874L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The data argument is never read, so a null passes through here without error.
     */
    @Override
    public void onAdData(AdData2 data) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229234874L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The label is ignored, so a null label is harmless in this default body.
     */
    @Override
    public void onAdItemClicked(TypedLabel label) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229234874L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdItemClosed(TypedLabel label) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229234874L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdReady() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229234874L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229234874L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229234874L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The failure message is neither logged nor stored; only an overriding subclass can see why
     * loading failed.
     */
    @Override
    public void onAdFailed(String msg) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229234874L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229234874L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Same timing-only body as the other callbacks, so overriding it is the only way to react to a
     * skipped video.
     */
    @Override
    public void onSkippedVideo() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229234874L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
