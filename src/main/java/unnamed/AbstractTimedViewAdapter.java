/*
 * Native-ad adapter base that passes the ad and listener unchanged to BaseNativeAd. Its
 * prepareView override binds nothing and only times its own empty body.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractTimedViewAdapter<T> extends BaseNativeAd<T> {


    public AbstractTimedViewAdapter(T ad, @Nullable AdListener listener) {
        super(ad, listener);
    }

    /**
     * Neither viewGroup nor view is touched here, so a subclass that needs to bind the ad to the
     * view must override this.
     */
    @Override
    public void prepareView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
