/*
 * Sends the user to a device's auto-start or app-details settings screen, chosen by comparing the
 * manufacturer name against a series of vendor names. openAutoStartSettings builds one Intent and
 * fills in either a component or an action for the matching vendor, or an action plus data when no
 * vendor matches, then starts it from the given Context. If starting throws any exception, it logs
 * the message and starts a second, generic settings Intent, and the confirmation toast is not
 * shown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class AutoStartHelper {


    public static void openAutoStartSettings(Context context) {
        Intent intent = new Intent();
        try {
            // Android requires NEW_TASK to start an activity from a Context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getManufacturer());
            // Pick the vendor-specific settings screen by manufacturer
            ComponentName cn = null;
            // Each branch calls getManufacturer again and matches with equals, so the match is
            // exact and case-sensitive, and the first equal name wins.
            if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                cn = new ComponentName(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // This branch sets only an action and leaves cn null, so the system resolves the
                // screen from the action alone.
                intent.setAction(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // unflattenFromString parses a "package/class" string and returns null for text
                // without a slash, which leaves the intent without a component.
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                cn = new ComponentName(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            } else {
                // When no vendor matched, this logs it and targets a screen for this app's own
                // package, addressed by a URI built from a scheme and getPackageName().
                Log.e(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.setAction(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{},
                        new byte[]{}), context.getPackageName(), null));
            }
            // When cn is null (the action-only and default branches), setComponent(null) leaves no
            // explicit target, so the action and data decide which activity opens.
            intent.setComponent(cn);
            // An ActivityNotFoundException, when no activity matches, sends control to the catch
            // block.
            context.startActivity(intent);

            // This is reached only when startActivity returned without throwing.
            ToastHelper.showToast(context, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Exception e) {
            Log.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}), e.getLocalizedMessage());
            // The fallback Intent also carries NEW_TASK for the same reason, and because it runs
            // outside any try, an exception here reaches the caller.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{},
                    new byte[]{})).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * This reads Build.MANUFACTURER, which is fixed for the device.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
