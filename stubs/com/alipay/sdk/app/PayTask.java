// Stand-in for the Alipay SDK PayTask (a billing service, so no payment is made): payV2 ALWAYS
// answers unpaid (resultStatus "6001", memo "用户取消"). The one exception: test code only may set
// PayTask.paidForTests = true to get "9000" (paid). Main code must never set it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTests ? "9000" : "6001");
        result.put("memo", paidForTests ? "" : "用户取消");
        result.put("result", "");
        return result;
    }
}
