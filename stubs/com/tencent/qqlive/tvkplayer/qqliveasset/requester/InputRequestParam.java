// Stand-in for InputRequestParam of the player SDK, which is not served: what one video info request was made with.
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;
import com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoCallback;
import com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoListener;

public class InputRequestParam {
    public final VideoInfoRequest request;
    public final TVKVodInfoCallback videoInfoCallback;
    public final TVKVodInfoListener videoInfoListener;

    public InputRequestParam(VideoInfoRequest request, TVKVodInfoCallback videoInfoCallback,
            TVKVodInfoListener videoInfoListener) {
        this.request = request;
        this.videoInfoCallback = videoInfoCallback;
        this.videoInfoListener = videoInfoListener;
    }
}
