/*
 * Builds the HTTP header map for YSP live requests by merging user CDN headers with headers
 * carried in the live video info.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKYSPLiveVideoInfo;

import java.util.HashMap;
import java.util.Map;

public class TVKYSPLiveRequesterHelper {

    /**
     * Null input, user info or header maps are skipped, so the result is an empty map, never null.
     * Video info headers are put second and win on a key clash: if both sources set key X, the
     * result holds the video info's value.
     */
    public static Map<String, String> buildYSPLiveHttpHeader (TVKPlayerInputParam inputParam, TVKYSPLiveVideoInfo videoInfo) {
        Map<String, String> needHttpHeader = new HashMap<>();
        if (inputParam != null && inputParam.getUserInfo() != null && inputParam.getUserInfo().getCdnHttpHeader() != null) {
            needHttpHeader.putAll(inputParam.getUserInfo().getCdnHttpHeader());
        }
        if (videoInfo != null && videoInfo.getHttpHeader() != null) {
            needHttpHeader.putAll(videoInfo.getHttpHeader());
        }
        return needHttpHeader;
    }
}
