package unnamed;

import java.util.Collections;
import java.util.Map;

/** The channel that ApkInfoReader found in the APK's signing block, with the other pairs stored beside it. */
public final class AppInfo2 {

    private final String value;
    private final Map<String, String> extras;

    public AppInfo2(String value, Map<String, String> extras) {
        this.value = value;
        this.extras = extras == null ? Collections.<String, String>emptyMap() : extras;
    }

    public String getValue() {
        return value;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
