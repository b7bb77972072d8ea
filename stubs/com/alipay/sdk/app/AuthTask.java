// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), which no registry serves.
// No Alipay app here: authV2 answers "6001" (cancelled by the user); only a test's own call to
// PayTask.setNextResult gives another answer (used once).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.takeResult("auth cancelled");
    }
}
