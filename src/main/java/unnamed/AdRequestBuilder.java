/*
 * Mutable holder for one ad component request. Several setters are aliases that write one field:
 * setActivity and setContext share context, and setSlot, setAdKey and setAdUnitId share
 * placementId, so whichever runs last wins. getContainer and getView return the same container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * 基础库广告组件的请求参数：广告位、所在页面、容器、自渲染视图工厂和回调
 */
public class AdRequestBuilder {
    /**
     * An Activity passed to setActivity is kept as a plain Context, so getContext returns it
     * without its Activity type.
     */
    private Context context;
    private String placementId;
    private ViewGroup container;
    private AdViewFactory viewFactory;
    /**
     * Starts false and stays false unless setLocked is called.
     */
    private boolean locked;
    private AdCallbackAdapter adCallback;
    private String duration;

    public void setActivity(Activity activity) {
        this.context = activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * For example, setSlot with a and then setAdUnitId with b leaves placementId as b.
     */
    public void setSlot(String placementId) {
        this.placementId = placementId;
    }

    public void setAdKey(String placementId) {
        this.placementId = placementId;
    }

    public void setAdUnitId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public ViewGroup getView() {
        return container;
    }

    public void setViewFactory(AdViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public AdViewFactory getViewFactory() {
        return viewFactory;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setAdCallback(AdCallbackAdapter adCallback) {
        this.adCallback = adCallback;
    }

    public AdCallbackAdapter getAdCallback() {
        return adCallback;
    }

    /** The countdown (seconds) that SessionManager's splash request carries. */
    public void setDuration(String duration) {
        this.duration = duration;
    }
}
