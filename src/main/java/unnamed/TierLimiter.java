package unnamed;

import android.util.Log;

/** Level settings of AppLog: which log levels pass. */
public class TierLimiter {
    private int minLevel = Log.VERBOSE;
    private boolean enabled;
    private boolean restricted;

    public boolean allows(int level) {
        return level >= minLevel;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRestricted() {
        return restricted;
    }
}
