/*
 * Receives the result of the channel request sent by the dialog. On success it passes the response
 * to the dialog, which posts its own UI rebuild to the handler. On failure it posts a
 * ShowEmptyRunnable that shows the dialog's error view.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelsWithProgramsResponse;
public class ChannelDataCallback extends BaseRequest.RequestCallback {
    
    public final TvChannelAndProgramDialog dialog;
    
    public ChannelDataCallback(TvChannelAndProgramDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int statusCode, RequestData request, ResponseData response) {
        ChannelsWithProgramsResponse responseData = (ChannelsWithProgramsResponse) response.getResult();
        // A null result is only logged, so the dialog keeps its current content and no error view
        // appears.
        if (responseData == null) {
            LogTools.logError("TvChannelAndProgramDialog", "ChannelsWithProgramsRequest programsResponse is null ");
            return;
        }
        dialog.initResponseData(responseData);
    }

    @Override
    public void onFailure(int errCode, RequestData request, ResponseData response, Throwable throwable) {
        super.onFailure(errCode, request, response, throwable);
        HandlerUtils.post(new ShowEmptyRunnable(ChannelDataCallback.this));
    }
}
