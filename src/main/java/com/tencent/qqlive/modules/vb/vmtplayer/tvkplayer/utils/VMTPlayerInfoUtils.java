/*
 * Static predicates read a VMTPlayerInfo's state, play type, media-type bits and current
 * VMTVideoInfo, and reopen reloads the current video. Several predicates build on each other.
 * isEndOrInitState combines isInitState with isEndState, which combines error and completion.
 * isAudioPlaying negates isVideoPlayer. isCanPlayAD first requires isVideoLoaded. Both reopen
 * overloads end by sending a VMTRequestLoadVideoEvent to the given plugin.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTRequestLoadVideoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.base.IPlayerPlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTPlayerInfoImpl;

public class VMTPlayerInfoUtils {
    public static final String TAG = "PlayerInfoUtils";

    /**
     * Single-bit masks of value 1, 2 and 4. SCORE_FLAG and NEED_POSTER_FLAG are tested by masking
     * getMediaVideoType. VR_FLAG is compared for equality against getVideoFlag.
     */
    public static final byte VR_FLAG = 1;
    public static final byte SCORE_FLAG = 1 << 1;
    public static final byte NEED_POSTER_FLAG = 1 << 2;

    /**
     * A playMode with this value means no ad request; both isCanPlayAD and isNoAdPlayMode compare
     * against it.
     */
    public static final String NO_AP_PLAY_MODE = "NO_AD_REQUEST";

    /**
     * 检验状态是否需要播放，关注不需要全局播放的场景
     */
    public static boolean canPlay(VMTPlayerState state) {
        // Only the two prepared states count: pre-roll ad prepared and video prepared.
        return state == VMTPlayerState.PRE_AD_PREPARED || state == VMTPlayerState.VIDEO_PREPARED;
    }


    /**
     * 不判断是否HLS广告，获取视频的当前位置
     */
    public static long getCurrentPositionWithoutHLSAd(VMTPlayerInfo info) {
        // Returns getCurrentPosition as is, with no HLS-ad adjustment.
        return info.getCurrentPosition();
    }

    /**
     * 是否AD状态
     */
    public static boolean isADState(VMTPlayerInfo info) {
        VMTPlayerState state = info.getState();
        // A null state gives false rather than a NullPointerException.
        return state != null && state.isADState();
    }

    /**
     * 是 AD 预加载中
     * @param state 播放器状态
     * @return true：是; false：否
     */
    public static boolean isPreADing(VMTPlayerState state) {
        // Both preparing and prepared count as being in the pre-roll ad.
        return state == VMTPlayerState.PRE_AD_PREPARING || state == VMTPlayerState.PRE_AD_PREPARED;
    }

    /**
     * 是AD中
     * @param state 播放器状态
     * @return true：是，false：否
     */
    public static boolean isPostADing(VMTPlayerState state) {
        return state == VMTPlayerState.POST_AD_PREPARING || state == VMTPlayerState.POST_AD_PREPARED;
    }

    /**
     * 是否是纯音频
     */
    public static boolean isAudioPlaying(VMTPlayerInfo info) {
        return !isVideoPlayer(info);
    }

    /**
     * 是否 AutoPlay
     *
     * @param info 播放器信息
     * @return true：是，false：否
     */
    public static boolean isAutoPlay(VMTPlayerInfo info) {
        VMTVideoInfo videoInfo = info.getCurrentVideoInfo();
        // A missing current video info gives false.
        return videoInfo != null && videoInfo.isAutoPlay();
    }

    /**
     * 视频是否可播放广告
     *
     * @param playerInfo 播放器信息
     * @return true：是，false：否
     */
    public static boolean isCanPlayAD(VMTPlayerInfo playerInfo) {
        // An unloaded video can never play ads. With the constant on the left, a null playMode
        // counts as allowing ads.
        if (isVideoLoaded(playerInfo)) {
            VMTVideoInfo videoInfo = playerInfo.getCurrentVideoInfo();
            return videoInfo != null && !NO_AP_PLAY_MODE.equals(videoInfo.playMode);
        } else {
            return false;
        }
    }

    /**
     * 是否视频播放完毕
     */
    public static boolean isCompletionState(VMTPlayerInfo info) {
        return info.getState() == VMTPlayerState.COMPLETION;
    }

    /**
     * 是否结束或者初始化
     */
    public static boolean isEndOrInitState(@NonNull VMTPlayerInfo info) {
        return isInitState(info) || isEndState(info);
    }

    /**
     * 是否是结束状态（异常态或播放完成态）
     *
     * @param info VMTPlayerInfo
     * @return true：是， false：否
     */
    public static boolean isEndState(@NonNull VMTPlayerInfo info) {
        return isErrorState(info) || isCompletionState(info);
    }

    /**
     * 是否出错
     */
    public static boolean isErrorState(@NonNull VMTPlayerInfo info) {
        return info.getState() == VMTPlayerState.ERROR;
    }

    /**
     * 是否初始态
     */
    public static boolean isInitState(@NonNull VMTPlayerInfo info) {
        return info.getState() == VMTPlayerState.INIT;
    }

    /**
     * 判断是否直播
     *
     * @param info VMTPlayerInfo
     */
    public static boolean isLive(VMTPlayerInfo info) {
        // 1 is the live play-type code, the same one VMTVideoInfoUtils.isLive checks.
        return info.getPlayType() == 1;
    }

    /**
     * 检验是否进入回环
     */
    public static boolean isLoopback(@NonNull VMTPlayerInfo info) {
        // The observed value is cast to Integer; null and 0 both mean not in loopback.
        Integer type = (Integer) info.getLoopbackType().get();
        return type != null && type != 0;
    }

    /**
     * 是否中广告预加载状态
     *
     * @param info VMTPlayerInfo
     */
    public static boolean isMidADPreparing(VMTPlayerInfo info) {
        return info.getState() == VMTPlayerState.MID_AD_PREPARING;
    }

    /**
     * 是否在播放中广告
     *
     * @param info VMTPlayerInfo
     */
    public static boolean isMidADing(VMTPlayerInfo info) {
        return info.getState() == VMTPlayerState.MID_AD_PREPARED;
    }

    /**
     * 获取视频是否是需要封面的
     */
    public static boolean isNeedPoster(VMTPlayerInfo info) {
        // Keeps the low byte and tests bit 2. Example: 5 (101) & 4 = 4 → true; 3 (011) & 4 = 0 →
        // false.
        return (((byte) info.getMediaVideoType()) & NEED_POSTER_FLAG) == NEED_POSTER_FLAG;
    }

    /**
     * 是否是不请求广告的播放模式
     *
     * @param videoInfo 视频信息
     * @return true：是，false：否
     */
    public static boolean isNoAdPlayMode(@Nullable VMTVideoInfo videoInfo) {
        return videoInfo != null && NO_AP_PLAY_MODE.equals(videoInfo.playMode);
    }

    /**
     * 是否权限时长耗尽
     */
    public static boolean isPermissionTimeOut(VMTPlayerInfo info) {
        return info.getState() == VMTPlayerState.PERMISSION_TIME_OUT;
    }

    /**
     * 获取视频是否是评分视频
     */
    public static boolean isScoreVideo(VMTPlayerInfo info) {
        // Tests bit 1. Example: 6 (110) & 2 = 2 → true.
        return (((byte) info.getMediaVideoType()) & SCORE_FLAG) == SCORE_FLAG;
    }

    /**
     * 是否VR视频
     *
     * @param playerInfo 播放器信息
     * @return true：是 & false 否
     */
    public static boolean isVR(VMTPlayerInfoImpl playerInfo) {
        // Compares the whole flag to 1, so only a flag of exactly 1 counts as VR.
        return playerInfo.getExtraInfo().getVideoFlag() == VR_FLAG;
    }

    /**
     * 判断视频信息是否无效
     *
     * @param info 播放器信息
     * @param tag 来源
     * @return true：是 & false 否
     */
    public static boolean isVideoInfoInvalid(VMTPlayerInfo info, String tag) {
        if (info.getCurrentVideoInfo() == null) {
            // A fresh Throwable is logged so the log records the caller's stack, with tag naming
            // the source.
            VMTPlayerLogger.e(TAG, tag + " getCurrentVideoInfo is null!", new Throwable());
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否视频加载完毕
     */
    public static boolean isVideoLoaded(VMTPlayerInfo info) {
        VMTPlayerState state = info.getState();
        return state != null && state.isVideoLoaded();
    }

    /**
     * 是否是视频播放器
     */
    public static boolean isVideoPlayer(VMTPlayerInfo info) {
        // Unboxes the observed audio flag and negates it.
        return !(Boolean) info.isAudioPlaying().get();
    }

    /**
     * 重进播放
     */
    public static void reopen(IPlayerPlugin player, VMTPlayerInfo VMTPlayerInfo) {
        // Reopens at the current position, so playback resumes where it is.
        reopen(player, VMTPlayerInfo, VMTPlayerInfoUtils.getCurrentPositionWithoutHLSAd(VMTPlayerInfo));
    }

    /**
     * 重进播放，附加额外信息
     */
    public static void reopen(IPlayerPlugin player, VMTPlayerInfo VMTPlayerInfo, long startMs) {
        VMTVideoInfo videoInfo = VMTPlayerInfo.getCurrentVideoInfo();
        // With no current video info, nothing is sent and only an info log is written.
        if (videoInfo == null) {
            VMTPlayerLogger.i(TAG, "reopen VideoInfo is Null");
            return;
        }
        // Writes the start position onto the current video info object itself, and then the same
        // object goes into the load event.
        videoInfo.appointedSkipStartMs = startMs;//带上起播位置
        VMTRequestLoadVideoEvent requestLoadVideoEvent = new VMTRequestLoadVideoEvent(videoInfo);
        player.sendEvent(requestLoadVideoEvent);
    }


}
