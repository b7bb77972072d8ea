/*
 * Holds one handler chain, built once when the class loads, and answers canLoad by passing the
 * context and string to the chain's head and returning that handler's boolean.
 */
package unnamed;

import android.content.Context;

public class AdFilterChain {

    private static ChainedAdHandler adChain = new JsonFlagChecker();
    static {
        // Links are set in this order, so a request reaches JsonFlagChecker, then
        // ModuleCheckHandler, JsonWebLauncher and DeepLinkHandler, as far as each handler passes
        // it on.
        ChainedAdHandler second = new ModuleCheckHandler();
        adChain.setNextHandler(second);

        ChainedAdHandler third = new JsonWebLauncher();
        second.setNextHandler(third);

        ChainedAdHandler fourth = new DeepLinkHandler();
        third.setNextHandler(fourth);
    }

    public static boolean canLoad(Context context, String s) {
        long start = System.currentTimeMillis();
        boolean b = adChain.handle(context, s);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
}
