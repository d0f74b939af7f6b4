// Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK (not served by any registry); a billing
// service is not rebuilt: every payment answers unpaid (resultStatus "6001", the user left the
// payment). Only a test's own call to setResultStatusForTests may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String resultStatusForTests;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that payV2 answers from now on; null goes back to unpaid. */
    public static void setResultStatusForTests(String resultStatus) {
        resultStatusForTests = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = resultStatusForTests == null ? "6001" : resultStatusForTests;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "Payment not made: no payment service here" : "");
        return result;
    }
}
