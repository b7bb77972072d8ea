/*
 * Wraps each user-related call in a wall-clock timer: every public method reads the time, makes
 * exactly one call on the shared UserManager field, reads the time again, and prints the elapsed
 * milliseconds with a decoded suffix only when that duration exceeds a fixed constant. Return
 * values come back unchanged, so the timing never alters results. Several methods forward to
 * differently named repository methods, so callers of this interface reach, for example, binding
 * flags and the signed request path. setApplication must run before anything else, because it
 * alone creates the repository.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * {@link UserInfoProvider} on top of {@link BaseAppContext} that forwards every call
 * to a {@link UserManager} created in {@link #setApplication(Application)}.
 */
public class TimedUserService extends BaseAppContext implements UserInfoProvider {

    /**
     * Assigned only in setApplication; until then it is null, so any other method called earlier
     * would fail on the dereference.
     */
    private UserManager repository;

    @Override
    public void setUserId(String userId) {
        // t1 and t2 enclose only the delegated call, so t is that call's duration in milliseconds.
        long t1 = System.currentTimeMillis();
        // The user ID goes to the Ali account binding method and is not stored in this class.
        repository.bindAliAccount(userId);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        // Prints only when the duration exceeds this fixed constant; otherwise the method returns
        // with no further side effect. The same check is repeated in every method below.
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        // Both listeners are passed to the repository as given; this method adds nothing to their
        // callbacks.
        repository.loadUserInfo(listener, errorListener);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long t1 = System.currentTimeMillis();
        UserInfo userInfo = repository.getUserInfo();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public boolean isLoggedIn() {
        long t1 = System.currentTimeMillis();
        // Logged-in state is reported as the repository's Weixin binding flag.
        boolean bindWeixin = repository.isBindWeixin();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindWeixin;
    }

    @Override
    public void registerListener(Listener2 listener) {
        long t1 = System.currentTimeMillis();
        // Observer registration is delegated entirely; this class keeps no listener list of its
        // own.
        repository.addUserObserver(listener);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getInstallTime() {
        long t1 = System.currentTimeMillis();
        // Install time is read from the repository's getUpdateTime.
        long updateTime = repository.getUpdateTime();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    @Override
    public void requestJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        // requestJson delegates to repository.sendRequest, while this class's own sendRequest
        // delegates to sendSignedRequest instead; keep the two apart when editing.
        repository.sendRequest(url, listener, errorListener);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void retryLoad() {
        long t1 = System.currentTimeMillis();
        repository.retryLoad();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long t1 = System.currentTimeMillis();
        // Base-class setup runs first, then a new UserManager is built from the same Application;
        // calling this again replaces the previous repository.
        super.setApplication(application);
        this.repository = new UserManager(application);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        // Goes to the signed variant, unlike requestJson above.
        repository.sendSignedRequest(url, listener, errorListener);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loginWithWeixin(String oauthId, String provider, String unionId, String appId) {
        long t1 = System.currentTimeMillis();
        // All four identifiers are passed through in the same order.
        repository.loginWithWeixin(oauthId, provider, unionId, appId);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUpdateTime(long updateTime) {
        long t1 = System.currentTimeMillis();
        repository.setUpdateTime(updateTime);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBindAli() {
        long t1 = System.currentTimeMillis();
        // Returned unchanged; the timing check cannot alter the flag.
        boolean bindAli = repository.isBindAli();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindAli;
    }

    @Override
    public void login(Settings2 settings, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        // Settings2 is handed over as is, and the outcome reaches listener or errorListener only
        // through the repository.
        repository.login(settings, listener, errorListener);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getRegisterTimestamp() {
        long t1 = System.currentTimeMillis();
        // The registration timestamp is the repository's ctime value, returned unchanged.
        long ctime = repository.getCtime();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1703229235057L){
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }
}
