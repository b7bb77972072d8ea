package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.answer.util.UserGroupTestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The A/B check digit of the device id (TokenUtils, read by the user groups) and the sign-in streak reward (SignInChecker). */
@RunWith(RobolectricTestRunner.class)
public class DailyChecksTest {

    @Test
    public void checkDigitAndGroups() {
        // last hex character mod 8, plus 1; the token part: the last three hex characters / 41, plus 1
        assertEquals(8, TokenUtils.checkDigit("3f"));
        assertEquals(1, TokenUtils.checkDigit("38"));
        assertEquals(777, TokenUtils.checkDigit(""));
        assertEquals(68, TokenUtils.suffixValue("0abc"));
        // no device id before the consent flag: no digit, so the device is in no test group
        assertEquals(TokenUtils.INVALID_CODE, TokenUtils.currentCheckDigit());
        UserGroupTestManager.Companion.getInstance().setPrimaryGroupList("1,2,3,4,5,6,7,8");
        assertFalse(UserGroupTestManager.Companion.getInstance().isPrimaryGroupMatch());
    }

    @Test
    public void signInRewardNeedsAStreakAndItsRule() {
        // nothing stored on a fresh install: no reward
        assertFalse(SignInChecker.signIn(true));
        // type: condition on the streak day, times: on the same-type count (0: > 1, 1: == 1, 2: any)
        assertTrue(SignInChecker.isRewardEligible(0, 1, 3, 1));
        assertFalse(SignInChecker.isRewardEligible(0, 1, 1, 1));
        assertTrue(SignInChecker.isRewardEligible(1, 0, 1, 2));
        assertTrue(SignInChecker.isRewardEligible(2, 2, 0, 0));
        assertFalse(SignInChecker.isRewardEligible(3, 0, 5, 5));
    }
}
