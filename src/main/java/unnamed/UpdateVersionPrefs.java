/*
 * Remembers which update versions the user chose to ignore, in a private SharedPreferences file
 * opened through ActivityTracker's context. The versions are stored as one string in List.toString
 * form and parsed back into a list on every read.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateVersionPrefs {
    private static final String PREFERENCE_NAME = "update_preference";

    private static SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE. The name is written as a literal, with the same value as
        // PREFERENCE_NAME.
        return ActivityTracker.getInstance().getContext().getSharedPreferences("update_preference", 0);
    }

    // 忽略的版本号以 List.toString() 的形式保存，读取时还原为列表
    public static List<String> getIgnoredVersions() {
        String ignoreVersions = getPreferences().getString("ignoreVersions", "");
        if (TextUtils.isEmpty(ignoreVersions)) {
            return new ArrayList<>();
        }
        ignoreVersions = ignoreVersions.replace("[", "").replace("]", "");
        // Splitting on commas with any surrounding whitespace undoes toString's ", " separator.
        // For example, "[3, 5]" becomes "3, 5" and then the list ["3", "5"].
        String[] arr = ignoreVersions.split("\\s*,\\s*");
        return new ArrayList<>(Arrays.asList(arr));
    }

    public static void addIgnoredVersion(int updateVersion) {
        List<String> sst = getIgnoredVersions();
        // A version already in the list is skipped, so adding 5 twice stores "[5]" once. A new
        // version rewrites the whole string, saved asynchronously through apply.
        if (!sst.contains(String.valueOf(updateVersion))) {
            sst.add(String.valueOf(updateVersion));
            getPreferences().edit().putString("ignoreVersions", sst.toString()).apply();
        }
    }
}
