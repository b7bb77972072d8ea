/*
 * Provider whose createAd builds a VideoPlayer2 from the given context; getDuration returns a new
 * provider on each call.
 */
package unnamed;

import android.content.Context;

public class AdLoaderFactory6 extends AdProvider2<VideoPlayer2> {
    public static AdLoaderFactory6 getDuration() {
        return new AdLoaderFactory6();
    }

    @Override
    public VideoPlayer2 createAd(Context context) {
        return new VideoPlayer2(context);
    }
}
