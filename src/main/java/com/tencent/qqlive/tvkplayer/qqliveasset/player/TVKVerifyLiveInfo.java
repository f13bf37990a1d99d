/*
 * Sends a background live-info request before playback and reports a failure to the player.
 * Nothing is done if the config switch is off or the video is not live. Each verifyLiveInfo call
 * first cancels any request still pending, then creates a requester bound to an inner listener and
 * keeps the returned request id. The listener compares incoming failures with that id, so only the
 * latest request reaches the player's onNetVideoInfoFailed; success is only logged.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKFeatureFactory;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKFeatureParamGroup;
import com.tencent.qqlive.tvkplayer.qqliveasset.requester.ITVKOnNetVideoInfoListener;
import com.tencent.qqlive.tvkplayer.qqliveasset.requester.ITVKQQLiveAssetRequester;
import com.tencent.qqlive.tvkplayer.qqliveasset.requester.TVKQQLiveRequesterFactory;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKFormatIDChooser;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;
import com.tencent.thumbplayer.api.asset.ITPMediaAsset;

/**
 * 用于播放前静默请求直播信息，请求失败时通知播放器
 */
public class TVKVerifyLiveInfo {
    public TVKPlayerContext mPlayerContext;
    public Context mContext;
    public final TVKLogger mLogger;
    public ITVKQQLiveAssetRequester mAssetRequester;
    /**
     * -1 means no request is pending. cancelAssetRequestIfExist resets the field to this value.
     */
    public int mAssetRequestId = -1;
    /**
     * Passed unchanged to the requester factory and may be null.
     */
    public Looper mWorkThreadLooper;

    /**
     * 构造函数
     * @param context: context实例
     * @param playerContext: TVKPlayerContext实例
     * @param workThreadLooper: 工作线程Looper实例
     */
    public TVKVerifyLiveInfo(@NonNull Context context, @NonNull TVKPlayerContext playerContext,
                             @Nullable Looper workThreadLooper) {
        mContext = context;
        mPlayerContext = playerContext;
        mLogger = new TagLogger(playerContext.getTVKContext(), "TVKVerifyLiveInfo");
        mWorkThreadLooper = workThreadLooper;
    }

    /**
     * 静默校验
     * @param userInfo 用户信息
     * @param videoInfo 播放视频信息
     */
    public void verifyLiveInfo(TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo) {
        if (!TVKMediaPlayerConfig.PlayerConfig.enable_verify_live_info.getValue()) {
            mLogger.debug("not enable_verify_live_info");
            return;
        }
        // Verification is only for live playback. A null videoInfo returns early, before any
        // existing request is cancelled.
        if ((videoInfo == null) || !videoInfo.isLivePlay()) {
            mLogger.debug("param not normal");
            return;
        }
        // Cancelling first keeps at most one request pending. It also lets the id check in
        // onFailure drop results from the replaced request.
        cancelAssetRequestIfExist();
        VerifyLiveInfoAssetRequesterListener assetRequesterListener = new VerifyLiveInfoAssetRequesterListener();
        mLogger.debug("createQQLiveRequester, start");
        // Each call builds a new requester with a new listener, replacing the previous
        // mAssetRequester.
        mAssetRequester = TVKQQLiveRequesterFactory.createYSPQQLiveRequester(mPlayerContext, mWorkThreadLooper,
                assetRequesterListener);
        mLogger.debug("createQQLiveRequester end");
        if (mAssetRequester == null) {
            mLogger.debug("mAssetRequester is null");
            return;
        }
        // 构造VideoInfoRequest请求参数
        VideoInfoRequest videoInfoRequest = new VideoInfoRequest.VideoInfoRequestBuilder(mContext, videoInfo, userInfo)
                .setUserAgent(mPlayerContext.getInputParam().getDefinition())
                .setRequestType(TVKFormatIDChooser.chooseFormatID(videoInfo))
                .setCookieString(mPlayerContext.getInputParam().getFlowId()).setVerifyLiveInfo(true).build();
        TVKFeatureParamGroup featureParamGroup = TVKFeatureFactory.createFeatureParamGroup(
                mPlayerContext.getInputParam(), mPlayerContext.getRuntimeParam());

        // The stored id is what onFailure compares against and what cancelAssetRequestIfExist
        // cancels.
        mAssetRequestId = mAssetRequester.requestNetVideoInfo(videoInfoRequest,
                mPlayerContext.getFeatureGroup(), featureParamGroup);
    }

    /**
     * 取消请求
     */
    public void cancelAssetRequestIfExist() {
        // Both checks are needed: a requester can exist with no pending request, for example after
        // a cancel has reset the id to -1.
        if ((mAssetRequester != null) && (mAssetRequestId != -1)) {
            mLogger.debug("cancel CGI request, requestId=" + mAssetRequestId);
            mAssetRequester.cancelRequest(mAssetRequestId);
            // Resetting the id makes a second cancel call do nothing.
            mAssetRequestId = -1;
        }
    }

    /**
     * Non-static, so it reads the outer mAssetRequestId when a callback arrives, not the value at
     * the time it was created.
     */
    public class VerifyLiveInfoAssetRequesterListener implements ITVKOnNetVideoInfoListener {

        private VerifyLiveInfoAssetRequesterListener() {
        }

        /**
         * A successful check changes nothing; only failures are passed on to the player.
         */
        @Override
        public void onSuccess(int requestId, @NonNull ITPMediaAsset asset, @NonNull TVKNetVideoInfo videoInfo) {
            mLogger.debug("verifyLiveInfo success");
        }

        @Override
        public void onFailure(int requestId, @NonNull CgiErrorInfo error, @Nullable TVKNetVideoInfo videoInfo) {
            // Drops stale failures. If request 5 was replaced by request 6, a late failure for 5
            // is ignored while 6 is pending.
            if (requestId != mAssetRequestId) {
                return;
            }
            mLogger.debug("verifyLiveInfo failure");
            // Forwards the CGI error to the player's asset listener, the only way this class
            // affects playback.
            mPlayerContext.getAssetPlayerListener().onNetVideoInfoFailed(error);
        }
    }
}
