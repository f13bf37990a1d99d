/*
 * Requests VOD playback information for offline download and passes the result on to a listener
 * supplied by the caller. setParameter must run first to store the guid, openId and access token,
 * otherwise getPlayInfo throws. getPlayInfo refreshes the PlayerContext and hands it to a new
 * VideoInfoRequester as its offline cache. It then builds the request and starts it with the
 * static feature group that all instances share. The requester's callback forwards success or
 * failure to the stored listener, and genMediaFileId derives a download file id from VOD info.
 */
package com.tencent.qqlive.tvkplayer.vinfo;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.ITVKOfflineUrlMgr;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.common.TVKTPDownloadParamDataBuilder;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKFeatureFactory;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKPlayerFeatureGroup;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequester;
import com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoProviderFactory;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;
import com.tencent.qqlive.tvkplayer.vinfo.api.feature.VodFeature;

import java.util.ArrayList;

public class OfflineUrlManager implements ITVKOfflineUrlMgr
{
    @NonNull
    public final PlayerContext  storage             = new PlayerContext(TVKCommParams.getApplicationContext());

    @NonNull
    public final TVKLogger logger              = new TagLogger(storage, "TVKOfflineUrlMgr");

    @NonNull
    public Context appContext;
    @Nullable
    public VideoInfoRequester.RequestParams        params;

    @NonNull
    public ITVKOfflineUrlListener listener;

    @NonNull
    public static TVKPlayerFeatureGroup featureGroup;

    /**
     * Reads the listener field when a result arrives, so each result goes to the listener set by
     * the most recent getPlayInfo call.
     */
    public VideoInfoRequester.VideoInfoCallback callback        = new VideoInfoRequester.VideoInfoCallback()
    {
        @Override
        public void onSuccess(int requestId, @NonNull TVKVodVideoInfo tvkVodVideoInfo)
        {
            listener.onSuccess(requestId, tvkVodVideoInfo);
        }

        @Override
        public void onFailure(int requestId, @NonNull CgiErrorInfo cgiErrorInfo)
        {
            listener.onFailure(requestId, cgiErrorInfo);
        }
    };

    /**
     * Runs once when the class loads, so every instance shares one feature group built from the
     * offline-download VOD feature list.
     */
    static
    {
        ArrayList<VodFeature> featureList = new ArrayList<>();

        featureList.addAll(TVKFeatureFactory.createVodFeatureListForOfflineDownload());

        featureGroup = new TVKPlayerFeatureGroup(featureList);
    }

    public OfflineUrlManager(@NonNull Context appContext)
    {
        this.appContext = appContext;
    }

    @Override
    public int getPlayInfo(@NonNull TVKUserInfo userInfo, @NonNull TVKPlayerVideoInfo videoInfo, @NonNull String vinfoPlatform, int getType,
                           @NonNull ITVKOfflineUrlListener listener)
    {
        // Stored before the checks below, so the listener is replaced even when they throw.
        this.listener = listener;

        // Null until setParameter has been called.
        if (params == null)
        {
            throw new IllegalArgumentException("Parameter is null!!!");
        }
        if (TextUtils.isEmpty(videoInfo.getVid()))
        {
            throw new IllegalArgumentException("vid is empty!!!");
        }

        // The same context is given to the requester below as its offline cache provider.
        storage.refresh();

        logger.debug("getPlayInfo vid:" + videoInfo.getVid());

        // 构造视频信息请求类
        VideoInfoRequester requester = VideoInfoProviderFactory.createVideoInfoRequester(null);
        // Whatever requestVodInfoWithParams returns goes straight back to the caller; the request
        // uses vinfoPlatform as its user agent and getType as its request type.
        requester.setOfflineCacheProvider(storage);

        // 构造请求实体
        VideoInfoRequest request = new VideoInfoRequest.VideoInfoRequestBuilder(appContext, videoInfo, userInfo).setUserAgent(vinfoPlatform)
                .setRequestType(getType)
                .setForceRefresh(CommonUtils.isForceRefresh())
                .build();

        // 设置回调
        requester.setCallback(callback);

        // 开启请求
        return requester.requestVodInfoWithParams(request, featureGroup, null, params);
    }

    @Override
    public void setParameter(String guid, String openId, String accessToken)
    {
        // Each call replaces the previous credentials for all later requests.
        params = new VideoInfoRequester.RequestParams(guid, openId, accessToken);
    }

    @Override
    public String genMediaFileId(TVKNetVideoInfo tvkNetVideoInfo, String defn)
    {
        // Only VOD info yields an id; any other subtype, or null, falls through to return null.
        if (tvkNetVideoInfo instanceof TVKVodVideoInfo)
        {
            return TVKTPDownloadParamDataBuilder.buildYSPFileIdForDLProxy((TVKVodVideoInfo) tvkNetVideoInfo, defn);
        }
        return null;
    }
}
