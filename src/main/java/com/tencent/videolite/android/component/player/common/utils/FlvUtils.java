/*
 * Decides whether a live FLV player should be refreshed, either when the app comes back to the
 * front or when the network changes. Both decisions combine three checks: a value from the remote
 * flv_config entry, whether the player context describes a live stream of FLV media type, and
 * whether the player is in a playing state. The config is fetched and parsed on every call, so no
 * state is kept between calls. All methods are static; the constructor only runs the redirector
 * check.
 */
package com.tencent.videolite.android.component.player.common.utils;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.bean.FlvConfigBean;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import lib.app.core.common.config.remote.store.ConfigStore;
import lib.app.core.common.config.remote.store.ConfigValues;
import lib.app.core.common.json.JsonParser;

/**
 * title:
 * <p>
 */
public class FlvUtils {

    public static final String TAG = "FlvUtils";

    /**
     * 根据后台配置参数判断是否还可以刷新
     * @param backGroundTime 后台时间
     * @return 是否可以刷新
     */
    public static boolean canRefresh(long backGroundTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8334, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, new Object[]{Long.valueOf(backGroundTime)});
        }
        // The third argument is the JSON fallback handed to ConfigStore; an empty or null result
        // still ends the check with false, so no refresh happens without config.
        String configStr =
                ConfigStore.getConfig("flv_config", "android", "{ \"network_status_change_enable\": 1, \"app_background_time\": 1}");
        if (TextUtils.isEmpty(configStr)) {
            return false;
        }
        FlvConfigBean bean = JsonParser.parse(configStr, FlvConfigBean.class, "{ \"network_status_change_enable\": 1, \"app_background_time\": 1}");
        // If parsing yields no bean, the method answers false rather than assuming a threshold.
        if (bean == null) {
            return false;
        }
        // tm is true while a refresh is not due: the threshold is zero or negative, or the
        // background time has not passed it. With app_background_time 1, backGroundTime 5 gives tm
        // false and the method returns true. backGroundTime 1 gives tm true and returns false. A
        // threshold of 0 returns false for any time.
        boolean tm = bean.getApp_background_time() <= 0 || backGroundTime <= bean.getApp_background_time();
        return !tm;
    }

    /**
     * 根据后台配置参数判断是否还可以刷新
     * @return 是否可以刷新
     */
    public static boolean canRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8334, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4);
        }
        String configStr =
                ConfigStore.getConfig("flv_config", "android", "{ \"network_status_change_enable\": 1, \"app_background_time\": 1}");
        if (TextUtils.isEmpty(configStr)) {
            return false;
        }
        FlvConfigBean bean = JsonParser.parse(configStr, FlvConfigBean.class, "{ \"network_status_change_enable\": 1, \"app_background_time\": 1}");
        if (bean == null) {
            return false;
        }
        // Only the exact ENABLED value turns network-driven refresh on; any other value of
        // network_status_change_enable gives false.
        return bean.getNetwork_status_change_enable() == ConfigValues.ENABLED.intValue();
    }

    /**
     * 是否是flv直播两个条件
     * 1：isLive
     * 2：isFlvMediaType
     *
     * @param playerContext 播放器上下文
     * @return 是否是flv直播
     */
    public static boolean isFlvLiveType(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8334, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, playerContext);
        }
        boolean isLiveType = false;
        boolean isFlvMediaType = false;
        // All three values must be non-null before either flag is read; otherwise both stay false
        // and the result is false. A live stream that is not FLV, or FLV media that is not live,
        // also gives false.
        if (playerContext != null && playerContext.getVideoInfo() != null && playerContext.getCoreNetVideoInfoWrapper() != null) {
            isLiveType = playerContext.getVideoInfo().isLive();
            isFlvMediaType = playerContext.getCoreNetVideoInfoWrapper().isFlvMediaType();
            LogTools.logInfo2(TAG, "onSwitchFront: isLiveType = " + isLiveType + ", isFlvMediaType = " + isFlvMediaType);
        }
        return isLiveType && isFlvMediaType;
    }

    public static boolean isPlayingState(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8334, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, playerContext);
        }
        // A null context counts as not playing; otherwise the state is judged by
        // PlayerState.isPlayingState.
        return playerContext != null ? PlayerState.isPlayingState(playerContext.getPlayerInfo().getState()) : false;
    }

    public static boolean needRefreshPlayerOnSwitchFront(PlayerContext playerContext, long backGroundTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8334, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, playerContext, backGroundTime);
        }
        // Each check is stored in a local before combining, so all three run and are logged even
        // when an earlier one is already false.
        boolean canRefresh = canRefresh(backGroundTime);
        boolean isFlvLiveType = isFlvLiveType(playerContext);
        boolean isPlayingState = isPlayingState(playerContext);
        LogTools.logInfo2(TAG, "needRefreshPlayerOnSwitchFront: canRefresh = " + canRefresh + ", isFlvLiveType = " + isFlvLiveType
                + ", isPlayingState = " + isPlayingState);
        return canRefresh && isFlvLiveType && isPlayingState;
    }

    public static boolean needRefreshPlayerOnNetworkChange(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8334, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, playerContext);
        }
        // Same combination as the switch-front case, but the config part uses the
        // network_status_change_enable flag instead of the background-time threshold.
        boolean canRefresh = canRefresh();
        boolean isPlayingState = isPlayingState(playerContext);
        boolean isFlvLiveType = isFlvLiveType(playerContext);
        LogTools.logInfo2(TAG, "needRefreshPlayerOnNetworkChange: canRefresh = " + canRefresh + ", isFlvLiveType = " + isFlvLiveType
                + ", isPlayingState = " + isPlayingState);
        return canRefresh && isFlvLiveType && isPlayingState;
    }

    public FlvUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8334, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
