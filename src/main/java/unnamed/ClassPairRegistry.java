/*
 * Registers four fixed pairs of classes with AdModuleRegistry. Each pair is keyed by the first
 * class's canonical name and maps to the second class. registerAll is the only public entry point
 * and registers the pairs in a fixed order.
 */
package unnamed;

public class ClassPairRegistry {

    private static void registerPair(Class<?> clazz, Class<?> instanceClazz) {
        long start = System.currentTimeMillis();
        // The key is the canonical name, which would be null for local or anonymous classes; each
        // class passed in below is referenced by name.
        String className = clazz.getCanonicalName();
        instanceClazz.getCanonicalName();
        AdModuleRegistry.registerClass(className, instanceClazz);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235056L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long start = System.currentTimeMillis();
        // Each first class maps to the class beside it; adding a pair here means one more
        // registerPair call with a key not already used.
        registerPair(AppConfig6.class, SdkBridge.class);
        registerPair(ModuleHook.class, AppInitDelegate.class);
        registerPair(RequestCallbacks.class, RequestCallbacksImpl.class);
        registerPair(UserInfoProvider.class, TimedUserService.class);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235056L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
