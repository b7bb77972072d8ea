/*
 * Wraps an Android SharedPreferences file together with one editor that is reused for all writes.
 * Static factories open named files through open, which returns null for a null context or when
 * opening throws, and getInstance caches one such store with double-checked locking. Getters fall
 * back to the caller's default when there is no backing file; put calls only stage changes on the
 * shared editor until commit2 writes them synchronously or apply commits them on a ThreadUtil
 * thread. clearEverything wipes three stores, the MMKV data and WebView storage in one pass.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

public final class PreferenceStore2 {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built store to other
     * threads.
     */
    private static volatile PreferenceStore2 instance;
    private SharedPreferences preferences;
    /**
     * Created once in open and reused after each commit, so later puts accumulate on the same
     * editor until the next commit2 or apply.
     */
    private SharedPreferences.Editor editor;

    private PreferenceStore2() {
    }

    public static PreferenceStore2 forUserData(Context context) {
        return open(context, StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
    }

    public static PreferenceStore2 forSession(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Context must be non-null: the factories return null for a null context, and clear2 is called
     * directly on their results.
     */
    public static void clearEverything(Context context) {
        forSession(context).clear2();
        forSettings(context).clear2();
        forUserData(context).clear2();
        MmkvManager.getInstance().clearAll();
        clearWebStorage();
    }

    public static PreferenceStore2 forCache(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Editor.commit runs on a ThreadUtil thread so the caller doesn't wait for the disk write; the
     * commit's boolean result is discarded.
     */
    private static void commitAsync(final SharedPreferences.Editor editor) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    /**
     * The returned stores are discarded; the calls exist so that Android's getSharedPreferences
     * loads and caches these three files ahead of first use.
     */
    public static void preloadStores() {
        forUserData(IntentHelper.getApplication());
        forSession(IntentHelper.getApplication());
        forSettings(IntentHelper.getApplication());
    }

    public static PreferenceStore2 forSettings(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * The first successful call fixes the store, and later calls return it whatever context they
     * pass. If open returns null, instance stays null and the next call tries again.
     */
    public static PreferenceStore2 getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceStore2.class) {
                if (instance == null) {
                    instance = open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                }
            }
        }
        return instance;
    }

    public static PreferenceStore2 open(Context context, String str, int i) {
        PreferenceStore2 store;
        // A null context yields null instead of throwing, so callers of every factory must check
        // the result.
        if (context != null) {
            try {
                store = new PreferenceStore2();
                store.preferences = context.getSharedPreferences(str, i);
                store.editor = store.preferences.edit();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            store = null;
        }
        return store;
    }

    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * Uses the existing editor or creates one, then clears and commits synchronously; it does
     * nothing when there are no preferences either.
     */
    public void clear2() {
        if (editor != null) {
            editor.clear().commit();
        } else if (preferences != null) {
            editor = preferences.edit();
            editor.clear().commit();
        }
    }

    @SuppressLint({"CommitPrefEdits"})
    public void ensureEditor() {
        if (editor != null) {
            return;
        }
        if (preferences != null) {
            editor = preferences.edit();
        }
    }

    /**
     * Unlike the getters, this method, getAll, remove2 and unregisterListener dereference
     * preferences without a null check, so they need a store that open actually built.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public boolean getBoolean(String str, boolean z) {
        // Each getter returns the supplied default when preferences is null, so a store without a
        // backing file reads as all defaults.
        return preferences != null ? preferences.getBoolean(str, z) : z;
    }

    public int getInt(String str, int i) {
        return preferences != null ? preferences.getInt(str, i) : i;
    }

    public long getLong(String str, long j) {
        return preferences != null ? preferences.getLong(str, j) : j;
    }

    public float getFloat(String str, float f) {
        return preferences != null ? preferences.getFloat(str, f) : f;
    }

    public String getString(String str, String str2) {
        return preferences != null ? preferences.getString(str, str2) : str2;
    }

    public boolean contains(String str) {
        return (preferences == null || str == null) ? false : preferences.contains(str);
    }

    @TargetApi(11)
    public Set<String> getStringSet(String str, Set<String> set) {
        return preferences != null ? preferences.getStringSet(str, set) : set;
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    /**
     * Puts only stage the value; nothing is stored until commit2 or apply, and the value is
     * dropped without notice when editor is null.
     */
    public void putBoolean(String str, boolean z) {
        if (editor != null) {
            editor.putBoolean(str, z);
        }
    }

    public void putInt(String str, int i) {
        if (editor != null) {
            editor.putInt(str, i);
        }
    }

    public void putLong(String str, long j) {
        if (editor != null) {
            editor.putLong(str, j);
        }
    }

    public void putFloat(String str, float f) {
        if (editor != null) {
            editor.putFloat(str, f);
        }
    }

    public void putString(String str, String str2) {
        if (editor != null) {
            editor.putString(str, str2);
        }
    }

    @TargetApi(11)
    public void putStringSet(String str, Set<String> set) {
        if (editor != null) {
            editor.putStringSet(str, set);
        }
    }

    public void remove2(String str) {
        // Commits through a fresh editor at once, separate from the shared editor, whose staged
        // puts stay pending.
        preferences.edit().remove(str).commit();
    }

    public void apply() {
        if (editor != null) {
            // The write happens later on another thread, so this returns before the data reaches
            // disk.
            commitAsync(this.editor);
        }
    }

    public boolean commit2() {
        // Synchronous write; false when there is no editor or the commit fails.
        return editor != null && editor.commit();
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }
}
