/*
 * Declares a video-info request that takes built parameters and a listener, returns an int, and
 * reports results through success or failure callbacks.
 */
package com.tencent.qqlive.offlinedownloader.vinfo;

public interface ITDVideoInfoRequest {
    interface IVideoInfoListener {
        void onSuccess(int responseId, TDVideoInfo videoInfo);
        void onFailure(int responseId, TDVInfoError error);
    }

    int request(TDVInfoRequestParams params, IVideoInfoListener listener);
}
