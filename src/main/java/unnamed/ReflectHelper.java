/*
 * Reaches classes and methods through names resolved at runtime by StringDecoder and calls them by
 * reflection. It can fetch an array of log configs, read a string or int config through a
 * singleton's two-string method, initialize a singleton with the Application, and build an object
 * from an Activity and run one of its methods. Every method catches its own exceptions, prints the
 * stack trace and falls back to null, -1 or nothing. Each call also times itself and prints the
 * elapsed milliseconds with a decoded suffix, but only when the time exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectHelper {

   public static LogConfigE[] getLogConfigs() {
       long start = System.currentTimeMillis();
       try {
           // Looks up a static no-argument method, which is why it is invoked with a null receiver
           // below.
           Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
           Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
           method.setAccessible(true);
           // The result is cast to LogConfigE[]. A different return type throws
           // ClassCastException, which is caught and turns into null.
           return  (LogConfigE[])method.invoke(null);
       } catch (Exception e) {
           e.printStackTrace();
           return  null;
       }finally {
           long end = System.currentTimeMillis();
           long duration = end - start;
           // Output is printed only when the elapsed time is above this constant. Below it,
           // nothing is printed.
           if (duration>1703229235013L){
               System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
           }
       }
    }
    public static int getIntConfig() {
        long start = System.currentTimeMillis();
        try {
            String value = invokeStringMethod(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            // A null from invokeStringMethod covers both a failed lookup and a lookup that itself
            // returned null, and both map to -1.
            if (value==null){ return -1;}
            // A non-numeric value throws NumberFormatException and also ends as -1, so callers
            // cannot tell -1 apart from a missing or bad value.
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration>1703229235013L){
                System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

    }


    public static void initWithApplication(Application application){
        long start = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
            Method getInstanceMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
            getInstanceMethod.setAccessible(true);
            // A static no-argument method supplies the instance. That instance is then the
            // receiver for the init method, which takes an Application.
            Object instance = getInstanceMethod.invoke(null);
            Method initMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), Application.class);
            initMethod.setAccessible(true);
            initMethod.invoke(instance, application);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration>1703229235013L){
                System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

    }


    /**
     * Shared by getIntConfig and getStringConfig. The key and the default are passed straight
     * through to the reflected method.
     */
    private static String invokeStringMethod(String key, String defaultValue) {
        long start = System.currentTimeMillis();
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
            Method getInstanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
            Object instance = getInstanceMethod.invoke(null);
            // The target method must take exactly two String parameters, so the declared lookup
            // matches it.
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), String.class,String.class);
            method.setAccessible(true);
            // Whatever the reflected method returns is cast to String. Any lookup or invocation
            // error is caught below and yields null.
            return (String) method.invoke(instance, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration>1703229235013L){
                System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public static void showInActivity(Activity activity){
        long start = System.currentTimeMillis();
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
            // The target class needs a declared constructor that takes an Activity; the new object
            // is then the receiver for the method run below.
            Constructor<?> constructor = targetClass.getDeclaredConstructor(Activity.class);
            Object instance = constructor.newInstance(activity);
            Method runMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
            runMethod.setAccessible(true);
            runMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration>1703229235013L){
                System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public static String getStringConfig() {
        long start = System.currentTimeMillis();
        // Needs no try block because invokeStringMethod already catches everything. With a null
        // default, null can mean either a missing value or a failure.
        String value = invokeStringMethod(StringDecoder.decode(new byte[]{},new byte[]{}),null);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration>1703229235013L){
            System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }
}
