/*
 * Binds five interface classes to implementation classes in AdModuleRegistry, keyed by each
 * interface's canonical name. registerAll walks the fixed list in order and calls registerMapping
 * once per pair. Both methods time themselves and print the elapsed milliseconds only past a fixed
 * threshold.
 */
package unnamed;

public class ClassMapper {
    private static void registerMapping(Class<?> iface, Class<?> impl) {
        long start = System.currentTimeMillis();
        // getCanonicalName returns null for local or anonymous classes, so such an interface would
        // pass a null name to registerClass.
        String ifaceName = iface.getCanonicalName();
        impl.getCanonicalName();
        AdModuleRegistry.registerClass(ifaceName, impl);
        long __dur = System.currentTimeMillis() - start;
        if (__dur > 1703229235528L)
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void registerAll() {
        long start = System.currentTimeMillis();
        registerMapping(AuthApi.class, AuthManager.class);
        registerMapping(InnerBuyFunctions.class, InnerBuyServiceImpl.class);
        registerMapping(AppConstants5.class, AdSdkProxy.class);
        registerMapping(Launcher.class, TimedLauncher.class);
        registerMapping(OrderService.class, WeChatPayHandler.class);
        long __dur = System.currentTimeMillis() - start;
        if (__dur > 1703229235528L)
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
