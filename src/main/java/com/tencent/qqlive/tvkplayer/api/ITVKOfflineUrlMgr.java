/*
 * Declares an offline play-info lookup: getPlayInfo returns an int request id and later reports
 * that same id through the listener's onSuccess or onFailure; genMediaFileId and setParameter are
 * separate helpers.
 */
package com.tencent.qqlive.tvkplayer.api;

import androidx.annotation.NonNull;

public interface ITVKOfflineUrlMgr {
    int getPlayInfo(@NonNull TVKUserInfo userInfo, @NonNull TVKPlayerVideoInfo playerVideoInfo, @NonNull String definition, int offlineApiPlayType, @NonNull ITVKOfflineUrlListener listener);

    interface ITVKOfflineUrlListener {
        void onSuccess(int requestId, TVKNetVideoInfo playerVideoInfo);

        void onFailure(int requestId, @NonNull ITVKCGIErrorInfo errorInfo);
    }

    String genMediaFileId(TVKNetVideoInfo netVideoInfo, String fileType);

    void setParameter(String config, String value, String vid);
}
