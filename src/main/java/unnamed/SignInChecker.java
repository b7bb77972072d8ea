/*
 * Decides whether this device qualifies for a sign-in reward, using streak counters and a JSON
 * rule list kept in a session preference store. signIn reads the stored values and picks the rule
 * whose tag equals the last character of the device identifier. It then measures the days since
 * the stored start date. For a login it updates and commits the counters, and it finally hands the
 * rule's type and times to isRewardEligible. A missing value, an unmatched rule, a date failure or
 * an exception gives false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SignInChecker {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Returns true only when every stored value is present, a rule matches this device and
     * isRewardEligible accepts the counters. With isLogin false it checks the stored counters
     * without writing them.
     */
    public static boolean signIn(boolean isLogin) {
        // Every read, write and commit in this method goes through this one store, obtained from
        // the application context.
        PreferenceStore2 preferenceStore = PreferenceStore2.forSession(IntentHelper.getApplication());
        int streakDay = preferenceStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int sameTypeStreakCount = preferenceStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String streakStartDate = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String scoreArrayJson = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String debugBaseInfo3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                streakDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                sameTypeStreakCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                streakStartDate;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String debugBaseInfo5 = StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                scoreArrayJson;

        // -1 and the empty string are the read defaults, so any of them means the value was never
        // stored, and the method returns false without writing anything.
        if (TextUtils.isEmpty(streakStartDate) || streakDay == -1 || sameTypeStreakCount == -1 ||
                TextUtils.isEmpty(scoreArrayJson)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        try {
            // fastjson maps each array element to a StreakRecord. Malformed JSON throws and lands
            // in the catch below, which also ends in false.
            List<StreakRecord> rewardConfigItemList = JSON.parseArray(scoreArrayJson, StreakRecord.class);
            if (rewardConfigItemList == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            String deviceId = DeviceInfoHelper3.getDeviceIdentifier(IntentHelper.getApplication());
            if (TextUtils.isEmpty(deviceId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // The identifier is known to be non-empty here, so taking its last character cannot
            // fail. That single character is compared with each record's tag string.
            String deviceIdLastChar = deviceId.substring(deviceId.length() - 1);
            Integer type = null;
            Integer times = null;
            Iterator<StreakRecord> iterator = rewardConfigItemList.iterator();
            while (iterator.hasNext()) {
                StreakRecord rewardConfigItem = iterator.next();
                // The first record whose tag equals the character wins, and any later record with
                // the same tag is ignored.
                if (deviceIdLastChar.equals(rewardConfigItem.tag)) {
                    type = rewardConfigItem.rewardType;
                    times = rewardConfigItem.count;

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String debugBaseInfo10 = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            rewardConfigItem.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            type + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            times;
                    break;
                }
            }
            // Either no record matched or the matched record lacked a field. Both give false, and
            // this check also keeps the later unboxing into int parameters from failing.
            if (type == null || times == null) {
                return false;
            }
            String currentDate = DateFormatter.format(new Date());
            int streakDays = DateFormatter.daysBetween(currentDate, streakStartDate);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String debugBaseInfo11 = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    currentDate + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    streakStartDate + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + streakDays;
            // A result of -1 is treated as a failed date calculation and rejected before any
            // counter is written.
            if (streakDays == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            if (isLogin) {
                // The pre-increment compares against the gap plus one, and that incremented value
                // is also what gets stored below. Example: a stored streakDay of 3 and a gap of 2
                // gives 3 == 3, so the count goes from 1 to 2. A gap of 4 gives 5, which differs,
                // so streakDay becomes 5 and the count restarts at 1.
                if (streakDay == ++streakDays) {
                    sameTypeStreakCount++;
                } else {
                    preferenceStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), streakDays);
                    streakDay = streakDays;
                    sameTypeStreakCount = 1;
                }
                // The count is written in both branches, and commit2 persists the puts before the
                // eligibility check, so the next call reads the updated values.
                preferenceStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), sameTypeStreakCount);
                preferenceStore.commit2();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String debugBaseInfo12 = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        sameTypeStreakCount + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + streakDay;
            }

            // When isLogin is false, this passes the values read from the store unchanged.
            boolean isRewarded = isRewardEligible(type, times, streakDay, sameTypeStreakCount);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String debugBaseInfo12 = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    isRewarded;
            return isRewarded;
        } catch (Exception e) {
            // Parse errors and any other runtime failure are only printed, and control falls
            // through to return false.
            e.printStackTrace();
        }
        return false;
    }

    // type picks the condition on streakDay and times the one on sameTypeStreakCount:
    // 0 means "> 1", 1 means "== 1", 2 means "any value"
    public static boolean isRewardEligible(int type, int times, int streakDay, int sameTypeStreakCount) {
        // Each of the nine type/times pairs from 0 to 2 has its own branch. The branches never
        // overlap, so their order does not change the result.
        if (type == 0 && times == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return streakDay > 1 && sameTypeStreakCount > 1;
        }
        // Example: type 0, times 1, streakDay 5 and sameTypeStreakCount 1 return true here,
        // because 5 > 1 and the count is exactly 1.
        if (type == 0 && times == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return streakDay > 1 && sameTypeStreakCount == 1;
        }
        if (type == 0 && times == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return streakDay > 1;
        }
        if (type == 1 && times == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return streakDay == 1 && sameTypeStreakCount > 1;
        }
        if (type == 1 && times == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return streakDay == 1 && sameTypeStreakCount == 1;
        }
        if (type == 1 && times == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return streakDay == 1;
        }
        if (type == 2 && times == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return sameTypeStreakCount > 1;
        }
        if (type == 2 && times == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return sameTypeStreakCount == 1;
        }
        // Both conditions are "any value", so both counters are ignored and a matched device
        // always qualifies.
        if (type == 2 && times == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        // A type or times outside 0 to 2, such as 3 or -1, matches no branch and is never
        // eligible.
        return false;
    }
}
