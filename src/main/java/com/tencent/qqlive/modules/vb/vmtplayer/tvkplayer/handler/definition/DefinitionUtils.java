/*
 * Converts the definition (quality) entries of a TVK net video info into a deduplicated
 * VMTDefinition list and picks the current definition for a VMTPlayerInfoImpl.
 * getSupportDefinition builds the list in one of two ways: entries with an entry name go through
 * paresDefinition, and all others are matched by their defn string against the names of each
 * built-in VMTDefinition. updateCurrentDefinition applies the same two paths to the current
 * DefnInfo, accepts the result only if the list contains it, and otherwise falls back to MSD.
 * parseDefinition runs these steps in that order and then stores the list. checkPlayerVideoInfo
 * separately decides whether a request has enough data to proceed.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.definition;

import android.text.TextUtils;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTPlayerInfoImpl;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.TVKPlayerVideoInfoUtils;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;

import java.util.ArrayList;
import java.util.List;

public class DefinitionUtils {
    /**
     * 检查播放器信息
     *
     * @param playerInfo 播放器信息
     * @return true代表正常，false代表异常
     */
    public static boolean checkPlayerVideoInfo(TVKPlayerVideoInfo playerInfo) {
        // A null info fails the check, and a non-empty vid passes with no further tests.
        if (playerInfo != null) {
            // An empty or null vid passes only when quick-play data is present or the play type
            // marks the asset as live; for example, an empty vid with play type 1 returns true.
            if (TextUtils.isEmpty(TVKPlayerVideoInfoUtils.getVid(playerInfo))) {
                // 如果vid为空，则需要有快速播放数据或者是直播，才认为可以获取播放信息
                if (!isQuickPlayJsonAvailable(playerInfo) && !isLiveAsset(playerInfo)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 将tvk的definitionlist 转换成支持的definitionlist,这里记得去重
     */
    public static List<VMTDefinition> getSupportDefinition(TVKNetVideoInfo netVideoInfo) {
        List<TVKNetVideoInfo.DefnInfo> definitions = netVideoInfo.getDefinitionList();
        List<VMTDefinition> supportDefinitions = new ArrayList<>();


        // A null or empty definition list yields an empty, non-null result.
        if (definitions != null && definitions.size() > 0) {
            int defnLen = definitions.size();
            for (int i = 0; i < defnLen; i++) {
                TVKNetVideoInfo.DefnInfo info = definitions.get(i);
                VMTDefinition videoDefinition = null;
                // Entries that carry an entry name are built from their own fields, while entries
                // without one must match a built-in definition to be kept.
                if (!TextUtils.isEmpty(info.getEntryName())) {
                    videoDefinition = paresDefinition(info);
                    // The stream id is the numeric definition id written as text, so 5 becomes
                    // "5".
                    videoDefinition.setStreamId(info.getDefnId() + "");
                    // Duplicates are dropped by contains, so the result depends on VMTDefinition
                    // equality and keeps the order in which items were first seen.
                    if (!supportDefinitions.contains(videoDefinition)) {
                        supportDefinitions.add(videoDefinition);
                    }
                } else {
                    // 按名称匹配内置的清晰度
                    final VMTDefinition[] definitionList = VMTDefinition.values();
                    for (VMTDefinition defn : definitionList) {
                        for (String names : defn.getNames()) {
                            // Each built-in whose name list contains the defn string adds a clone,
                            // and an entry that matches no built-in adds nothing.
                            if (names.equals(info.getDefn())) {
                                videoDefinition = VMTDefinition.clone(defn, info.getDefn(), info.getDefnName(),
                                        info.isNeedVipCanPlay(), info.isHdr(), info.isAudioVivid(), info.getFileSize(),
                                        info.getVideoCodec(), info.getStyleId());
                                videoDefinition.setStreamId(info.getDefnId() + "");
                                if (!supportDefinitions.contains(videoDefinition)) {
                                    supportDefinitions.add(videoDefinition);
                                }
                            }
                        }
                    }
                }
            }
        }
        return supportDefinitions;
    }

    public static boolean isLiveAsset(TVKPlayerVideoInfo tvkPlayerVideoInfo) {
        // The asset counts as live only when the play type equals 1.
        return tvkPlayerVideoInfo.getPlayType() == 1;
    }

    public static boolean isQuickPlayJsonAvailable(TVKPlayerVideoInfo tvkPlayerVideoInfo) {
        // Quick-play data counts as available when the config map holds a non-empty value for this
        // key; an absent key yields the "" default.
        return !TextUtils.isEmpty(tvkPlayerVideoInfo.getConfigMapValue("vinfo_key_previd", ""));
    }

    public static VMTDefinition paresDefinition(TVKNetVideoInfo.DefnInfo defnInfo) {
        VMTDefinition videoDefinition;

        // The names array holds the raw rate, while the other string fields turn null or empty
        // into "".
        videoDefinition = new VMTDefinition(new String[]{defnInfo.getDefnRate()},
                defnInfo.getDefn(),
                TextUtils.isEmpty(defnInfo.getDefnRate()) ? "" : defnInfo.getDefnRate(),
                TextUtils.isEmpty(defnInfo.getDefnName()) ? "" : defnInfo.getDefnName(),
                TextUtils.isEmpty(defnInfo.getEntryName()) ? "" : defnInfo.getEntryName());

        // The clone adds sound, VIP, HDR, audio-vivid, file size, codec and style id on top of the
        // base instance.
        videoDefinition = VMTDefinition.clone(videoDefinition,
                defnInfo.getDefn(),
                TextUtils.isEmpty(defnInfo.getDefnRate()) ? "" : defnInfo.getDefnRate(),
                TextUtils.isEmpty(defnInfo.getDefnName()) ? "" : defnInfo.getDefnName(),
                TextUtils.isEmpty(defnInfo.getEntryName()) ? "" : defnInfo.getEntryName(),
                TextUtils.isEmpty(defnInfo.getSound()) ? "" : defnInfo.getSound(),
                defnInfo.isNeedVipCanPlay(), defnInfo.isHdr(), defnInfo.isAudioVivid(), defnInfo.getFileSize(),
                defnInfo.getVideoCodec(), defnInfo.getStyleId());
        return videoDefinition;
    }

    public static void parseDefinition(TVKNetVideoInfo netVideoInfo, VMTPlayerInfoImpl tvkPlayerInfo) {
        List<VMTDefinition> supportDefinitionList = getSupportDefinition(netVideoInfo);

        // 更新当前清晰度并保存支持的清晰度列表
        updateCurrentDefinition(netVideoInfo, supportDefinitionList, tvkPlayerInfo);
        // The list is stored after the current definition is chosen, and both come from the same
        // supportDefinitionList.
        tvkPlayerInfo.setDefinitionList(supportDefinitionList);
    }

    public static void updateCurrentDefinition(TVKNetVideoInfo netVideoInfo, List<VMTDefinition> supportDefinitionList,
                                               VMTPlayerInfoImpl tvkPlayerInfo) {
        // 更新当前清晰度
        // 当前清晰度在支持的清晰度列表中时，设置为当前的清晰度
        TVKNetVideoInfo.DefnInfo defnInfo = netVideoInfo.getCurDefinition();
        // With no current DefnInfo nothing is chosen here, and only the MSD fallback below can
        // apply.
        if (defnInfo != null) {
            // 可能会和支持的清晰度列表有不同
            VMTDefinition videoDefinition = null;
            // The current entry is accepted only when the list contains an equal definition;
            // otherwise any definition set earlier is left untouched.
            if (!TextUtils.isEmpty(defnInfo.getEntryName())) {
                videoDefinition = paresDefinition(defnInfo);
                if (supportDefinitionList.contains(videoDefinition) && videoDefinition != null) {
                    tvkPlayerInfo.setDefinition(videoDefinition);
                }
            } else {
                final VMTDefinition[] definitionList = VMTDefinition.values();
                for (VMTDefinition defn : definitionList) {
                    for (String names : defn.getNames()) {
                        if (names.equals(defnInfo.getDefn())) {
                            // This clone is built from only defn and file size, so whether it
                            // counts as contained depends on VMTDefinition equality.
                            videoDefinition = VMTDefinition.clone(defn, defnInfo.getDefn(), defnInfo.getFileSize());
                            if (supportDefinitionList.contains(videoDefinition) && videoDefinition != null) {
                                tvkPlayerInfo.setDefinition(videoDefinition);
                            }
                        }
                    }
                }
            }
        }
        // 如果完全没有设置清晰度，默认设置为MSD
        if (tvkPlayerInfo.getDefinition() == null) {
            // MSD, with its own fn and a file size of zero, is used only when no definition is set
            // at all, so an earlier choice survives a miss above.
            tvkPlayerInfo.setDefinition(VMTDefinition.clone(VMTDefinition.MSD, VMTDefinition.MSD.getFn(), 0L));
        }
    }
}
