/*
 * Null-tolerant checks on a VMTVideoInfo. Play type codes are 1 live, 2 VOD, 3 offline, 4 local
 * and 5 external URL. Further checks read the pay state, configMap keys and the file path.
 * checkVMTVideoInfoInValid returns true when the info is unusable.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils;

import android.text.TextUtils;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.utils.Utils;

/**
 * VMTVideoInfo工具类
 *
 */
public class VMTVideoInfoUtils {
    public static final String TAG = "VMTVideoInfoUtils";

    public static final String GAO_TIE_MODE = "gaotie_LAN";

    /**
     * payState value that isFree treats as free.
     */
    public static final int PAY_TYPE_FREE_FOR_ALL = 8;

    /**
     * 检查VMTVideoInfo数据是否合法
     *
     * @param videoInfo 视频信息
     * @return 检查结果
     */
    public static boolean checkVMTVideoInfoInValid(VMTVideoInfo videoInfo) {
        // A null info is invalid, and non-VOD types always pass. A VOD fails only when both vid
        // and quickPlayJson are empty. Example: empty vid with a quick-play string logs one error
        // and returns false. vmtAsset is read only when vid is empty.
        if (videoInfo == null) {
            return true;
        }

        if (!isVOD(videoInfo)) {//并非点播无需检测
            return false;
        }
        if (TextUtils.isEmpty(videoInfo.getVid())) {//检测vid
            VMTPlayerLogger.e(TAG, "checkVMTVideoInfoValid, no vid!");
            if (TextUtils.isEmpty(videoInfo.vmtAsset.quickPlayJson)) {//检测快速起播jsonStr
                VMTPlayerLogger.e(TAG, "checkVMTVideoInfoValid, no vid and quick play json!");
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是外链播放
     */
    public static boolean isExternalUrl(VMTVideoInfo videoInfo) {
        return videoInfo != null && videoInfo.getPlayType() == 5;
    }

    /**
     * 视频是否免费
     */
    public static boolean isFree(VMTVideoInfo videoInfo) {
        return videoInfo != null && videoInfo.payState == PAY_TYPE_FREE_FOR_ALL;
    }

    /**
     * 是否高铁播放
     */
    public static boolean isGaoTieMode(VMTVideoInfo videoInfo) {
        // Reads the "playmode" config entry; with the constant first, a missing key gives false.
        return videoInfo != null && GAO_TIE_MODE.equals(videoInfo.configMap.get("playmode"));
    }

    /**
     * 判断是否是直播
     */
    public static boolean isLive(VMTVideoInfo videoInfo) {
        return videoInfo != null && videoInfo.getPlayType() == 1;
    }

    /**
     * 是否本地播放
     */
    public static boolean isLocal(VMTVideoInfo videoInfo) {
        return videoInfo != null && videoInfo.getPlayType() == 4;
    }

    /**
     * 是否本地标识
     */
    public static boolean isLocalVideo(VMTVideoInfo videoInfo) {
        // Decided by a non-empty file path alone, whatever the play type.
        return videoInfo != null && !TextUtils.isEmpty(videoInfo.getFilePath());
    }

    /**
     * 是否离线播放
     */
    public static boolean isOffLine(VMTVideoInfo videoInfo) {
        return videoInfo != null && videoInfo.getPlayType() == 3;
    }

    /**
     * 检查快速起播串是否合法
     */
    public static boolean isQuickPlayerJsonValid(VMTVideoInfo videoInfo) {
        // Checks only the "vinfo_key_previd" config entry, not quickPlayJson. A null info gives a
        // null previd, which Utils.isEmpty then judges.
        String previd = videoInfo == null ? null : videoInfo.configMap.get("vinfo_key_previd");
        return !Utils.isEmpty(previd);
    }

    /**
     * 判断是否是点播
     */
    public static boolean isVOD(VMTVideoInfo videoInfo) {
        return videoInfo != null && videoInfo.getPlayType() == 2;
    }
}
