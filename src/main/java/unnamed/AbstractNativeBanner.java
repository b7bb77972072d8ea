/*
 * Renders a native ad model into an inflated banner layout, then hands that layout to the model
 * for view and click binding. The constructor inflates the subclass layout and wraps the
 * close-button image as the media binder. applyExtras, setShakeEnabled and setLayoutMode must run
 * before setNativeDate, because it reads the fallback texts, shake flag and layout mode while
 * filling views. setNativeDate fills each view whose getter returns non-null, tags the container
 * and passes it, with the clickable views, to the model. Subclasses supply the layout and view
 * getters, and the defaults here return null.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractNativeBanner implements AdConfig {

    public abstract TextView getContentTextView();

    public static final boolean ENABLE_TRACE = true;
    public static final boolean USE_LEGACY_LAYOUT = false;

    /**
     * Root view inflated from getLayoutId(). Every view getter and the tags set in setNativeDate
     * work against this one instance for the life of the banner.
     */
    public ViewGroup bannerContainer;

    /**
     * Receives the model at the end of text filling in setNativeDate. It is set from the
     * close-button image in initCloseButton but can be replaced through setMediaBinder.
     */
    public AspectRatioSetter mediaBinder;
    public boolean closeVisible;
    /**
     * Fallback texts filled by applyExtras. Either may stay null when the map lacks its key.
     */
    private String primaryText;
    private String secondaryText;
    public boolean interactive;
    private boolean shakeEnabled;
    /**
     * Holds the application context rather than the one passed in, so getContext never returns the
     * possibly short-lived inflating context. Views are still inflated with the passed context.
     */
    private Context appContext;
    public boolean attached;
    /**
     * Only the value 51 is checked, in setNativeDate, to decide whether the shake overlay goes
     * into the parent of the banner.
     */
    private int layoutMode;

    public AbstractNativeBanner(Context context, ViewGroup container) {
        this.appContext = context.getApplicationContext();
        // Inflation uses the container only for layout params and does not attach, so the caller
        // decides where the banner is added. bannerContainer must be assigned before
        // initCloseButton, since subclass getters look up views inside it.
        this.bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), container, false);
        initCloseButton();
    }

    public void setLayoutMode(int mode) {
        long atomicLong = System.currentTimeMillis();
        this.layoutMode = mode;
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235069L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Despite its name, this stores the close-button image as the media binder. When
     * getCloseButton returns null, mediaBinder stays null and setNativeDate skips the media step.
     */
    public void initCloseButton() {
        long atomicLong = System.currentTimeMillis();
        ImageView imageView = this.getCloseButton();
        if (imageView != null) {
            this.setMediaBinder(new ImageViewTarget(imageView));
        }
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235069L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Falls back to pickFallbackText when the model title is null or empty. The result may still
     * be null when both extras are missing.
     */
    private String resolveTitle(BaseNativeAd<?> model) {
        long atomicLong = System.currentTimeMillis();
        String title = model.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = this.pickFallbackText();
        }
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
        return title;
    }

    /**
     * Used for the call-to-action view, not the description view, which reads getPlaceholderText
     * instead.
     */
    private String resolveDescription(BaseNativeAd<?> model) {
        long atomicLong = System.currentTimeMillis();
        String description = model.getDescription();
        if (TextUtils.isEmpty(description)) {
            description = this.pickFallbackText();
        }
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
        return description;
    }

    private String pickFallbackText() {
        long atomicLong = System.currentTimeMillis();
        // Example: primaryText "" and secondaryText "Go" gives "Go". primaryText "Open" wins
        // regardless of secondaryText, and both null gives null.
        String value = !TextUtils.isEmpty(this.primaryText) ? this.primaryText : this.secondaryText;
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
        return value;
    }

    //点击区域
    public List<View> collectClickViews() {
        // The order is content text, container, icon, title, CTA, then extra view. No
        // deduplication is done, so a view returned by two getters is listed twice.
        long atomicLong = System.currentTimeMillis();
        ArrayList<View> clickViews = new ArrayList<>();
        this.addIfNotNull(clickViews, this.getContentTextView());
        this.addIfNotNull(clickViews, this.getBannerContainer());
        this.addIfNotNull(clickViews, this.getIconView());
        this.addIfNotNull(clickViews, this.getTitleView());
        this.addIfNotNull(clickViews, this.getCtaView());
        this.addIfNotNull(clickViews, this.getExtraClickView());
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
        return clickViews;
    }

    public void addIfNotNull(List<View> list, View v) {
        long atomicLong = System.currentTimeMillis();

        if (v != null) {
            list.add(v);
        }

        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Places an overlay over the banner inside the banner's parent, for layouts that offer no
     * dedicated shake container.
     */
    private void addShakeLayer() {
        long atomicLong = System.currentTimeMillis();
        LogUtil.debugChunked(null, Helper.decrypt(new byte[]{}, new byte[]{}));

        final ViewGroup container = this.getBannerContainer();

        // Waits for the first layout pass, because measured size and x/y are zero before it.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long atomicLong1 = System.currentTimeMillis();
                // Removing the listener first makes the overlay get added only once, even though
                // global layout fires repeatedly.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The banner must already sit in a parent ViewGroup by the time layout runs, since
                // the overlay is added there.
                ViewGroup rootView = (ViewGroup) container.getParent();

                View shakeOverlay = LayoutInflater.from(container.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, rootView, false);
                // The overlay copies the banner's measured size and its x/y position, so it covers
                // the banner exactly as laid out at that moment.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        container.getMeasuredWidth(),
                        container.getMeasuredHeight()
                );
                rootView.addView(shakeOverlay, params);
                shakeOverlay.setX(container.getX());
                shakeOverlay.setY(container.getY());
                long elapsedClkTime = System.currentTimeMillis() - atomicLong1;
                if (elapsedClkTime > 1703229235069L) {
                    System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the same bannerContainer under a caller-chosen type through an unchecked cast. A
     * wrong T surfaces as a ClassCastException at the call site.
     */
    @Override
    public <T extends ViewGroup> T getContainer() {
        long atomicLong = System.currentTimeMillis();
        ViewGroup container = this.bannerContainer;
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235069L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
        return (T) container;
    }

    public void applyExtras(Map<String, String> params) {
        long atomicLong = System.currentTimeMillis();

        // A null or empty map leaves the earlier fallback texts untouched. A non-empty map
        // overwrites both, with null for any absent key.
        if (params != null) {
            if (params.size() > 0) {

                this.primaryText = params.get(Helper.decrypt(new byte[]{}, new byte[]{}));

                this.secondaryText = params.get(Helper.decrypt(new byte[]{}, new byte[]{}));

                LogUtil.debugChunked(Helper.decrypt(new byte[]{}, new byte[]{}),
                        Helper.decrypt(new byte[]{}, new byte[]{}) + this.primaryText
                                + Helper.decrypt(new byte[]{}, new byte[]{}) + this.secondaryText);
            }
        }
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
    }

    public void setShakeEnabled(boolean enabled) {
        long atomicLong = System.currentTimeMillis();
        this.shakeEnabled = enabled;
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235069L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
    }

    public void setMediaBinder(AspectRatioSetter mediaBinder) {
        long atomicLong = System.currentTimeMillis();
        this.mediaBinder = mediaBinder;
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> model) {
        long atomicLong = System.currentTimeMillis();
        LogUtil.logInfo(null, Helper.decrypt(new byte[]{}, new byte[]{}));
        if (model == null) {
            long elapsedClkTime = System.currentTimeMillis() - atomicLong;
            if (elapsedClkTime > 1703229235070L)
                System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
            TextView titleView = this.getTitleView();
            if (titleView != null) {
                titleView.setText(this.resolveTitle(model));
            }

            TextView descView = this.getDescView();
            if (descView != null) {
                String description = model.getPlaceholderText();
                // An empty placeholder text collapses the description view with GONE instead of
                // showing blank space.
                if (TextUtils.isEmpty(description)) {
                    descView.setVisibility(View.GONE);
                } else {

                    descView.setVisibility(View.VISIBLE);
                    descView.setText(description);
                }
            }

            // A non-zero icon resource id takes precedence. Otherwise a non-empty ad label is
            // loaded as an image URI, and with neither, the logo is hidden.
            if (model.getIconResId() != 0) {
                ImageView iconView = getLogoView();

                if (iconView != null) {
                    iconView.setImageResource(model.getIconResId());
                }
                AdViewUtils.show(iconView);
            } else if (!TextUtils.isEmpty(model.getAdLabel())) {
                ImageView iconView = getLogoView();

                if (iconView != null) {
                    ImageLoader.getInstance().displayImage(model.getAdLabel(), iconView, ImageLoaderHelper.getConfig());
                }
                AdViewUtils.show(iconView);
            } else {
                AdViewUtils.hide(this.getLogoView());
            }

            TextView placeholderView = this.getContentTextView();
            if (placeholderView != null) {
                placeholderView.setText(model.getActionText());
            }

            TextView ctaView = this.getCtaView();
            if (ctaView != null) {
                // The call-to-action view shows the resolved description, with fallback, while the
                // content text view shows the model's action text.
                ctaView.setText(this.resolveDescription(model));
            }

            if (this.mediaBinder != null) {
                this.mediaBinder.apply(model);
            }

            // A subclass shake container wins, with the layer inflated and attached into it. The
            // parent overlay is used only when there is no container and layoutMode is 51. Calling
            // setNativeDate again adds another layer.
            if (this.shakeEnabled) {
                ViewGroup shakeContainer = getShakeContainer();
                if (shakeContainer != null) {
                    LayoutInflater.from(shakeContainer.getContext())
                            .inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
                } else if (layoutMode == 51) {
                    addShakeLayer();
                }
            }

            ImageView imageView = this.getIconView();
            if (imageView != null) {
                String imageUrl = model.getIconUrl();
                // Example: an empty icon URL with image URLs ["a", "b"] loads "a". When the URL is
                // still null after the fallback, the view turns INVISIBLE, which keeps its space,
                // rather than GONE.
                if (TextUtils.isEmpty(imageUrl)) {
                    List<String> urls = model.getImageUrls();
                    if (urls != null && urls.size() > 0) {
                        imageUrl = urls.get(0);
                    }
                }

                if (imageUrl != null) {
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(imageUrl, imageView, ImageLoaderHelper.getConfig());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }

            ViewGroup container = this.bannerContainer;
            // The tags let other code recover the layout id and this renderer from the container
            // view alone.
            container.setTag(R.id.tag_layout_id, getLayoutId());
            container.setTag(R.id.tag_native_render, this);

            // Click views are collected after all filling, so they reflect the final getter
            // results. getContainer returns bannerContainer, so bindView receives the same view as
            // both arguments.
            List<View> clickViews = collectClickViews();
            ViewGroup containerView = this.getContainer();
            // setAdInfo runs before both bind calls, so the model already knows its renderer when
            // binding.
            model.setAdInfo(this);
            model.bindView(container, containerView);
            model.bindClickViews(container, clickViews);
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setAttached(boolean attached) {
        long atomicLong = System.currentTimeMillis();
        // attached, interactive and closeVisible are only stored here and are not read anywhere in
        // this class.
        this.attached = attached;
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235069L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setInteractive(boolean interactive) {
        long atomicLong = System.currentTimeMillis();
        this.interactive = interactive;
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long atomicLong = System.currentTimeMillis();
        this.closeVisible = visible;
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
    }

    public AspectRatioSetter getMediaBinder() {
        long atomicLong = System.currentTimeMillis();
        AspectRatioSetter mediaBinder = this.mediaBinder;
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
        return mediaBinder;
    }

    @Override
    public Context getContext() {
        long atomicLong = System.currentTimeMillis();
        Context appContext = this.appContext;
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235069L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
        return appContext;
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        long atomicLong = System.currentTimeMillis();
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Default null skips the description step entirely.
     */
    public TextView getDescView() {
        long atomicLong = System.currentTimeMillis();
        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235070L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getIconView() {
        long atomicLong = System.currentTimeMillis();

        long elapsedClkTime = System.currentTimeMillis() - atomicLong;
        if (elapsedClkTime > 1703229235069L)
            System.out.println(elapsedClkTime + Helper.decrypt(new byte[]{}, new byte[]{}));
        return null;
    }
}
