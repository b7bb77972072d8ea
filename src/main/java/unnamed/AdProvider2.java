/*
 * Subclasses build an ad player of type P from a given Context.
 */
package unnamed;

import android.content.Context;

public abstract class AdProvider2<P extends BasePlayer> {

    public abstract P createAd(Context context);
}
