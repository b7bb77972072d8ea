/*
 * Connects SplashAdHelper's move callbacks to one CSJ splash ad. Nothing happens when the move
 * starts. When the move ends, the ad's click-eye view is shown in the container held by the
 * listener, and then the shared SplashAdHelper instance is reset.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashAdAdapter implements SplashAdHelper.AdMoveCallback {

    public final CsjSplashAdController.ClickEyeListenerImpl params;
    public final CSJSplashAd splashAd;

    public SplashAdAdapter(CsjSplashAdController.ClickEyeListenerImpl params,
                           CSJSplashAd splashAd) {
        this.params = params;
        this.splashAd = splashAd;
    }

    /**
     * Does no work on start, and the value argument is ignored.
     */
    @Override
    public void onStart(int value) {

        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235546l) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void onEnd() {

        long startTime = System.currentTimeMillis();

        // Runs before the reset, so the helper is cleared only after the ad has been given the
        // listener's container.
        splashAd.showSplashClickEyeView(params.container);
        SplashAdHelper.getInstance().reset();
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235546l) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
