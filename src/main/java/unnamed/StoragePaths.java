package unnamed;

import android.os.Environment;

/**
 * Shared storage places that outlive a reinstall: the external storage root and its public Pictures folder.
 */
public class StoragePaths {
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath();
    public static final String PUBLIC_DIR = Environment.DIRECTORY_PICTURES;
}
