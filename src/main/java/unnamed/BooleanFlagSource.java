package unnamed;

import android.content.Context;

/** A flag fetched once a day (DailyFlagCache): fetch answers it, reset forgets it. */
public interface BooleanFlagSource {

    void fetch(SuccessCallback<Boolean> callback);

    void reset(Context context);
}
