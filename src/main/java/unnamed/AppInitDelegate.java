/*
 * Implements ModuleHook with mostly fixed answers: getTimeValue and getExtraValue return -1,
 * checkUpdate always reports failure to its callback, and setApplication hands the application to
 * the superclass. getUserCity is the only lookup, asking the UserInfoProvider from
 * AdModuleRegistry for the current city. Every method measures the time from its own entry and
 * prints it with a decoded string only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AppInitDelegate extends BaseAppContext implements ModuleHook {

    @Override
    public int getTimeValue(Context context) {
        long startTime = System.currentTimeMillis();
        int priority = -1;
        // Elapsed milliseconds since entry; it is printed only when it is above the fixed
        // threshold on the next line.
        long thin = System.currentTimeMillis() - startTime;
        if (thin > 1703229235057L) {
            System.out.println(thin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Still -1, because nothing between its declaration and here assigns priority.
        return priority;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        long thin = System.currentTimeMillis() - startTime;
        if (thin > 1703229235057L) {
            System.out.println(thin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserCity() {
        long startTime = System.currentTimeMillis();
        // The provider is looked up by class on every call rather than cached.
        UserInfoProvider provider = AdModuleRegistry.getInstance(UserInfoProvider.class);
        UserInfo userInfo = provider.getUserInfo();
        // Without user info the method falls through to return null, so callers must accept a null
        // city.
        if (userInfo != null) {
            String city = userInfo.getCurrentCity();
            long thin = System.currentTimeMillis() - startTime;
            if (thin > 1703229235057L) {
                System.out.println(thin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return city;
        }
        long thin = System.currentTimeMillis() - startTime;
        if (thin > 1703229235057L) {
            System.out.println(thin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getExtraValue(Context context) {
        long startTime = System.currentTimeMillis();
        long thin = System.currentTimeMillis() - startTime;
        if (thin > 1703229235057L) {
            System.out.println(thin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed result, the same -1 that getTimeValue returns.
        return -1;
    }

    @Override
    public void checkUpdate(Context context, BidCallback<Boolean> bidCallback) {
        long startTime = System.currentTimeMillis();
        // A null callback is tolerated; otherwise only onFailure is ever called, so the update
        // check never succeeds.
        if (bidCallback != null) {
            bidCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long thin = System.currentTimeMillis() - startTime;
        if (thin > 1703229235057L) {
            System.out.println(thin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
