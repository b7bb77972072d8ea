/*
 * Thin wrappers that fetch the Vibrator system service and start either a single vibration or a
 * pattern.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {
    /**
     * In Vibrator.vibrate, a repeat index of -1 plays the pattern once. With repeat true and index
     * 0, a pattern such as {0,200,100,200} loops until it is cancelled.
     */
    public static void vibratePattern(Context context, long[] pattern, boolean repeat, int repeatIndex) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(pattern, repeat ? repeatIndex : -1);
    }

    public static void vibrate2(Context context, long duration) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(duration);
    }
}
