/*
 * Builds a text report of this process's memory use, and offers a static helper that passes an
 * activity's window token to the input method manager through reflection. The constructor looks up
 * a system service and a reflected method once and stores them with a one-element pid array.
 * describeMemory calls getMemoryInfo, which invokes that method for this process, then adds Java
 * runtime and native heap figures. If construction fails, the fields that were not yet assigned
 * stay null, and describeMemory then returns null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryInfoReporter {
    /**
     * Stays null if the constructor fails, so getMemoryInfo returns null without invoking
     * anything.
     */
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    /**
     * Holds only this process's pid; getMemoryInfo reads only the first element of the reflected
     * call's result.
     */
    private int[] pids = null;

    public MemoryInfoReporter(Context context) {
        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pids = new int[]{android.os.Process.myPid()};
            // Any exception here is swallowed: fields assigned before the failure keep their
            // values and the rest stay null.
            memoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int[].class});
        } catch (Exception e) {
        }
    }

    /**
     * Passes the activity's window token to an InputMethodManager method and clears one of its fields
     * via reflection, retrying a few times on failure.
     **/
    public static void clearImeFocus(Activity dest) {
        if (dest == null) {
            return;
        }
        // The counter allows at most four attempts, because the loop returns as soon as i reaches
        // 5, before a fifth try.
        int i = 0;
        while (true) {
            i++;
            if (i == 5) {
                return;
            }
            // A null manager or any reflection failure falls through to the next attempt. This
            // includes a missing field, since getDeclaredField throws rather than returning null.
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) dest.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (inputMethodManager != null) {
                    Method tokenMethod = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{IBinder.class});
                    if (tokenMethod != null) {
                        tokenMethod.invoke(inputMethodManager, new Object[]{dest.getWindow().getDecorView().getWindowToken()});
                    }
                    Field clearedField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (clearedField != null) {
                        clearedField.setAccessible(true);
                        // The loop ends with success only after the field has been set to null.
                        clearedField.set(inputMethodManager, null);
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private Debug.MemoryInfo getMemoryInfo() {
        Debug.MemoryInfo[] memoryInfoArray = null;
        if (memoryInfoMethod != null) {
            try {
                // The pid array is passed as the single argument. An empty result array would
                // throw on index 0 and be caught, giving null.
                Object memoryInfoResult = memoryInfoMethod.invoke(activityManager, new Object[]{pids});
                if (memoryInfoResult != null) {
                    memoryInfoArray = (Debug.MemoryInfo[]) memoryInfoResult;
                    return memoryInfoArray[0];
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public String describeMemory() {
        String description = null;
        Debug.MemoryInfo memInfo = getMemoryInfo();
        if (memInfo != null) {
            // Joins the nine Debug.MemoryInfo dalvik, native and other counters, with decoded
            // label strings between them.
            String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
            long maxVmSize = Runtime.getRuntime().totalMemory();
            long vmSize = Runtime.getRuntime().freeMemory();
            // Runtime total memory and used memory (total minus free) are divided by 1024 twice,
            // while free memory is divided only once.
            info = (((info + StringDecoder.decode(new byte[]{}, new byte[]{}) + (((float) maxVmSize) / 1024.0f) / 1024.0f + StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((((float) (maxVmSize - vmSize)) / 1024.0f) / 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (((float) vmSize) / 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Shifting right by 10 divides a byte count by 1024; for example, 2097152 >> 10 =
            // 2048.
            long nativeMaxVmSize = Debug.getNativeHeapSize() >> 10;
            long nativeVmSize = Debug.getNativeHeapAllocatedSize() >> 10;
            info += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeMaxVmSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeVmSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + (Debug.getNativeHeapFreeSize() >> 10) + StringDecoder.decode(new byte[]{}, new byte[]{});
            description = info;
        }
        // Null when no memory info could be obtained.
        return description;
    }
}
