/*
 * Works on packed ARGB color ints: it scales or sets alpha, blends two colors channel by channel,
 * and formats a color through a decoded format pattern.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {
    /**
     * With directionUp true, alpha becomes alphaRatio*255 whatever it was before; otherwise the
     * existing alpha is scaled, so 0x80FF0000 at 0.5 gives 0x40FF0000.
     */
    public static int withScaledAlpha(@ColorInt int color, float alphaRatio, boolean directionUp) {
        return color & 0xFFFFFF | (int) (alphaRatio * (!directionUp ? 0xFF & color >> 24 : 255)) << 24;
    }
    public static int blendColors(@ColorInt int from, @ColorInt int to, float ratio) {

        // Clamping keeps each channel between its endpoints, so ratio 0 returns from and 1 returns
        // to; the int casts truncate toward zero.
        ratio = CommonUtils.clampFloat(ratio, 0.0F, 1.0F);
        return Color.argb(
                (int) ((Color.alpha(to) - Color.alpha(from)) * ratio) + Color.alpha(from),
                (int) ((Color.red(to) - Color.red(from)) * ratio) + Color.red(from),
                (int) ((Color.green(to) - Color.green(from)) * ratio) + Color.green(from),
                (int) ((Color.blue(to) - Color.blue(from)) * ratio) + Color.blue(from)
        );
    }


    public static String formatColor(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), Integer.valueOf(color));
    }

    /**
     * Sets an absolute alpha instead of scaling the existing one.
     */
    public static int withAlpha(@ColorInt int color, float alphaValue01) {
        return withScaledAlpha(color, alphaValue01, true);
    }
}
