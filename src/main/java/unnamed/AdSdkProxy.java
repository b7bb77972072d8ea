/*
 * Forwards agreement checks and context attachment to a DailyFlagCache that is created when the
 * application is set, and times each forwarded call. setApplication must run before checkAgreement
 * or attach, because delegate stays null until then.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AdSdkProxy extends BaseAppContext implements AppConstants5 {

    private DailyFlagCache delegate;

    @Override
    public void checkAgreement(SuccessCallback<Boolean> callback) {
	    long startTime = System.currentTimeMillis();
	    // The result reaches the caller only through the callback handed to the cache, since this
	    // method returns nothing itself.
	    delegate.fetch(callback);
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229235528L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
    }

    @Override
    public void setApplication(Application application) {
	    long startTime = System.currentTimeMillis();
        super.setApplication(application);
        // Each call replaces the cache, so any state an earlier instance held is dropped.
        delegate = new DailyFlagCache();
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229235528L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
    }


    @Override
    public void attach(Context context) {
	    long startTime = System.currentTimeMillis();
	    delegate.reset(context);
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229235528L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
    }
}
