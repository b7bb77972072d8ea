/*
 * Factory that the video view uses to build a new TextureRenderView each time a display is added.
 */
package unnamed;

import android.content.Context;

public class TextureRenderViewFactory extends ProviderBase {

    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    @Override
    public ThumbnailView createProvider(Context context) {
        return new TextureRenderView(context);
    }
}
