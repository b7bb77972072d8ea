/*
 * Abstract base that stores the value passed to setAspectRatio in the public aspectRatio field for
 * subclasses and callers; ASPECT_RATIO_16_9 is the float of 16 divided by 9.
 */
package unnamed;

public abstract class AbstractAspectRatio implements AspectRatioSetter {
    public static final float ASPECT_RATIO_16_9 = 1.7777778f;
    public float aspectRatio;

    @Override
    public void setAspectRatio(float aspectRatio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.aspectRatio = aspectRatio;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
