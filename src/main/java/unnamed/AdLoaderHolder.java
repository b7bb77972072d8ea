/*
 * Holds one process-wide AdProvider that is built on first use under double-checked locking on a
 * volatile field. createInstance reads AppConfig6 from AdModuleRegistry and either builds the
 * configured provider class by reflection or falls back to DefaultEventHandler. After that, every
 * getInstance call returns the same object.
 */
package unnamed;

/**
 * Lazily creates the configured {@link AdProvider}, falling back to the default implementation.
 */
public class AdLoaderHolder {

    private static volatile AdProvider sAdLoader;

    public static AdProvider getInstance() {
        long in = System.currentTimeMillis();
        // The check without the lock lets calls after the first skip the lock, and the second
        // check inside the lock stops two racing threads from each building a provider.
        if (sAdLoader == null) {
            synchronized (AdProvider.class) {
                try {
                    if (sAdLoader == null) {
                        createInstance();
                    }
                } catch (Throwable e) {
                    // Assignment happens only after an object is built, so a throwable that
                    // escapes leaves the field null and the next call tries again.
                    long out = System.currentTimeMillis() - in;if (out > 1703229235377L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw e;
                }
            }
        }
        AdProvider instance = sAdLoader;
        long out = System.currentTimeMillis() - in;if (out > 1703229235377L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    private static void createInstance() {
        long in = System.currentTimeMillis();
        AppConfig6 module = AdModuleRegistry.getInstance(AppConfig6.class);
        if (!module.useDefaultProvider() && module.getProviderClass() != null) {
            Class<? extends AdProvider> clazz = module.getProviderClass();
            try {
                // newInstance needs an accessible no-argument constructor; any Exception it throws
                // goes to the catch below and the default provider is used.
                sAdLoader = clazz.newInstance();
                long out = System.currentTimeMillis() - in;if (out > 1703229235377L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } catch (Exception ignored) {
                // fall back to the default implementation
            }
        }
        sAdLoader = new DefaultEventHandler();
        long out = System.currentTimeMillis() - in;if (out > 1703229235377L) System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
