// Stand-in for the Alipay SDK (its payment service cannot be reached here): a payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an Alipay order string. With no payment service every payment ends unpaid (resultStatus
 * "6001", cancelled) unless a test's own call to {@link #answerNextPaid()} lets the next one succeed
 * ("9000").
 */
public class PayTask {
    private static volatile boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** The next payV2 call answers paid; every later one answers unpaid again. */
    public static void answerNextPaid() {
        nextPaid = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = nextPaid;
            nextPaid = false;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "支付服务不可用");
        result.put("result", "");
        return result;
    }
}
