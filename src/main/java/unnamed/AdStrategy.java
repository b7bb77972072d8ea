package unnamed;

/** A platform's switch strategy in the app config (ConfigJsonParser): on or off, and how often. */
public class AdStrategy {
    public boolean enabled;
    public long intervalMillis;
}
