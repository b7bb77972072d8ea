/*
 * Declares an ad module that can check an agreement through an asynchronous Boolean callback and
 * be attached to a Context.
 */
package unnamed;

import android.content.Context;

public interface AppConstants5 extends AdModule {

    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    void checkAgreement(SuccessCallback<Boolean> callback);

    void attach(Context context);
}
