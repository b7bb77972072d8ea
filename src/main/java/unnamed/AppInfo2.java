package unnamed;

/** The channel that ApkInfoReader found in the APK's signing block. */
public final class AppInfo2 {

    private final String value;

    public AppInfo2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
