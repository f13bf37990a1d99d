/*
 * Decides whether a video plays in the carrier free-data state and keeps a per-video flag, status
 * bit 2 on VideoInfo, in step with MobileCardMgr.isFreeValid. handleFreeCarrierWhenLoadVideo sets
 * that flag when a video loads on a mobile network. Later, handleSwitchVideoStreamByCarrier
 * compares the flag with the current carrier state and, on a mismatch in the foreground, rewrites
 * the flag and restarts playback. Both paths share a one-time toast, gated by PlayerConfigMgr's
 * needShowKingFreeCarrierToast flag, which is cleared once the toast is shown.
 * setPlayerFreeCarrierInfo separately pushes an upc string to TVKSDKMgr.
 */
package com.tencent.videolite.android.component.player.common.mobilecard;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import ads.toast.FreeAdsManager;
import app.jalmerex.TrafficToastHelper;
import app.jalmerex.service.JalmeRexManager;
import app.net.util.NetworkUtil;
import app.config.flags.AppContextHolder;

public class FreeCarrierHelper {
    public static final String TAG = "FreeCarrierHelper";

    public FreeCarrierHelper() {
    }

    // 播放器免流使用的upc参数
    public static final String PLAYER_FREE_CARRIER_UPC = "unicom=1&unicomtype=2";

    /**
     * 运营商免流接入
     * <p>
     * 标记当前视频属于免流量播放状态
     *
     * @return true表示处于免流状态
     */
    public static boolean handleFreeCarrierWhenLoadVideo(PlayerContext playerContext) {
        // On Wi-Fi, or when the carrier state is not valid, this returns false and leaves the
        // video's flag untouched.
        if (MobileCardMgr.getInstance().isFreeValid() && NetworkUtil.isMobileNetworkType(playerContext.getContext())) {
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_FreeCarrier", playerContext.getVid(), "handleFreeCarrierWhenLoadVideo use free carrier");
            if (JalmeRexManager.getService().isJalmeRex()
                    && PlayerConfigMgr.INSTANCE.needShowKingFreeCarrierToast()) {
                // When the toast is held back by ads or because the video is offline,
                // needShowKingFreeCarrierToast stays true, so a later load can still show it;
                // setAllowMobile(true) runs either way.
                if (!FreeAdsManager.getInstance().isSuppressed() && !isOfflineVideo(playerContext)) {
                    ToastHelper.showDefaultToastRes(AppContextHolder.getContext(), R.string.king_card_toast);
                    TrafficToastHelper.reportToast(2);
                    PlayerConfigMgr.INSTANCE.setNeedShowKingFreeCarrierToast(false);
                }
                PlayerConfigMgr.INSTANCE.setAllowMobile(true);
            }
            VideoInfo videoInfo = playerContext.getVideoInfo();
            if (videoInfo != null) {
                // Bit 2 is read back by handleSwitchVideoStreamByCarrier through isInStatus(2) to
                // detect a mismatch with the carrier.
                videoInfo.setStatusIn(2);
            }
            return true;
        }
        return false;
    }

    /**
     * 根据运营商免流状态切换视频流
     *
     * @return true表示视频的免流状态与运营商状态不一致
     */
    public static boolean handleSwitchVideoStreamByCarrier(PlayerContext playerContext) {
        // Only a connected, non-Wi-Fi mobile data link is considered; any other network reports no
        // mismatch.
        if (NetworkUtil.isWifi() || !NetworkUtil.isMobileDataConnected()) {
            return false;
        }
        boolean isFreeCarrier = MobileCardMgr.getInstance().isFreeValid();
        VideoInfo videoInfo = playerContext.getVideoInfo();
        // Local videos never switch streams, and neither does a missing VideoInfo.
        if (videoInfo == null || PlayType.isLocalVideo(videoInfo.getPlayType())) {
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_FreeCarrier", playerContext.getVid(), "handleSwitchVideoStreamByCarrier videoInfo is null");
            return false;
        }
        if (isShowingCutVideo(playerContext)) {
            return false;
        }
        boolean hasPlayFree = videoInfo.isInStatus(2);
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_FreeCarrier", playerContext.getVid(), "handleSwitchVideoStreamByCarrier isFreeCarrier=" + isFreeCarrier + ", hasUseFree=" + hasPlayFree);
        // XOR is true only when the two states differ. For example, if the flag was set at load
        // (true) and the carrier is now invalid (false), true ^ false = true, so the flag is
        // cleared and playback restarts.
        if (hasPlayFree ^ isFreeCarrier) {
            // 视频免流状态与运营商状态不一致时，前台播放则重新起播切流
            boolean appForeground = playerContext.getPlayerInfo().isPlayerForeground();
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_FreeCarrier", playerContext.getVid(), "handleSwitchVideoStreamByCarrier video status not same with carrier status, isAppForeground=" + appForeground);
            // In the background this still returns true but neither updates the flag nor restarts,
            // so the next call sees the same mismatch again.
            if (appForeground) {
                if (isFreeCarrier && JalmeRexManager.getService().isJalmeRex()
                        && PlayerConfigMgr.INSTANCE.needShowKingFreeCarrierToast()
                        && NetworkUtil.isMobileDataConnected() && !isOfflineVideo(playerContext)) {
                    ToastHelper.showDefaultToastRes(AppContextHolder.getContext(), R.string.king_card_toast);
                    TrafficToastHelper.reportToast(2);
                    PlayerConfigMgr.INSTANCE.setNeedShowKingFreeCarrierToast(false);
                    PlayerConfigMgr.INSTANCE.setAllowMobile(true);
                }
                // The flag is rewritten before restartPlay so that a later comparison matches the
                // carrier state.
                if (isFreeCarrier) {
                    videoInfo.setStatusIn(2);
                } else {
                    videoInfo.setStatusOut(2);
                }
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_FreeCarrier", playerContext.getVid(), "handleSwitchVideoStreamByCarrier switch video stream, restart");
                playerContext.getMediaPlayerApi().restartPlay();
            }
            return true;
        }
        return false;
    }

    /**
     * 在一些场景下拦截暂停
     */
    public static boolean interceptPauseScene(PlayerContext playerContext) {
        if (playerContext == null) {
            return false;
        }
        PlayerStyle variable = playerContext.getPlayerStyle();
        // Returns true for these three styles or for picture-in-picture, and false for a null
        // context.
        return variable == PlayerStyle.MULTI_LIVE_VIDEO
                || PipControllerUtils.isInPip(playerContext)
                || variable == PlayerStyle.CUT_VIDEO
                || variable == PlayerStyle.ARTICLE_READ;
    }

    /**
     * Null-safe: a missing context or VideoInfo counts as not offline.
     */
    public static boolean isOfflineVideo(PlayerContext playerContext) {
        return playerContext != null
                && playerContext.getVideoInfo() != null
                && playerContext.getVideoInfo().getPlayType() == PlayType.OFFLINE;
    }

    /**
     * False when there is no player hierarchy, so the stream check goes ahead in that case.
     */
    public static boolean isShowingCutVideo(PlayerContext playerContext) {
        return playerContext != null
                && playerContext.getPlayerHierarchy() != null
                && playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_VIDEO);
    }

    /**
     * 设置播放器的免流upc参数
     */
    public static void setPlayerFreeCarrierInfo() {
        // Despite its name, this only reflects whether the network is a mobile type; the
        // isJalmeRex check is applied below.
        boolean isFreeCarrier = NetworkUtil.isMobileNetworkType(AppContextHolder.getContext());
        LogTools.logInfo2(TAG, "setPlayerFreeCarrierInfo : is wifi = " + NetworkUtil.isWifi() + "\tis mobile network = " + isFreeCarrier);
        String upc = isFreeCarrier && JalmeRexManager.getService().isJalmeRex() ? PLAYER_FREE_CARRIER_UPC : "";
        LogTools.logInfo2(TAG, "setPlayerFreeCarrierInfo : upc = " + upc);
        TVKSDKMgr.setUpc(upc);
        // Upc state 1 is set on every call, including when upc is empty.
        TVKSDKMgr.setUpcState(1);
    }
}
