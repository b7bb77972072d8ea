package unnamed;

/**
 * One item of the sign-in reward config (SignInChecker): the device-id last character it applies to,
 * the condition on the streak day (rewardType) and the one on the same-type streak count (count).
 */
public class StreakRecord {
    public String tag;
    public Integer rewardType;
    public Integer count;
}
