/*
 * Network callback built with a reporter: it logs a non-null response at debug level under the
 * AttaReport tag and does nothing on failure.
 */
package com.tencent.tvkbeacon.report;

import com.tencent.tvkbeacon.base.net.BResponse;
import com.tencent.tvkbeacon.base.net.NetException;
import com.tencent.tvkbeacon.base.net.call.Callback;
import com.tencent.tvkbeacon.base.util.BeaconLogger;

public class OverseaReportCallback implements Callback<BResponse> {
    public final BaseReporter reporter;


    public OverseaReportCallback(BaseReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onResponse(final BResponse response) {
        // A null response is skipped, so toString is never called on null.
        if (response != null) {
            BeaconLogger.debug("AttaReport", "oversea net ret: " + response.toString(), new Object[0]);
        }
    }

    @Override
    public void onFailure(NetException exception) {
    }
}
