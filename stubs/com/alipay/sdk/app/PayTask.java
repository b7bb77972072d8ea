// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves.
// No Alipay app or server here: payV2 answers "6001" (cancelled by the user), so an order stays
// unpaid; only a test's own call to setNextResult gives another answer (used once).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    public static void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    static Map<String, String> takeResult(String memo) {
        Map<String, String> result = nextResult;
        nextResult = null;
        if (result == null) {
            result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("memo", memo);
            result.put("result", "");
        }
        return result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return takeResult("pay cancelled");
    }
}
