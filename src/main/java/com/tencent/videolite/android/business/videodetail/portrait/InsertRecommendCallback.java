package com.tencent.videolite.android.business.videodetail.portrait;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
class InsertRecommendCallback extends BaseRequest.RequestCallback {
    private final PortraitFeedFragment fragment;
    private final VideoInfo currentVideoInfo;
    private final int currentPosition;

    InsertRecommendCallback(PortraitFeedFragment fragment, VideoInfo currentVideoInfo,
        final int currentPosition) {
        this.fragment = fragment;
        this.currentVideoInfo = currentVideoInfo;
        this.currentPosition = currentPosition;
    }

    @Override
    public void onSuccess(int requestId, RequestData request,
        final ResponseData channelError) {
        // This runs before every early return, so each success response resets the request id.
        fragment.resetRequestId();
        // Only requestId 0 continues. Any other id returns without touching the video's insert
        // state.
        if (requestId != 0) {
            return;
        }

        // A fragment without an activity drops the response.
        if (fragment.getActivity() == null) {
            return;
        }
        final FeedListResponse listResponse = (FeedListResponse) channelError.getResult();
        // A missing body or empty data list is logged and ignored, and nothing is delivered.
        if (listResponse == null || listResponse.data.isEmpty()) {
            LogTools.logInfo2("Portrait_PortraitFeedFragment", "requestInsertRecommend listResponse.data is null");
            return;
        }

        // Delivery is posted instead of called inline. Captured values are final so the anonymous
        // Runnable can use them.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                fragment.notifyDataToPortraitMainFragment(currentVideoInfo, currentPosition, listResponse);
            }
        });
    }

    @Override
    public void onFailure(int requestId, RequestData request,
        final ResponseData channelError, Throwable throwable) {
        fragment.resetRequestId();
        // 失败后不进行重试
        if (currentVideoInfo != null) {
            // A null video info skips the reset. Otherwise the video goes back to IDLE.
            currentVideoInfo.setInsertState(VideoInfo.PORTRAIT_INSERT_STATE.IDLE);
        }
        // The value logged as errorCode is the requestId.
        LogTools.logInfo2("Portrait_PortraitFeedFragment", "requestInsertRecommend response is Failure "
            + " errorCode： " + requestId);
    }
}
