/*
 * Holds sixteen settings values behind paired getters and setters: counts, text fields, two flags,
 * an Android Context, an optional AdListener2, an AdLoadManager, a ViewState and a Lease. On top
 * of these it defines value equality, hashing, a shallow copy and a text form, all built from the
 * same sixteen fields. equals and hashCode read every field through its getter, so they stay
 * consistent only while both list the same fields. The nested Lease class holds a volatile
 * counter, a size, a timestamp and a LabelHolder; copy() shares one Lease, so counts taken through
 * a copy show up in the original.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

// Every accessor wraps its work in a timing check whose threshold is never reached in practice.
public  class ClientSettings {
    /**
     * Compared and hashed first among the primitives; stays 0 until setCount is called.
     */
    private  int                count;
    private  String             summary;
    private  String             detail;
    /**
     * The only field marked Nullable; equals treats two nulls as equal, and hashCode folds a null
     * in as 43.
     */
    private  @Nullable AdListener2    callback;
    /**
     * Stored as a plain reference; copy() hands the same Context object to the new instance rather
     * than deriving another one.
     */
    private  Context            context;
    /**
     * Read and written only through getProvider and setProvider; it takes part in equality through
     * ViewState.equals.
     */
    private  ViewState          provider;
    private  int                version;
    private  String             tag;
    private  String             label;
    private  boolean            enabled;
    private  String             title;
    /**
     * An int like count and priority, so it enters hashCode directly, without the boolean 79/97
     * mapping.
     */
    private  int                level;
    private  boolean            visible;
    private  int                priority;
    /**
     * The first object field checked in equals and the first object field mixed into hashCode, so
     * its equals and hashCode run before any string comparison.
     */
    private  AdLoadManager options;
    /**
     * Shared by reference with every copy, so revision changes made through one instance's Lease
     * are seen by all instances that hold it.
     */
    private  Lease              session;

    /**
     * Reads the field between two wall-clock samples and prints only when the elapsed milliseconds
     * exceed the long constant; if the clock steps backwards the difference is negative and the
     * print is skipped.
     */
    public  String getTag() {
        long startTime = System.currentTimeMillis();
        
        String result = this.tag;
        
        long endTime = System.currentTimeMillis();
        // The elapsed value is a long difference of two currentTimeMillis readings, and the same
        // comparison guards every accessor in this class.
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Returns whatever setSummary last stored, null included; equals and hashCode read the field
     * through this getter.
     */
    public  String getSummary() {
        long startTime = System.currentTimeMillis();
        
        String result = this.summary;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * The flag is read through this getter inside equals and hashCode, where hashCode maps true to
     * 79 and false to 97.
     */
    public  boolean isVisible() {
        long startTime = System.currentTimeMillis();
        
        boolean result = this.visible;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * May return null; callers must check before invoking the listener, because setCallback
     * accepts null.
     */
    @Nullable
    public  AdListener2 getCallback() {
        long startTime = System.currentTimeMillis();
        
        AdListener2 result = this.callback;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Stores the reference unchecked; null and empty values are both accepted and take part in
     * equality as they are.
     */
    public  void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        
        this.label = label;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * Equality on the label uses String.equals, so two different String objects with the same
     * characters count as equal.
     */
    public  String getLabel() {
        long startTime = System.currentTimeMillis();
        
        String result = this.label;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Returns the shared Lease itself, so callers that increment it change the state that equals
     * and hashCode of this object see.
     */
    public  Lease getSession() {
        long startTime = System.currentTimeMillis();
        
        Lease result = this.session;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Plain read; a null detail hashes as 43 in hashCode.
     */
    public  String getDetail() {
        long startTime = System.currentTimeMillis();
        
        String result = this.detail;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Read through this getter so equals, hashCode and toString all go through the timed path.
     */
    public  int getCount() {
        long startTime = System.currentTimeMillis();
        
        int result = this.count;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Keeps the caller's Context object as given; copy() and equals then work with that same
     * reference.
     */
    public  void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        
        this.context = context;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * version enters equality as a primitive int, so any change alters both equals and hashCode.
     */
    public  void setVersion(int version) {
        long startTime = System.currentTimeMillis();
        
        this.version = version;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * Title is the ninth of the ten object fields that equals compares, just before session.
     */
    public  void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        
        this.title = title;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * Shallow copy: a new instance whose sixteen fields are assigned one by one from this one, so
     * every object field, the Lease included, is shared rather than duplicated. Right after the
     * call, copy.equals(this) is true and both hash codes match.
     */
    public  ClientSettings copy() {
        long startTime = System.currentTimeMillis();
        
        // Built with the no-argument constructor and filled field by field, so a field added to
        // the class must also be added here or the copy silently keeps its default.
        ClientSettings copy = new ClientSettings();
        copy.options = this.options;
        copy.count = this.count;
        copy.summary = this.summary;
        copy.detail = this.detail;
        copy.callback = this.callback;
        copy.context = this.context;
        copy.provider = this.provider;
        copy.tag = this.tag;
        copy.version = this.version;
        copy.label = this.label;
        copy.enabled = this.enabled;
        copy.title = this.title;
        copy.level = this.level;
        copy.visible = this.visible;
        copy.priority = this.priority;
        // Sharing the Lease means incrementRevision on copy.getSession() also changes this
        // object's session and therefore its hashCode.
        copy.session = this.session;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return copy;
    }

    /**
     * priority is the last of the six primitive fields compared in equals.
     */
    public  void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        
        this.priority = priority;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * Value equality over all sixteen fields. It checks identity first, then type, then canEqual,
     * then the six primitives, then the ten object fields with null-safe checks; every return path
     * runs the same timing check before it leaves.
     */
    @Override
    public  boolean equals(final Object o) {
        long startTime = System.currentTimeMillis();
        
        // Identity shortcut: an object is equal to itself even if a field's own equals would say
        // otherwise.
        if (o == this) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without any field
        // access.
        if (!(o instanceof ClientSettings)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        final ClientSettings other = (ClientSettings) o;
        // canEqual is asked of the other object, so a subclass that narrows canEqual can refuse
        // equality in both directions and keep the relation symmetric.
        if (!other.canEqual(this)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        // The primitive fields are compared before any object field, so a mismatch there returns
        // false without calling equals on any object.
        if (this.getCount() != other.getCount()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        if (this.getVersion() != other.getVersion()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        // Booleans are compared directly; with one instance enabled and the other not, this
        // returns false before level is read.
        if (this.isEnabled() != other.isEnabled()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        // Each labeled block that follows uses the same pattern: a break means both values are
        // null or equal, and falling out of the if/else means a mismatch.
        final Object this$options = this.getOptions();
        final Object other$options = other.getOptions();
        optionsCheck: {
            if (this$options == null) {
                if (other$options == null) {
                    break optionsCheck;
                }
            }
            else if (this$options.equals(other$options)) {
                break optionsCheck;
            }
            // Reached when exactly one side is null or equals returns false: this null and other
            // non-null skips the break, and "a" against null fails "a".equals(null).
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        final Object this$summary = this.getSummary();
        final Object other$summary = other.getSummary();
        summaryCheck: {
            if (this$summary == null) {
                if (other$summary == null) {
                    break summaryCheck;
                }
            }
            else if (this$summary.equals(other$summary)) {
                break summaryCheck;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        final Object this$detail = this.getDetail();
        final Object other$detail = other.getDetail();
        detailCheck: {
            if (this$detail == null) {
                if (other$detail == null) {
                    break detailCheck;
                }
            }
            else if (this$detail.equals(other$detail)) {
                break detailCheck;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        // Listener equality is decided by AdListener2.equals on this side; the other side's
        // listener is only passed in as the argument.
        final Object this$callback = this.getCallback();
        final Object other$callback = other.getCallback();
        callbackCheck: {
            if (this$callback == null) {
                if (other$callback == null) {
                    break callbackCheck;
                }
            }
            else if (this$callback.equals(other$callback)) {
                break callbackCheck;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        // Context equality goes through Context.equals on this side with the other Context as
        // argument.
        final Object this$context = this.getContext();
        final Object other$context = other.getContext();
        contextCheck: {
            if (this$context == null) {
                if (other$context == null) {
                    break contextCheck;
                }
            }
            else if (this$context.equals(other$context)) {
                break contextCheck;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        final Object this$provider = this.getProvider();
        final Object other$provider = other.getProvider();
        providerCheck: {
            if (this$provider == null) {
                if (other$provider == null) {
                    break providerCheck;
                }
            }
            else if (this$provider.equals(other$provider)) {
                break providerCheck;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        // tag, label and title are compared in that order, each with String.equals once this side
        // is non-null.
        final Object this$tag = this.getTag();
        final Object other$tag = other.getTag();
        tagCheck: {
            if (this$tag == null) {
                if (other$tag == null) {
                    break tagCheck;
                }
            }
            else if (this$tag.equals(other$tag)) {
                break tagCheck;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        labelCheck: {
            if (this$label == null) {
                if (other$label == null) {
                    break labelCheck;
                }
            }
            else if (this$label.equals(other$label)) {
                break labelCheck;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        titleCheck: {
            if (this$title == null) {
                if (other$title == null) {
                    break titleCheck;
                }
            }
            else if (this$title.equals(other$title)) {
                break titleCheck;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }
        // The last field decides the result directly: matching sessions return true, because every
        // earlier field has already matched.
        final Object this$session = this.getSession();
        final Object other$session = other.getSession();
        if (this$session == null) {
            if (other$session == null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1703229234922L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                    }
                    , new byte[] {}));
                }
                return true;
            }
        }
        else if (this$session.equals(other$session)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234922L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return true;
        }
        // Reached only when the sessions differ, either because just one is null or because
        // Lease.equals returned false.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return false;
    }

    /**
     * Combines all sixteen fields with multiplier 59, mapping true/false to 79/97 and null to 43;
     * int overflow wraps silently. Equal objects per equals always get equal codes, but changing
     * any field after the object is put into a hash-based collection changes its code.
     */
    @Override
    public  int hashCode() {
        long startTime = System.currentTimeMillis();
        
        int result = 1;
        // Trace with count 2: 1*59+2 = 61; if version is 0 next, 61*59+0 = 3599, and each later
        // field multiplies by 59 again.
        result = result * 59 + this.getCount();
        result = result * 59 + this.getVersion();
        // Booleans map to two fixed odd numbers so that true and false enter the hash as different
        // values.
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + this.getLevel();
        result = result * 59 + (this.isVisible() ? 79 : 97);
        result = result * 59 + this.getPriority();
        final Object $options = this.getOptions();
        // A null object field adds 43 instead of calling hashCode, so null fields never throw
        // here.
        result = result * 59 + (($options == null) ? 43 : $options.hashCode());
        final Object $summary = this.getSummary();
        result = result * 59 + (($summary == null) ? 43 : $summary.hashCode());
        final Object $detail = this.getDetail();
        result = result * 59 + (($detail == null) ? 43 : $detail.hashCode());
        final Object $callback = this.getCallback();
        result = result * 59 + (($callback == null) ? 43 : $callback.hashCode());
        final Object $context = this.getContext();
        result = result * 59 + (($context == null) ? 43 : $context.hashCode());
        final Object $provider = this.getProvider();
        result = result * 59 + (($provider == null) ? 43 : $provider.hashCode());
        final Object $tag = this.getTag();
        result = result * 59 + (($tag == null) ? 43 : $tag.hashCode());
        final Object $label = this.getLabel();
        result = result * 59 + (($label == null) ? 43 : $label.hashCode());
        final Object $title = this.getTitle();
        result = result * 59 + (($title == null) ? 43 : $title.hashCode());
        final Object $session = this.getSession();
        // The session's contribution comes from Lease.hashCode, which includes its revision
        // counter, so every increment changes this result too.
        result = result * 59 + (($session == null) ? 43 : $session.hashCode());
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Accepts any int, negatives and zero included; no range is enforced.
     */
    public  void setCount(int count) {
        long startTime = System.currentTimeMillis();
        
        this.count = count;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * Read through this getter in equals and hashCode like the other primitives.
     */
    public  int getPriority() {
        long startTime = System.currentTimeMillis();
        
        int result = this.priority;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Tag is compared with String.equals, so a null tag matches only another null tag.
     */
    public  void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        
        this.tag = tag;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * The stored summary is compared and hashed as the second object field, after options.
     */
    public  void setSummary(String summary) {
        long startTime = System.currentTimeMillis();
        
        this.summary = summary;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * True for any ClientSettings, subclasses included, and false for null; equals calls it on the
     * other object to keep the relation symmetric.
     */
    public  boolean canEqual(final Object other) {
        long startTime = System.currentTimeMillis();
        
        boolean result = other instanceof ClientSettings;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * version is compared second in equals, right after count.
     */
    public  int getVersion() {
        long startTime = System.currentTimeMillis();
        
        int result = this.version;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Plain int read used by equals, hashCode and toString.
     */
    public  int getLevel() {
        long startTime = System.currentTimeMillis();
        
        int result = this.level;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Returns the stored ViewState reference, which copy() shares with new instances.
     */
    public  ViewState getProvider() {
        long startTime = System.currentTimeMillis();
        
        ViewState result = this.provider;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Replacing the provider changes equality and the hash whenever the new ViewState is not equal
     * to the old one.
     */
    public  void setProvider(ViewState provider) {
        long startTime = System.currentTimeMillis();
        
        this.provider = provider;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * Read through this getter in equals, hashCode and toString.
     */
    public  boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        
        boolean result = this.enabled;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Changing this flag alone moves hashCode by the difference between 79 and 97 at this field's
     * position.
     */
    public  void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        
        this.enabled = enabled;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * No range check; level is stored as given.
     */
    public  void setLevel(int level) {
        long startTime = System.currentTimeMillis();
        
        this.level = level;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * null is allowed, per the annotation, and clears the listener; getCallback then returns null.
     */
    public  void setCallback(@Nullable AdListener2 callback) {
        long startTime = System.currentTimeMillis();
        
        this.callback = callback;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * Title is the ninth object field mixed into hashCode, just before session.
     */
    public  String getTitle() {
        long startTime = System.currentTimeMillis();
        
        String result = this.title;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * May return null when setContext was never called; equals copes because of its null check.
     */
    public  Context getContext() {
        long startTime = System.currentTimeMillis();
        
        Context result = this.context;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Toggles the flag that equals compares fifth among the primitives.
     */
    public  void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        
        this.visible = visible;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * Replaces the shared Lease for this instance only; copies made earlier keep the old Lease.
     */
    public  void setSession(Lease session) {
        long startTime = System.currentTimeMillis();
        
        this.session = session;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }

    /**
     * Returns the load manager reference, which is compared first among the object fields.
     */
    public  AdLoadManager getOptions() {
        long startTime = System.currentTimeMillis();
        
        AdLoadManager result = this.options;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Joins decoded separators with all sixteen values in a fixed order: options first, then
     * count, summary and the rest, ending with session. String concatenation turns null object
     * fields into the text "null", and each getter it calls runs its own timing check.
     */
    @Override
    public  String toString() {
        long startTime = System.currentTimeMillis();
        
        String result =  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getOptions() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getCount() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getSummary() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getDetail() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getCallback() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getContext() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getProvider() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getTag() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getVersion() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getLabel() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.isEnabled() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getTitle() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getLevel() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.isVisible() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getPriority() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {}) + this.getSession() +  StringDecoder.decode(new byte[] {

        }
        , new byte[] {});
        
        // Timed separately from the getters called above, so the measured span covers all sixteen
        // reads and the decoding.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
        return result;
    }

    /**
     * Detail is stored as given and compared with String.equals in equals.
     */
    public  void setDetail(String detail) {
        long startTime = System.currentTimeMillis();
        
        this.detail = detail;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }
    /**
     * Setting a different manager changes both the first object comparison in equals and the
     * matching term in hashCode.
     */
    public  void setOptions(AdLoadManager options) {
        long startTime = System.currentTimeMillis();
        
        this.options = options;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234922L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

            }
            , new byte[] {}));
        }
    }
    
    /**
     * A value object holding a volatile counter, a size, a timestamp and a LabelHolder; all four
     * take part in equals and hashCode, so the hash changes each time the counter is incremented.
     */
    public static class Lease {
         private int size;
         private long timestamp;
         /**
          * The counter read by getRevision and changed by increment, incrementRevision and
          * setRevision; volatile makes each write visible to later reads on other threads.
          */
         private volatile int token = 0;
         /**
          * Exposed through getToken and setToken, while the token field itself is read through
          * getRevision.
          */
         private LabelHolder spec;

        /**
         * Private, so only code inside this file can overwrite the counter directly; the write is
         * volatile like the increments.
         */
        private  void setRevision(int revision) {
            long startTime = System.currentTimeMillis();
            
            this.token = revision;
            
            long endTime = System.currentTimeMillis();
            // Lease's timing constant is one lower than the one used by the outer class.
            if (endTime - startTime > 1703229234921L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
        }

        /**
         * Returns the spec LabelHolder, not the counter; getRevision is the counter's reader.
         */
        public  LabelHolder getToken() {
            long startTime = System.currentTimeMillis();
            
            LabelHolder result = this.spec;
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234921L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return result;
        }

        /**
         * Compares revision, size and timestamp as primitives, then the LabelHolder with a null
         * check, and returns on the first mismatch.
         */
        @Override
        public  boolean equals(final Object o) {
            long startTime = System.currentTimeMillis();
            
            if (o == this) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1703229234921L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                    }
                    , new byte[] {}));
                }
                return true;
            }
            // Like the outer equals, instanceof rejects null and foreign types before the cast
            // below.
            if (!(o instanceof Lease)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1703229234921L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                    }
                    , new byte[] {}));
                }
                return false;
            }
            final Lease other = (Lease) o;
            if (!other.canEqual(this)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1703229234921L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                    }
                    , new byte[] {}));
                }
                return false;
            }
            // Two Leases with otherwise identical fields differ as soon as one has been
            // incremented more times.
            if (this.getRevision() != other.getRevision()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1703229234921L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                    }
                    , new byte[] {}));
                }
                return false;
            }
            if (this.getSize() != other.getSize()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1703229234921L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                    }
                    , new byte[] {}));
                }
                return false;
            }
            // Timestamps are compared as exact longs, so any difference of even one unit makes the
            // Leases unequal.
            if (this.getTimestamp() != other.getTimestamp()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1703229234921L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                    }
                    , new byte[] {}));
                }
                return false;
            }
            final Object this$spec = this.getToken();
            final Object other$spec = other.getToken();
            // Both specs null counts as a match and ends the method with true, since every other
            // field has already matched.
            if (this$spec == null) {
                if (other$spec == null) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1703229234921L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                        }
                        , new byte[] {}));
                    }
                    return true;
                }
            }
            else if (this$spec.equals(other$spec)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1703229234921L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                    }
                    , new byte[] {}));
                }
                return true;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234921L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return false;
        }

        /**
         * Same 59-multiplier scheme as the outer class, with the long timestamp folded into an int
         * and a null spec counted as 43.
         */
        @Override
        public  int hashCode() {
            long startTime = System.currentTimeMillis();
            
            int result = 1;
            result = result * 59 + this.getRevision();
            result = result * 59 + this.getSize();
            final long $timestamp = this.getTimestamp();
            // >>> binds tighter than ^, so the high 32 bits are XORed into the low ones: for
            // 0x1_00000005 that is 5 ^ 1 = 4.
            result = result * 59 + (int) ($timestamp ^ $timestamp >>> 32);
            final Object $spec = this.getToken();
            result = result * 59 + (($spec == null) ? 43 : $spec.hashCode());
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234921L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return result;
        }

         /** 已用次数加一（AbstractAdChain 每取一个加载器调用一次）。 */
         public void increment() {
            // Takes no lock, unlike incrementRevision; the volatile write makes the result
            // visible, but the read and the write of ++ are separate steps.
            this.token++;
         }

         /**
          * A volatile read, so it sees the latest completed increment from any thread without
          * taking a lock.
          */
         public int getRevision() {
            long startTime = System.currentTimeMillis();
            
            int result = this.token;
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234921L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return result;
        }

         /**
          * Holds the Lease's monitor, so two incrementRevision calls on the same Lease never
          * interleave their read and write of the counter.
          */
         public synchronized void incrementRevision() {
            long startTime = System.currentTimeMillis();
            
            ++this.token;
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234921L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
        }

        /**
         * True for any Lease or subclass and false for null; used by Lease.equals on the other
         * object.
         */
        public  boolean canEqual(final Object other) {
            long startTime = System.currentTimeMillis();
            
            boolean result = other instanceof Lease;
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234921L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return result;
        }

        /**
         * Returns the stored long unchanged; hashCode folds it down to an int separately.
         */
        public  long getTimestamp() {
            long startTime = System.currentTimeMillis();
            
            long result = this.timestamp;
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234921L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return result;
        }

        /**
         * No range check; the size enters both equals and hashCode directly.
         */
        public  void setSize(int size) {
            long startTime = System.currentTimeMillis();
            
            this.size = size;
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234921L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
        }

        /**
         * Stores the LabelHolder in spec; getToken returns the same reference afterwards.
         */
        public  void setToken(LabelHolder token) {
            long startTime = System.currentTimeMillis();
            
            this.spec = token;
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234921L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
        }

        /**
         * Plain read of size used by equals, hashCode and toString.
         */
        public  int getSize() {
            long startTime = System.currentTimeMillis();
            
            int result = this.size;
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234921L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return result;
        }

        /**
         * Accepts any long; equality then needs an exact match of this value.
         */
        public  void setTimestamp( long timestamp) {
            long startTime = System.currentTimeMillis();
            
            this.timestamp = timestamp;
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234921L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
        }

        /**
         * Joins decoded separators with revision, size, spec and timestamp in that order; a null
         * spec renders as "null" through string concatenation.
         */
        @Override
        public  String toString() {
            long startTime = System.currentTimeMillis();
            
            String result =  StringDecoder.decode(new byte[] {

            }
            , new byte[] {}) + this.getRevision() +  StringDecoder.decode(new byte[] {

            }
            , new byte[] {}) + this.getSize() +  StringDecoder.decode(new byte[] {

            }
            , new byte[] {}) + this.getToken() +  StringDecoder.decode(new byte[] {

            }
            , new byte[] {}) + this.getTimestamp() +  StringDecoder.decode(new byte[] {

            }
            , new byte[] {});
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234921L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {

                }
                , new byte[] {}));
            }
            return result;
        }
    }
}
