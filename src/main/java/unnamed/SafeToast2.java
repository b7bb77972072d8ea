/*
 * Replaces the Handler held inside a Toast's internal helper object with a SafeHandler built
 * around the original. It uses reflection on two private fields: one on Toast, and one on that
 * field's type. Both are looked up once in the static initializer and reused by every hookHandler
 * call.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast2 extends Toast {
    private static Field toastTnField;
    private static Field handlerField;

    static {
        // Lookup failures are swallowed and leave the fields null. hookHandler then hits a
        // NullPointerException, which its catch prints, and the toast keeps its own handler.
        try {
            toastTnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            toastTnField.setAccessible(true);
            handlerField = toastTnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public SafeToast2(Context context) {
        super(context);
    }

    public static void hookHandler(Toast toast) {
        long startTime = System.currentTimeMillis();
        try {
            final Object tn = toastTnField.get(toast);
            // The existing handler is handed to SafeHandler's constructor before the field is
            // overwritten, so it is kept rather than dropped.
            final Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
