/*
 * Base for one ad component, whose subclasses supply loading, showing and lifecycle. The alias
 * methods forward to them, so overriding showAd, showInActivity, pause or load also changes show,
 * launch and attach, hide, and refresh.
 */
package unnamed;

import android.app.Activity;

/**
 * 基础库广告组件：一个广告位的加载、展示和生命周期
 */
public abstract class AdWrapper {
    /**
     * Final and public, so the request given at construction is shared with anyone who holds it.
     */
    public final AdRequestBuilder config;

    public AdWrapper(AdRequestBuilder request) {
        this.config = request;
    }

    public AdRequestBuilder getBuilder() {
        return config;
    }

    public void setCallback(AdCallbackAdapter callback) {
        // The callback lives on the request, so getBuilder().getAdCallback() returns it and a
        // later setAdCallback on the builder replaces it.
        config.setAdCallback(callback);
    }

    public abstract void load();

    public abstract HistoryItem getAdInfo();

    public abstract void destroy();

    public abstract void showWithDelay();

    public abstract void pause();

    public abstract void resume();

    public abstract boolean isReady();

    public abstract void showAd();

    public abstract void showInActivity(Activity activity);

    public abstract void showInActivityWithConfig(Activity activity, AdRequestBuilder config);

    // 调用方对同一操作的其他叫法

    public void show() {
        showAd();
    }

    public void launch(Activity activity) {
        showInActivity(activity);
    }

    public void attach(Activity activity) {
        showInActivity(activity);
    }

    public void hide() {
        // Hiding is the same call as pause, so a subclass that overrides pause also changes hide.
        pause();
    }

    public void refresh() {
        load();
    }
}
