/*
 * Keeps sync bookkeeping for SyncRecordStore callers: an in-memory map of boolean flags, plus
 * string sets and a timestamp string persisted through PreferenceStore2. Whole sets written by
 * putStringSet and read by countNotInStore go to the settings store, while containsItem, addItem,
 * saveTimestamp and getStoredValue work on the session store. One shared instance is reached
 * through getInstance, and every key comes from StringDecoder.decode.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StringSetFlagStore implements SyncRecordStore {
    /**
     * Lives only in memory, so values set here are gone when the process restarts.
     */
    private Map<String, Boolean> flags;

    private StringSetFlagStore() {
        this.flags = new HashMap<>();
    }

    /**
     * Falls back to defaultValue both when the key is missing and when it maps to null.
     */
    private boolean getFlag(String key, boolean defaultValue) {
        if (!this.flags.containsKey(key)) {
            return defaultValue;
        } else {
            return this.flags.get(key) == null ? defaultValue : this.flags.get(key);
        }
    }

    public static StringSetFlagStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * A null set is ignored; otherwise the stored set under the key is replaced as a whole, and
     * apply() commits it.
     */
    @Override
    public void putStringSet(Set<String> result) {
        if (result != null) {
            PreferenceStore2 sync_records = PreferenceStore2.forSettings(IntentHelper.getApplication());
            sync_records.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            sync_records.apply();
        }
    }

    /**
     * Removes the locally stored items from the caller's set and returns how many remain, so the
     * argument is changed in place; for example {a, b, c} against stored {b} leaves {a, c} and
     * returns 2. A null argument returns 0.
     */
    @Override
    public int countNotInStore(Set<String> itemsFrontend) {
        PreferenceStore2 sync_records = PreferenceStore2.forSettings(IntentHelper.getApplication());
        Set<String> itemsLocal = sync_records.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        int result = 0;
        if (itemsFrontend != null) {
            itemsFrontend.removeAll(itemsLocal);
            result = itemsFrontend.size();
        }

        return result;
    }

    @Override
    public void setFlag(boolean value) {
        this.flags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    @Override
    public boolean containsItem(String item) {
        return PreferenceStore2.forSession(IntentHelper.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>()).contains(item);
    }

    /**
     * Reports true until setFlag has stored a value for the key.
     */
    @Override
    public boolean isEnabled() {
        return this.getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public String getStoredValue() {
        return PreferenceStore2.forSession(IntentHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * The current time comes from TimeProvider rather than the system clock and is stored as a
     * formatted string in the session store.
     */
    @Override
    public void saveTimestamp() {
        PreferenceStore2 sync_records = PreferenceStore2.forSession(IntentHelper.getApplication());
        String formattedDate = DateFormatter.format(new Date(TimeProvider.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS);
        sync_records.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), formattedDate);
        sync_records.apply();
    }

    /**
     * Read, add, write back: the item joins the existing session set rather than replacing it.
     */
    @Override
    public void addItem(String item) {
        PreferenceStore2 sync_records = PreferenceStore2.forSession(IntentHelper.getApplication());
        Set<String> itemsLocal = sync_records.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        itemsLocal.add(item);
        sync_records.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), itemsLocal);
        sync_records.apply();
    }

    public static class SingletonHolder {
        private static final StringSetFlagStore instance = new StringSetFlagStore();

        private SingletonHolder() {
        }

        public static StringSetFlagStore getInstance() {
            return instance;
        }
    }
}
