/*
 * Callback that carries everything needed to send an error report again: on success it logs the
 * response at debug level, and on failure it hands the same reporter, product id, error code and
 * throwable to BaseReporter.retryReport.
 */
package com.tencent.tvkbeacon.report;

import com.tencent.tvkbeacon.base.net.BResponse;
import com.tencent.tvkbeacon.base.net.NetException;
import com.tencent.tvkbeacon.base.net.call.Callback;
import com.tencent.tvkbeacon.base.util.BeaconLogger;

public class ReportRetryCallback implements Callback<BResponse> {
    public final String errorCode;
    public final String productId;
    public final BaseReporter reporter;
    public final Throwable throwable;

    public ReportRetryCallback(BaseReporter reporter, String productId, String errorCode, Throwable throwable) {
        this.reporter = reporter;
        this.productId = productId;
        this.errorCode = errorCode;
        this.throwable = throwable;
    }

    @Override
    public void onResponse(final BResponse response) {
        BeaconLogger.debug("AttaReport", "net ret: " + response.toString(), new Object[0]);
    }

    @Override
    public void onFailure(NetException exception) {
        // The NetException itself is not passed on; the retry uses only the values captured at
        // construction.
        BaseReporter.retryReport(reporter, productId, errorCode, throwable);
    }
}
