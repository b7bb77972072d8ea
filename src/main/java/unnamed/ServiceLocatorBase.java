/*
 * Gives AdProvider implementations a getService accessor. On every call it fetches the AppConfig6
 * registered in AdModuleRegistry under its class, without caching it.
 */
package unnamed;

public abstract class ServiceLocatorBase implements AdProvider {

    public AppConfig6 getService() {
        long start = System.currentTimeMillis();
        AppConfig6 service = AdModuleRegistry.getInstance(AppConfig6.class);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return service;
    }
}
