/*
 * Wraps one named SharedPreferences file with typed put and get helpers. Each put opens a fresh
 * editor, writes one key and calls commit, which writes to disk synchronously on the calling
 * thread; only remove returns commit's success flag. Each get returns a fixed default when the key
 * is missing (empty string, 0, 0L, 0.0F or false), except getBoolean, which takes the caller's
 * default. As in PendingHolder, every method wraps its body in a timing check that prints the
 * elapsed milliseconds only above a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    /**
     * Obtained once in the constructor; every method reads and writes this same file.
     */
    private SharedPreferences prefs;

    public PrefsStore(Context context, String str) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file; any PrefsStore built
        // with the same name shares the same data.
        this.prefs = context.getSharedPreferences(str, 0);
    }

    public void putString(String key, String value) {
                 long startedAt=System.currentTimeMillis();
         try {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putString(key, value);
            // commit blocks until the write finishes, and its boolean result is dropped here, so
            // the caller cannot learn whether the write succeeded.
            edit.commit();
            return;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  // The elapsed time includes the commit, so a slow disk write is what would push
                  // it over the limit.
                  if(finishedAt-startedAt>1703229235343L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public String getString(String key) {
        String string;
             long startedAt=System.currentTimeMillis();
         try {
            // A missing key yields an empty string rather than null, so a missing key and a stored
            // empty string look alike; a key stored with another type throws ClassCastException.
            string = this.prefs.getString(key, "");
            return string;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235343L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public void putInt(String str, int i) {
                 long startedAt=System.currentTimeMillis();
         try {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putInt(str, i);
            // Writing an int under a key that held another type replaces it, and later typed reads
            // must then use getInt.
            edit.commit();
            return;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235343L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public int getInt(String key) {
        int i;
             long startedAt=System.currentTimeMillis();
         try {
            // A missing key gives 0, the same as a stored 0; contains is the way to tell them
            // apart.
            i = this.prefs.getInt(key, 0);
            return i;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235343L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public void putLong(String key, long value) {
                 long startedAt=System.currentTimeMillis();
         try {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putLong(key, value);
            edit.commit();
            return;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235343L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public long getLong(String key) {
        long j;
             long startedAt=System.currentTimeMillis();
         try {
            // SharedPreferences keeps the type each value was written with, so reading a putInt
            // value through getLong throws ClassCastException rather than widening it.
            j = this.prefs.getLong(key, 0L);
            return j;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235343L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public void putFloat(String str, float f) {
                 long startedAt=System.currentTimeMillis();
         try {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putFloat(str, f);
            edit.commit();
            return;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235343L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public float getFloat(String key) {
        float f;
             long startedAt=System.currentTimeMillis();
         try {
            // A missing key gives 0.0F, which cannot be told apart from a stored zero without
            // contains.
            f = this.prefs.getFloat(key, 0.0F);
            return f;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235343L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public void putBoolean(String key, boolean z) {
                 long startedAt=System.currentTimeMillis();
         try {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putBoolean(key, z);
            edit.commit();
            return;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235343L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    /**
     * The caller picks the default returned for a missing key; getBooleanOrFalse is this method
     * with false.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        boolean z;
             long startedAt=System.currentTimeMillis();
         try {
            z = this.prefs.getBoolean(key, defaultValue);
            return z;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235343L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public boolean getBooleanOrFalse(String key) {
        boolean z;
             long startedAt=System.currentTimeMillis();
         try {
            z = this.prefs.getBoolean(key, false);
            return z;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235343L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public boolean remove(String key) {
        boolean commit;
             long startedAt=System.currentTimeMillis();
         try {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.remove(key);
            // Returns commit's result; removing a key that is absent still commits, and the result
            // normally reports true.
            commit = edit.commit();
            return commit;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235343L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public boolean contains(String key) {
        boolean contains;
             long startedAt=System.currentTimeMillis();
         try {
            // Checks only that the key is present, whatever type its value was stored with.
            contains = this.prefs.contains(key);
            return contains;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235343L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }
}
