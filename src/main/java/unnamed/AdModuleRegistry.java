/*
 * Keeps a static two-stage registry of ad modules: classes are first registered under a name, then
 * init builds one instance per registered class with its no-argument constructor, initializes it
 * with the Application and stores it under the same name. getInstance looks an instance up by the
 * requested class's canonical name, so a module is found only if it was registered under exactly
 * that name. Once an init call has stored at least one instance, later init calls return at once,
 * so classes registered afterwards are never instantiated.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class AdModuleRegistry {

    /**
     * Name to module class, filled by registerClass and read by init; registering the same name
     * twice keeps only the later class.
     */
    private static final Map<String, Class<?>> classRegistry = new HashMap<>();

    /**
     * Name to initialized module; being non-empty is what marks init as done.
     */
    private static final Map<String, AdModule> instanceRegistry = new HashMap<>();


    public static void registerClass(String className, Class<?> clazz){
        long b_modstr = System.currentTimeMillis();
        classRegistry.put(className, clazz);
        long b_modend = System.currentTimeMillis();
        if (b_modend - b_modstr > 1703229235332L) {
            System.out.println((b_modend - b_modstr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void init(Application application){
        long b_modstr = System.currentTimeMillis();
        if(!instanceRegistry.isEmpty()){
            long b_modend = System.currentTimeMillis();
            if (b_modend - b_modstr > 1703229235332L) {
                System.out.println((b_modend - b_modstr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each class is handled on its own: one whose construction or cast to AdModule throws is
        // logged and skipped, and the remaining classes still load.
        for (Map.Entry<String, Class<?>> entry : classRegistry.entrySet()) {
            String className = entry.getKey();
            Class clazz = entry.getValue();
            AdModule instance = null;
            try {
                instance = (AdModule) clazz.newInstance();

            } catch (Exception e) {
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (instance != null) {
                // The module is initialized before it is stored, so getInstance never hands out a
                // module whose init threw.
                instance.init(application);
                instanceRegistry.put(className, instance);
            }
        }
        long b_modend = System.currentTimeMillis();
        if (b_modend - b_modstr > 1703229235332L) {
            System.out.println((b_modend - b_modstr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public static <T extends AdModule> T getInstance(Class<T> clazz){
        long b_modstr = System.currentTimeMillis();
        // The key is the canonical name, so a nested class registered under getName
        // ("Outer$Inner") is not found here ("Outer.Inner"); null comes back when the name is
        // unknown, construction failed, or init has not run.
        Object instance = instanceRegistry.get(clazz.getCanonicalName());
        T t = instance != null ? (T) instance : null;
        long b_modend = System.currentTimeMillis();
        if (b_modend - b_modstr > 1703229235332L) {
            System.out.println((b_modend - b_modstr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }
}
