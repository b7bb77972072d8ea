/*
 * Adapts MainActivity to a Kotlin one-argument function: each call casts its argument to String,
 * passes it to handleResult, and returns null.
 */
package unnamed;

import com.syvetor.main.MainActivity;

import kotlin.jvm.functions.Function1;

final public class ActivityCallback implements Function1 {

    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        this.activity.handleResult(it);
        return null;
    }
}
