/*
 * Shows a splash ad shrinking into a small corner view after the splash screen. It is driven by
 * state kept on SplashAdHelper: the shown flag, a soft reference to the ad and the ad's view. When
 * the helper reports the ad as shown and it is still reachable, the ad view is animated into the
 * activity's content view. A close listener is then registered that removes that view and resets
 * the helper. When the ad was not shown, the helper is reset at once.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdPresenter {

    public final Activity activity;

    public SplashAdPresenter(Activity activity) {
        this.activity = activity;
    }

    public void showSplashAd() {
        long ticketTime = System.currentTimeMillis();
        SplashAdHelper helper = SplashAdHelper.getInstance();
        // Only a shown ad moves on to the corner animation. Otherwise the helper is reset at the
        // bottom.
        if (helper.shown) {
            SplashAdHelper splashAdHelper = SplashAdHelper.getInstance();
            ViewGroup adGroup = null;
            SoftReference<CSJSplashAd> splashAdRef = splashAdHelper.splashAdRef;
            // The soft reference may already have been cleared by the garbage collector. In that
            // case no animation is attempted.
            CSJSplashAd splashAd = splashAdRef != null ? splashAdRef.get() : null;
            if (splashAd != null) {
                ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
                SplashClickEyeListener animationCallback = new SplashClickEyeListener(this, splashAd, splashAdHelper);
                if (contentView != null && splashAdHelper.adView != null) {
                    // A non-null adGroup is the only signal that the corner view now exists. Each
                    // failure before this point leaves it null.
                    adGroup = splashAdHelper.animateAdToCorner(splashAdHelper.adView, contentView, animationCallback);
                }
            }
            // Without a corner view the method returns without resetting the helper. Reset then
            // happens only in the not-shown branch or on close.
            if (adGroup != null) {
                // Passing 0, 0 turns off the window transition animation so it does not overlap
                // the corner animation.
                activity.overridePendingTransition(0, 0);
                SoftReference<CSJSplashAd> splashAdRef2 = helper.splashAdRef;
                // The ad is read from the helper's reference again rather than reusing splashAd,
                // so it can be null here even though the animation ran.
                CSJSplashAd splashAd2 = splashAdRef2 != null ? splashAdRef2.get() : null;
                SplashClickEyeHandler clickEyeHandler = new SplashClickEyeHandler(adGroup, splashAd2);
                if (splashAd2 != null) {
                    splashAd2.setSplashClickEyeListener(clickEyeHandler);
                }
                long ticketTime2 = System.currentTimeMillis() - ticketTime;
                if (ticketTime2 > 1703229235570L){
                    System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long ticketTime2 = System.currentTimeMillis() - ticketTime;
            if (ticketTime2 > 1703229235570L){
                System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        helper.reset();
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229235570L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listens for the corner view's lifecycle. It holds that view only softly, so it does not keep
     * the view alive, and only the close event does any work.
     */
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {

        public SoftReference<View> bannerView;


        public SplashClickEyeHandler(View bannerView, CSJSplashAd splashAd) {
            this.bannerView = new SoftReference<>(bannerView);
            new SoftReference<>(splashAd);
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            long ticketTime = System.currentTimeMillis();
            long ticketTime2 = System.currentTimeMillis() - ticketTime;
            if (ticketTime2 > 1703229235580L){
                System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long ticketTime = System.currentTimeMillis();
            long ticketTime2 = System.currentTimeMillis() - ticketTime;
            if (ticketTime2 > 1703229235580L){
                System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long ticketTime = System.currentTimeMillis();
            // The reference is nulled after removal, so a second close skips the view work but
            // still resets the helper.
            if (bannerView != null && bannerView.get() != null) {
                bannerView.get().setVisibility(View.GONE);
                DisplayUtil.removeView(bannerView.get());
                bannerView = null;
            }
            // Runs on every close, whether or not the view was still reachable, so the helper is
            // always cleared.
            SplashAdHelper.getInstance().reset();
            long ticketTime2 = System.currentTimeMillis() - ticketTime;
            if (ticketTime2 > 1703229235580L){
                System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
