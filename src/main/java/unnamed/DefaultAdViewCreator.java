/*
 * Holds the three constructor arguments; each create() asks the factory afresh with the same
 * context and container, and nothing is cached here.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 用接入方的视图工厂创建原生广告视图
 */
public class DefaultAdViewCreator {
    private final Context context;
    private final ViewGroup container;
    private final AdViewFactory factory;

    public DefaultAdViewCreator(Context context, ViewGroup container, AdViewFactory factory) {
        this.context = context;
        this.container = container;
        this.factory = factory;
    }

    public AdConfig create() {
        return factory.createView(context, container);
    }
}
