/*
 * Plain stand-in for Alipay's PayTask; the Alipay service is not rebuilt. No payment is made:
 * payV2 answers unpaid, the way Alipay answers a user who cancelled (resultStatus "6001"). Only a
 * test's own call to setAnswer makes it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> answer;

    /**
     * The activity is ignored here. Alipay's PayTask pays through it.
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests: the result map every payV2 gives from now on; null goes back to unpaid.
     */
    public static void setAnswer(Map<String, String> result) {
        answer = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> given = answer;
        Map<String, String> result = new HashMap<>();
        if (given != null) {
            result.putAll(given);
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "Alipay is not available here; nothing was paid");
        }
        return result;
    }
}
