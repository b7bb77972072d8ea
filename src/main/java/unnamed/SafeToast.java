/*
 * Wraps a Toast's internal Handler in a SafeHandler through reflection. The static block looks up
 * a decoded field on Toast, then a decoded field on that field's type, and makes both accessible.
 * hookToastHandler uses the pair to read the inner object from a toast, take its Handler, and
 * write a SafeHandler around it back in place.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast extends Toast {
    private static Field toastInnerField;
    private static Field handlerField;

    static {
        try {
            // If either lookup fails, the exception is ignored and the failed field, and any field
            // after it, stays null.
            toastInnerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastInnerField.setAccessible(true);
            handlerField = toastInnerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public SafeToast(Context context) {
        super(context);
    }

    public static void hookToastHandler(Toast toast) {

        try {
            // When the static lookup failed, toastInnerField is null, and this get throws. The
            // catch below then leaves the toast unchanged.
            Object inner = toastInnerField.get(toast);
            // 取出原有的 Handler 对象
            Handler preHandler = (Handler) handlerField.get(inner);
            // 用代理替换原有的 Handler
            handlerField.set(inner, new SafeHandler(preHandler));

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

}
