/*
 * A vod requester that gets video info by passing the player video info's XML to a vod info
 * provider. The constructor creates the provider on the given looper, binds it to the context and
 * registers the callback. requestNetVideoInfo starts a request and caches its parameters under the
 * returned id. The callback either hands success to the base class or, on failure, drops the
 * cached parameters and notifies the listener. cancelRequest cancels at the provider and drops the
 * cache entry, so a later failure callback for that id is ignored.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoProviderFactory;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;
import com.tencent.qqlive.tvkplayer.vinfo.api.VodVideoInfoProvider;
import com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoCallback;
import com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoListener;

public class TVKYspOfflineAssetDataParserRequester extends TVKBaseQQLiveVodAssetRequester {


    /**
     * One provider serves every request made through this instance.
     */
    public final VodVideoInfoProvider mDataParseGetter;

    // 数据解析请求的点播视频信息回调
    public final VodVideoInfoProvider.VodInfoCallback mVodDataParseGetterListener = new VodVideoInfoProvider.VodInfoCallback() {

        // Success is passed to the base class handler with the same request id; no cache lookup
        // happens here.
        @Override
        public void onSuccess(int requestId, @NonNull TVKVodVideoInfo vodVideoInfo) {
            onVodVideoInfoRespSuccess(requestId, vodVideoInfo);
        }

        @Override
        public void onFailure(int requestId, @NonNull CgiErrorInfo cgiErrorInfo) {
            // A missing parameter means the request was cancelled or already handled, so the
            // caller is not notified.
            InputRequestParam requestParam = getRequestParam(requestId);
            if (requestParam == null) {
                mLogger.warn("DataParser, onFailure, requestId=" + requestId + " getRequestParam=null, request may be cancelled");
                return;
            }
            // The entry is removed before preprocessing, so the id is cleared even when
            // preprocessing stops the notification.
            removeRequestParam(requestId);
            // When preprocessing returns false, the failure is not forwarded to the listener.
            if (!preprocessOnCGIFailure(requestId, cgiErrorInfo, null)) {
                return;
            }
            // 通知调用方视频信息获取失败
            mOnNetVideoInfoListener.onFailure(requestId, cgiErrorInfo, null);
        }
    };



    public TVKYspOfflineAssetDataParserRequester(@NonNull TVKPlayerContext playerContext,
                                          @Nullable Looper looper,
                                          @NonNull ITVKOnNetVideoInfoListener onVideoInfoListener) {
        super(playerContext, onVideoInfoListener);

        // The looper may be null, as the constructor allows.
        mDataParseGetter = VideoInfoProviderFactory.createVodInfoProviderForPlayer(looper);
        mDataParseGetter.setContext(playerContext.getTVKContext());
        mDataParseGetter.setCallback(mVodDataParseGetterListener);

    }

    @Override
    public int requestNetVideoInfo(@NonNull VideoInfoRequest request,
                                   @NonNull TVKVodInfoCallback videoInfoCallback,
                                   @NonNull TVKVodInfoListener videoInfoListener) {
        // Only play types 9 and 3 are accepted. Any other type, for example 2, returns -1 without
        // starting a request or caching anything.
        if (request.getPlayerVideoInfo().getPlayType() != 9 &&
                request.getPlayerVideoInfo().getPlayType() != 3) {
            return -1;
        }
        // The request's own videoInfoCallback is passed to the provider as well; the
        // provider-level callback was already set to mVodDataParseGetterListener.
        int requestId = mDataParseGetter.requestVideoInfo(request.getPlayerVideoInfo().getXml(), videoInfoCallback);

        // 缓存请求参数
        putRequestParam(requestId, new InputRequestParam(request, videoInfoCallback, videoInfoListener));

        return requestId;
    }



    @Override
    public void cancelRequest(int requestId) {
        // The provider is cancelled first and the cached parameters are then removed, so any late
        // onFailure finds null and returns early.
        mDataParseGetter.cancelRequest(requestId);
        removeRequestParam(requestId);
    }
}
