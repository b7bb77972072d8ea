/*
 * Declares an abstract factory whose subclasses build a ThumbnailView from a Context.
 */
package unnamed;

import android.content.Context;

public abstract class ProviderBase {
    public abstract ThumbnailView createProvider(Context context);
}
