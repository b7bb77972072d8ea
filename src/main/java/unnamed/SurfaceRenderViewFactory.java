/*
 * Hands out a new SurfaceRenderView, typed as ThumbnailView, for each Context passed to the
 * ProviderBase createProvider hook.
 */
package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.render.SurfaceRenderView;

public class SurfaceRenderViewFactory extends ProviderBase {

    /**
     * Each call returns a separate factory, so no instance is shared.
     */
    public static SurfaceRenderViewFactory newInstance() {
        return new SurfaceRenderViewFactory();
    }

    @Override
    public ThumbnailView createProvider(Context context) {
        return new SurfaceRenderView(context);
    }
}
