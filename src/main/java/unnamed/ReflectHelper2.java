/*
 * Reads a boolean flag through reflection on a class whose name is decoded at runtime. A static
 * no-arg method supplies an instance, and a second no-arg method on that instance returns the
 * flag. A missing class or method, a null instance, a non-Boolean result or any thrown error all
 * yield false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectHelper2 {

    public static boolean isFlagEnabled() {
        try {
            // Below API 21 the method returns false without any reflection.
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            } else {
                Class<?> instance = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
                Method getRoInstanceMethod = instance.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (getRoInstanceMethod == null) {
                    return false;
                } else {
                    // The null receiver means this accessor must be static.
                    Object roInstance = getRoInstanceMethod.invoke((Object)null);
                    if (roInstance == null) {
                        return false;
                    } else {
                        Method method = instance.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (method == null) {
                            return false;
                        } else {
                            Object result = method.invoke(roInstance);
                            if (result instanceof Boolean) {
                                // Unboxing the Boolean gives the result; any other result type
                                // falls through to the final false.
                                return (Boolean)result ;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Throwable is caught so that linkage errors are covered too; the trace is printed
            // only when DebugConfig reports debug.
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
