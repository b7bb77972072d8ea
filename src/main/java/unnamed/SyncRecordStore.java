package unnamed;

import java.util.Set;

/** The synced-records store that StringSetFlagStore implements: stored item sets, a flag and the last sync time. */
public interface SyncRecordStore {

    void putStringSet(Set<String> result);

    int countNotInStore(Set<String> items);

    void setFlag(boolean value);

    boolean containsItem(String item);

    boolean isEnabled();

    String getStoredValue();

    void saveTimestamp();

    void addItem(String item);
}
