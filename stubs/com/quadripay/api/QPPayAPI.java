// Stand-in for the pay SDK: no payment service runs in this build, so every payment answers unpaid; only a test's own call may set another result.
package com.quadripay.api;

import android.app.Activity;

public class QPPayAPI {
    public static final int RESULT_NOT_PAID = -1;

    private static String appId;
    private static String userId;
    private static String env;
    private static QPResponseInfo testResult;

    public static void initialize(Activity activity, String appId, String userId, String env) {
        QPPayAPI.appId = appId;
        QPPayAPI.userId = userId;
        QPPayAPI.env = env;
    }

    /** For tests only: the result the next payments answer with (null: unpaid again). */
    public static synchronized void setTestResult(QPResponseInfo result) {
        testResult = result;
    }

    public static void pay(Activity activity, String payParams, IQPCallback callback, String type) {
        QPResponseInfo result;
        synchronized (QPPayAPI.class) {
            result = testResult;
        }
        if (result == null) {
            result = new QPResponseInfo();
            result.resultCode = RESULT_NOT_PAID;
            result.innerCode = String.valueOf(RESULT_NOT_PAID);
            result.resultMsg = "payment service not available: not paid";
            result.payMethod = type;
        }
        if (callback != null) {
            callback.qpPayCallback(result);
        }
    }
}
