/*
 * Reacts to the move of a CSJ splash ad's click-eye view. Nothing happens when the move starts;
 * when it ends, the splash ad shows its click-eye view in the activity's content root and the
 * helper that drove the move is reset.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeListener implements SplashAdHelper.AdMoveCallback {
    public final SplashAdPresenter splashContainer;
    public final CSJSplashAd splashAd;
    public final SplashAdHelper listener;

    public SplashClickEyeListener(SplashAdPresenter splashContainer, CSJSplashAd splashAd, SplashAdHelper listener) {
        this.splashContainer = splashContainer;
        this.splashAd = splashAd;
        this.listener = listener;
    }

    /**
     * The top offset is ignored; only the end of the move triggers work.
     */
    @Override
    public void onStart(int top) {
        long e_modstr = System.currentTimeMillis();
        long e_modend = System.currentTimeMillis();
        if (e_modend - e_modstr > 1703229235575L) {
            System.out.println((e_modend - e_modstr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEnd() {
        long e_modstr = System.currentTimeMillis();
        // android.R.id.content is the activity's root content view, so the click-eye view is
        // attached over the activity's whole content area.
        splashAd.showSplashClickEyeView((ViewGroup) splashContainer.activity.findViewById(android.R.id.content));
        // The reset follows the show call, so the helper is cleared only after this splash has
        // been handed its container.
        listener.reset();
        long e_modend = System.currentTimeMillis();
        if (e_modend - e_modstr > 1703229235575L) {
            System.out.println((e_modend - e_modstr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
