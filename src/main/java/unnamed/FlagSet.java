/*
 * Holds thirteen log-tag switches that all start false; enableDefaults is the only code that turns
 * any on, and it sets just the expanded and focused ones, so every other getter always returns
 * false.
 */
package unnamed;

/** Which of the ad SDK's log tags are on (SdkConfigManager.resolveLogTags). */
public class FlagSet {
    private boolean active;
    private boolean visible;
    private boolean selected;
    private boolean locked;
    private boolean expanded;
    private boolean muted;
    private boolean pinned;
    private boolean hidden;
    private boolean enabled;
    private boolean checked;
    private boolean focused;
    private boolean archived;
    private boolean starred;

    /** The default tags: ad loading and ad sources. */
    public void enableDefaults() {
        // Calling this again changes nothing, and it never turns a switch off.
        expanded = true;
        focused = true;
    }

    /**
     * These are plain reads; with no setters, a caller cannot turn a single tag on or off.
     */
    public boolean getActive() { return active; }
    public boolean getVisible() { return visible; }
    public boolean getSelected() { return selected; }
    public boolean getLocked() { return locked; }
    public boolean getExpanded() { return expanded; }
    public boolean getMuted() { return muted; }
    public boolean getPinned() { return pinned; }
    public boolean getHidden() { return hidden; }
    public boolean getEnabled() { return enabled; }
    public boolean getChecked() { return checked; }
    public boolean getFocused() { return focused; }
    public boolean getArchived() { return archived; }
    public boolean getStarred() { return starred; }
}
