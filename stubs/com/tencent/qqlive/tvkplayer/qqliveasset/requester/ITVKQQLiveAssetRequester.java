// Stand-in for ITVKQQLiveAssetRequester of the player SDK, which is not served: asks for a video's info.
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;
import com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoCallback;
import com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoListener;

public interface ITVKQQLiveAssetRequester {
    int requestNetVideoInfo(VideoInfoRequest request, TVKVodInfoCallback videoInfoCallback,
            TVKVodInfoListener videoInfoListener);

    void cancelRequest(int requestId);
}
