/*
 * Handles the reply to the post-state query sent by PostStatePoller. A successful
 * GetPostInfoResponse with errCode 0 is handed to the poller's UploadMediaManager, which compares
 * it with the post states it is tracking. Failures are only logged, so the next poll tick simply
 * asks again.
 */
package app.circle.popup;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.GetPostInfoResponse;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class PostInfoCallback extends BaseRequest.RequestCallback {
    public final PostStatePoller poller;

    public PostInfoCallback(PostStatePoller poller) {
        this.poller = poller;
    }

    @Override
    public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
        super.onSuccess(statusCode, requestData, responseData);
        // Checks for null and for the response type before casting, so an empty or unexpected
        // payload is ignored instead of throwing.
        if (responseData != null && responseData.getResult() instanceof GetPostInfoResponse) {
            GetPostInfoResponse response = (GetPostInfoResponse) responseData.getResult();
            if (response.errCode == 0) {
                poller.manager.handlePostStates(response);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable tr) {
        LogTools.logVerbose2(UploadMediaManager.TAG, "GetPostInfoRequest: onFailure");
    }
}
