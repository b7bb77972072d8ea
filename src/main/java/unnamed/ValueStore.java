/*
 * Reads and writes one string under a fixed key in a PrefsStore opened with the application from
 * SdkBootstrap2 and a fixed name.
 */
package unnamed;

public class ValueStore {
    /**
     * Built during field initialization, so SdkBootstrap2.getApplication() must already be usable
     * when a ValueStore is created.
     */
    private final PrefsStore prefs = new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public String getValue() {
        long startTime;
        startTime = System.currentTimeMillis();
        String string = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public void setValue(String oaid) {
        long startTime;
        startTime = System.currentTimeMillis();
        // Writes under the same key that getValue reads.
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
