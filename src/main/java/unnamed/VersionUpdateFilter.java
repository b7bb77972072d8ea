/*
 * Decides whether an offered update should be shown. It compares the offered version with the
 * installed one, lets forced updates through, and filters out versions the user chose to ignore.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class VersionUpdateFilter extends ItemProcessor {

    /**
     * A missing package makes getPackageInfo throw, and process passes that exception on to its
     * caller.
     */
    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        final String packageName = context.getPackageName();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        return packageInfo.versionCode;
    }


    @Override
    public boolean process(UpdateInfo request) throws Exception {
        Context context = ActivityTracker.getInstance().getContext();
        int versionCode = getVersionCode(context);
        // Equal or older versions are rejected; for example, with 12 installed, an offer of 12
        // returns false and an offer of 13 continues.
        if (request.getVersionCode() <= versionCode) {
            return false;
        }
        // Forced updates skip the ignored list, so an ignored version still appears when forced.
        if (request.isForced()) {
            return true;
        }
        List<String> versions = UpdateVersionPrefs.getIgnoredVersions();
        // Ignored versions are stored as strings, so the code is compared in decimal string form.
        return !versions.contains(String.valueOf(request.getVersionCode()));
    }
}
