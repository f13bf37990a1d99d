package com.tencent.videolite.android.business.framework.ui.dialog;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelsWithProgramsResponse;

import u.y.h0.a.c0.j.b.HttpCallbacks;
import u.y.h0.a.c0.j.b.HttpRequest;
import u.y.h0.a.c0.j.b.ChannelError;

/**
 * Holds the dialog directly and reports results back to it. Success hands the body to the dialog,
 * and failure shows the error view.
 */
public class ChannelDataCallback extends HttpCallbacks.HttpCallback {
    
    public final TvChannelAndProgramDialog dialog;
    
    public ChannelDataCallback(TvChannelAndProgramDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int statusCode, HttpRequest request, ChannelError response) {
        ChannelsWithProgramsResponse responseData = (ChannelsWithProgramsResponse) response.getBody();
        // A null body is only logged, so the error view is not shown in that case.
        if (responseData == null) {
            LogTools.logError("TvChannelAndProgramDialog", "ChannelsWithProgramsRequest programsResponse is null ");
            return;
        }
        dialog.initResponseData(responseData);
    }

    @Override
    public void onFailure(int errCode, HttpRequest request, ChannelError response, Throwable throwable) {
        super.onFailure(errCode, request, response, throwable);
        // Posted so the view change runs through the main-thread handler.
        HandlerUtils.post(new ShowEmptyRunnable(ChannelDataCallback.this));
    }
}
