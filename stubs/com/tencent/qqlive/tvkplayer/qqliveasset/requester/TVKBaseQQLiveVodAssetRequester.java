// Stand-in for TVKBaseQQLiveVodAssetRequester of the player SDK, which is not served: keeps each pending request's
// parameters and reports results to the listener; no media asset is built (none is served).
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

import android.util.SparseArray;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo;

public abstract class TVKBaseQQLiveVodAssetRequester implements ITVKQQLiveAssetRequester {
    protected final TVKPlayerContext mPlayerContext;
    protected final TVKLogger mLogger;
    protected final ITVKOnNetVideoInfoListener mOnNetVideoInfoListener;
    private final SparseArray<InputRequestParam> mRequestParams = new SparseArray<>();

    public TVKBaseQQLiveVodAssetRequester(TVKPlayerContext playerContext, ITVKOnNetVideoInfoListener listener) {
        mPlayerContext = playerContext;
        mOnNetVideoInfoListener = listener;
        mLogger = new TagLogger(playerContext.getTVKContext(), getClass().getSimpleName());
    }

    protected synchronized InputRequestParam getRequestParam(int requestId) {
        return mRequestParams.get(requestId);
    }

    protected synchronized void putRequestParam(int requestId, InputRequestParam param) {
        mRequestParams.put(requestId, param);
    }

    protected synchronized void removeRequestParam(int requestId) {
        mRequestParams.remove(requestId);
    }

    protected boolean preprocessOnCGIFailure(int requestId, CgiErrorInfo errorInfo, TVKNetVideoInfo videoInfo) {
        return true;
    }

    protected void onVodVideoInfoRespSuccess(int requestId, TVKVodVideoInfo vodVideoInfo) {
        if (getRequestParam(requestId) == null) {
            mLogger.warn("onVodVideoInfoRespSuccess, requestId=" + requestId + " is not pending");
            return;
        }
        removeRequestParam(requestId);
        mOnNetVideoInfoListener.onSuccess(requestId, null, vodVideoInfo);
    }
}
