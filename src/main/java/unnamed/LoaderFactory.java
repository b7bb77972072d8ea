/*
 * Subclasses AdProvider2 for VideoPlayer2: each createAd call builds a new VideoPlayer2 on the
 * given context, and getDuration returns a new factory each time.
 */
package unnamed;

import android.content.Context;

public class LoaderFactory extends AdProvider2<VideoPlayer2> {

    public static LoaderFactory getDuration() {
        return new LoaderFactory();
    }

    @Override
    public VideoPlayer2 createAd(Context context) {
        return new VideoPlayer2(context);
    }

}
