/*
 * Static checks used around opening media and live playback. One validates openMedia arguments,
 * one decides whether the runtime live info fits a live request, and one decides whether a running
 * download proxy should be updated with new video info. The live checks read the player context's
 * input and runtime params and treat the runtime net video info as live info. The proxy check
 * reads only runtime state plus per-stream config switches, and none of the methods keeps state.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;

public class TVKPlayerParamHelper {
    /**
     * 直播信息为空，或解析出来的直播信息的类型跟用户传进来的不一致，都算错误的直播信息
     */
    public static boolean isInvalidLiveInfo(TVKPlayerContext playerContext){
        TVKPlayerVideoInfo playerVideoInfo = playerContext.getInputParam().getPlayerVideoInfo();
        //app层传入直播信息
        if (playerVideoInfo != null && playerVideoInfo.isLivePlay()) {
            //封装出来的直播信息
            TVKLiveVideoInfo videoInfo = (TVKLiveVideoInfo) playerContext.getRuntimeParam().getNetVideoInfo();
            if (videoInfo == null || !(videoInfo instanceof TVKLiveVideoInfo)) {
                return true;
            }

            return false;
        }
        // Reached when the app's video info is null or not live, which also counts as invalid;
        // false comes back only when live play was requested and the runtime net info is non-null.
        return true;
    }
    /**
     * 判断是否要用新的数据更新TPDownlodProxy
     */
    public static boolean isSupportProxyUpdateTpVideoInfo(TVKPlayerRuntimeParam runtimeParam) {
        TVKLiveVideoInfo showVideoInfo = (TVKLiveVideoInfo) runtimeParam.getNetVideoInfo();
        // The proxy must be both in use and running, and this is checked before the stream type is
        // read. Past that, stream 1 uses the flv switch, 2 the hls switch and any other value the
        // general switch, e.g. an hls stream with a running proxy returns
        // enable_hls_proxy_update_vkey.
        if (!runtimeParam.getUsePorxy() || !runtimeParam.getProxyIsRuning()) {
            return false;
        } else if (showVideoInfo.getStream() == 1) {
            return TVKMediaPlayerConfig.PlayerConfig.enable_flv_proxy_update_vkey.getValue();
        } else if (showVideoInfo.getStream() == 2) {
            return TVKMediaPlayerConfig.PlayerConfig.enable_hls_proxy_update_vkey.getValue();
        } else {
            return TVKMediaPlayerConfig.PlayerConfig.enable_proxy_update_vkey.getValue();
        }
    }

    /**
     * openMedia方法的入参是否有效
     */
    public static boolean validParamsForOpenMedia(Context context, TVKUserInfo userInfo,
                                                  TVKPlayerVideoInfo playerVideoInfo, String filePath,
                                                  long startPositionMs, long durationMs) {
        // A null context or null video info fails at once, before any field is read.
        if (context == null) {
            return false;
        }
        if (playerVideoInfo == null) {
            return false;
        }
        final boolean vidEmpty = TextUtils.isEmpty(playerVideoInfo.getVid());
        // Play type 1 also requires a non-empty livepid extra request parameter; without it the
        // call fails even when a vid is set.
        if (playerVideoInfo.getPlayType() == 1 &&
                TextUtils.isEmpty(playerVideoInfo.getExtraRequestParamValue("livepid", ""))) {
            return false;
        }
        final boolean previdEmpty = TextUtils.isEmpty(playerVideoInfo
                .getConfigMapValue("vinfo_key_previd", ""));
        final boolean xmlEmpty = TextUtils.isEmpty(playerVideoInfo.getXml());
        // At least one of vid, the vinfo_key_previd config value or the xml must be non-empty,
        // e.g. an empty vid with xml set passes this step.
        if (vidEmpty && previdEmpty && xmlEmpty) {
            return false;
        }
        // Zero is accepted for both start position and duration; only negative values fail.
        return startPositionMs >= 0 && durationMs >= 0;
    }
}
