package unnamed;

import android.content.Context;

public class LoaderFactory extends AdProvider2<AdLoader> {

    public static LoaderFactory getDuration() {
        return new LoaderFactory();
    }

    @Override
    public AdLoader createAd(Context context) {
        return new AdLoader(context);
    }

}
