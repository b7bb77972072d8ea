/*
 * Supplies a default JsonFilter, a ChainedAdFilter built with a null argument, and creates a new
 * instance on every call.
 */
package unnamed;

public class StrategyProvider {

    public JsonFilter createDefaultStrategy() {
        long t6 = System.currentTimeMillis();
        {
            ChainedAdFilter chainedAdFilter = new ChainedAdFilter(null);
            long t7 = System.currentTimeMillis();
            if (t7 - t6 > 1703229235373L) {
                System.out.println(t7 - t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return chainedAdFilter;
        }
    }
}
