// Stand-in for the Alipay SDK's statistics report: the payment service's server is not reachable here, so nothing is sent.
package com.alipay.sdk.app.statistic;

import android.content.Context;
import android.util.Log;

public class StatisticReporter {
    public static void report(Context context) {
        Log.i("AlipaySdk", "statistics not sent: no payment service in this build");
    }
}
