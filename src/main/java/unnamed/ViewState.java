/*
 * Mutable holder that callers fill in and read while one ad request is set up and shown. The
 * extras map lives with the state. getExtras copies it into a new JSONObject on each call, so
 * changing that object leaves the stored extras untouched, while clearExtras empties the map
 * itself.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次广告请求的展示参数：容器、标题、样式颜色，以及加载、展示状态。
 */
public class ViewState {
    private ViewGroup container;
    private String title;
    private String url;
    private int[] sizes;
    private int index;
    private boolean active;
    private boolean locked;
    private boolean loaded;
    private boolean shown;
    private StyleListener listener;
    private final Map<String, Object> extras = new HashMap<>();

    /** 接入方的自渲染视图：按样式为原生广告建视图（AdSlotController 由请求的 AdViewFactory 设置） */
    public interface StyleListener {
        AdConfig createView(int style, Context context, ViewGroup container, BaseNativeAd<?> nativeAd);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setListener(StyleListener listener) {
        this.listener = listener;
    }

    public StyleListener getListener() {
        return listener;
    }

    /**
     * The cast is unchecked, so asking for the wrong ViewGroup subclass fails with
     * ClassCastException where the result is assigned, not here.
     */
    public <T extends ViewGroup> T getContainer() {
        return (T) container;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the stored array itself, so a caller that changes its entries changes this state.
     */
    public int[] getSizes() {
        return sizes;
    }

    public int getIndex() {
        return index;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public JSONObject getExtras() {
        return new JSONObject(extras);
    }

    public void clearExtras() {
        extras.clear();
    }
}
