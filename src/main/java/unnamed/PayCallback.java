package unnamed;

import android.util.Pair;

/** Result of WxPayHelper.pay: the code (0 paid, 1 cancelled, 2 error, 3 other) and its message. */
public interface PayCallback {
    void onResult(Pair<Integer, String> result);
}
