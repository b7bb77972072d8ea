/*
 * Tests the native ad templates that ViewFactory builds, using a FakeNativeAd with fixed texts and
 * a media view supplied by the caller. One test binds style 1 and checks the title, the
 * call-to-action text, where the media lands, the render tag, and that the close button calls
 * onAdClosed and detaches the container. Another runs styles 0 through 60 through both createStyle
 * and createView and expects each template to tag itself. The last two check that
 * NativeAdViewWrapper keeps a template's slot and height. They also check that
 * ImageBannerView.adjustAspectRatio resizes its container once media that started with zero height
 * gets a height.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talratra.guang.R;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Native ad templates: a template binds a native ad's text, media and click views; its close button fires onAdClosed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeTemplatesTest {

    /** A native ad as the network adapters hand it to the templates. */
    static class FakeNativeAd extends BaseNativeAd<Object> {
        /**
         * Returned from getMediaView, so a test can check which parent the template moves it into.
         */
        final View media;

        FakeNativeAd(View media, AdListener listener) {
            super(new Object(), listener);
            this.media = media;
        }

        @Override public String getTitle() { return "Quiz night"; }
        @Override public List<String> getImageUrls() { return Collections.emptyList(); }
        @Override public int getIconResId() { return android.R.drawable.star_on; }
        @Override public boolean isVideoAd() { return false; }
        @Override public String getAdSourceName() { return "test"; }
        @Override public String getIconUrl() { return null; }
        @Override public String getActionText() { return "Open"; }
        @Override public String getAdvertiser() { return "Advertiser"; }
        @Override public void bindInteraction() { }
        @Override public View getMediaView() { return media; }
        /**
         * The template's call-to-action view is expected to show this description, not
         * getActionText's "Open".
         */
        @Override public String getDescription() { return "Answer and win"; }
    }

    /**
     * Counts onAdClosed calls so the close-button test can require exactly one.
     */
    static class ClosedListener implements AdListener {
        int closed;
        @Override public void onAdLoaded() { }
        @Override public void onAdFailed(String message) { }
        @Override public void onAdReady() { }
        @Override public void onAdClicked() { }
        @Override public void onAdClosed() { closed++; }
        @Override public void onSkippedVideo() { }
    }

    @Test
    public void templateBindsTheAdAndItsCloseButtonFiresOnAdClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        ClosedListener listener = new ClosedListener();
        View media = new View(activity);

        FakeNativeAd ad = new FakeNativeAd(media, listener);
        // Style 1 is the only style the detailed checks use; the parent is passed in, but the test
        // adds the container to it on the next line.
        AdConfig template = ViewFactory.createStyle(1, activity, parent, ad);
        parent.addView(template.getContainer());
        // This call fills the views, so every read below comes after it.
        template.setNativeDate(ad);

        assertEquals("Quiz night", template.getTitleView().getText().toString());
        assertEquals("Answer and win", template.getCtaView().getText().toString());
        // The template has moved the ad's own media view into its banner container.
        assertSame(template.getBannerContainer(), media.getParent());
        // The container's tag under tag_native_render points back to the template object itself.
        assertSame(template, template.getContainer().getTag(R.id.tag_native_render));
        assertEquals(View.VISIBLE, template.getCloseView().getVisibility());

        template.getCloseView().performClick();
        assertEquals(1, listener.closed);
        // Besides the single onAdClosed, closing removes the container from its parent.
        assertNull(template.getContainer().getParent());
    }

    @Test
    public void everyNativeAndInteractionStyleInflatesAndBinds() {
        ImageLoaderHelper.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // Styles 0 to 60 inclusive, 61 in all. Each is bound twice: once as createStyle's native
        // template and once as createView's interaction view, a TextViewProvider used here as an
        // AdConfig.
        for (int style = 0; style <= 60; style++) {
            // A fresh ad and listener for each style, so no state carries from one style to the
            // next.
            FakeNativeAd ad = new FakeNativeAd(new View(activity), new ClosedListener());
            AdConfig nativeView = ViewFactory.createStyle(style, activity, parent, ad);
            TextViewProvider interactionView = ViewFactory.createView(style, activity, parent, ad);
            for (AdConfig template : new AdConfig[]{nativeView, interactionView}) {
                parent.addView(template.getContainer());
                template.setNativeDate(ad);
                // The style number is the failure message, so a failure names the style that did
                // not tag itself.
                assertSame("style " + style, template, template.getContainer().getTag(R.id.tag_native_render));
                // Clearing the parent after each bind keeps only one template attached at a time.
                parent.removeAllViews();
            }
        }
    }

    @Test
    public void wrappedTemplateKeepsItsPlaceAndSizeInItsParent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        FakeNativeAd ad = new FakeNativeAd(new View(activity), new ClosedListener());
        AdConfig template = ViewFactory.createStyle(1, activity, parent, ad);
        // Views on both sides put the template at index 1 with a height of 300. The asserts then
        // show that the wrapper's container took exactly that slot and size.
        parent.addView(new View(activity));
        parent.addView(template.getContainer(), new LinearLayout.LayoutParams(-1, 300));
        parent.addView(new View(activity));

        NativeAdViewWrapper wrapper = new NativeAdViewWrapper(template);
        assertSame(wrapper.container, parent.getChildAt(1));
        assertEquals(300, wrapper.container.getLayoutParams().height);
    }

    @Test
    public void mediaWithNoHeightAtFirstLayoutSizesTheContainerOnceItHasOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(-1, 300));
        View media = new View(activity);
        container.addView(media, -1, 0); // the video has no size yet
        // Called while the media is still zero high, before the layout pass that the following
        // idle runs.
        new ImageBannerView(container).adjustAspectRatio(media);
        shadowOf(Looper.getMainLooper()).idle();

        // Sets a 2:1 height, for example 200 for a 400-pixel-wide container, which the container
        // is expected to copy.
        media.getLayoutParams().height = container.getWidth() / 2; // a 2:1 video once it is ready
        media.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // The container follows a height the media only got after a later layout, so the resize is
        // not limited to the first pass.
        assertEquals(container.getWidth() / 2, container.getLayoutParams().height);
    }
}
