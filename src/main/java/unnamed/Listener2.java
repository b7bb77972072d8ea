package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Observer of the user load (UserManager.addUserObserver). */
public interface Listener2 {
    void onLoaded(UserInfo userInfo);

    void onFailed(String message);
}
