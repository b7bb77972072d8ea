/*
 * Three independent static checks built from app-wide build and channel settings: whether the
 * build type is outside an exclusion list, whether the app counts as running in the China region,
 * and a fixed list of package names. isChinaRegion first asks the component manager's app provider
 * for a boot override, and only when that override is null does it match the install channel
 * against fixed decoded values. The methods share no state, and each call computes its result
 * afresh.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdRegionUtils {

    /**
     * Check that the current channel is not in the excluded list
     */
    public static boolean isAllowedChannel() {
        String channel = AdConfig5.buildType;
        // Matching is exact and case-sensitive, and the first match returns false at once, so
        // later entries are not checked.
        for (String excludedChannel : Arrays.asList(new String[]{})) {
            if (channel.equals(excludedChannel)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reached only when no excluded entry matched, so the channel counts as allowed.
        return true;
    }

    /**
     * Uses the boot override if set, else compares the app's channel with fixed values
     */
    public static boolean isChinaRegion() {
        Boolean isForeignBoot = ComponentManager.Companion.getInstance().getAppProvider().isForeignBoot();
        // A non-null override decides alone: true gives false, false gives true, and the channel
        // checks below are skipped.
        if (isForeignBoot != null) return !isForeignBoot;
        // Each comparison below calls equals on the decoded value, so a null channel gives false
        // rather than throwing.
        String channel = ChannelUtils.getChannel(IntentHelper.getApplication());
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    /**
     * Returns a fixed list of package names
     */
    public static List<String> getPackageList() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls.
        List<String> list = new ArrayList<>();
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }
}
