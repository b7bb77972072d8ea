/*
 * Reads and writes one boolean flag under a single decoded key. The flag lives in a preferences
 * store that is opened on the application returned by SdkBootstrap2 and named by a decoded string.
 */
package unnamed;

public class FlagStore {

    private final PrefsStore store;

    public FlagStore() {
        store = new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * An unwritten flag defaults to true, so the feature counts as enabled until setEnabled(false)
     * is called.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
