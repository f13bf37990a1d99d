/*
 * Turns the player SDK's definition entries into DefinitionBean objects, stores the supported list
 * and the current choice on a VideoInfo, and switches definition for a PlayerContext.
 * parseDefinition builds the list and hands it to updateCurrentDefinition, which picks the current
 * entry from the same SDK info. Both build a bean with paresDefinition when the entry has an entry
 * name, and otherwise match the entry's defn code against the names of each DefinitionBean value.
 * The other methods are stateless checks on the page, the current definition and the SDK's Audio
 * Vivid capability. Each method first asks PatchRedirectCenter for a redirector under id 8108 and
 * its own index, and when one is returned the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.component.player.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecRequestEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.ArrayList;
import java.util.List;

import app.activity.util.ActivityMonitor;
import app.config.flags.AppContextHolder;
import app.ai.digest.markdown.DefinitionHelper2;

public final class DefinitionHelper {
    public static final String TAG = "DefinitionHelper";

    /**
     * Holds no state; the constructor only passes the new object to a redirector registered under
     * index 1, if any.
     */
    public DefinitionHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8108, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Collects the SDK's definitions into a new list, skipping any that DefinitionBean.equals
     * finds already added, then sets the current definition and stores the list. With isDlna true
     * the current choice goes to the DLNA slot instead.
     */
    public static void parseDefinition(TVKNetVideoInfo videoInfo, VideoInfo playerInfo, boolean isDlna) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8108, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{videoInfo, playerInfo, Boolean.valueOf(isDlna)});
            return;
        }
        List<TVKNetVideoInfo.DefnInfo> defnInfoList = videoInfo.getDefinitionList();
        List<DefinitionBean> definitionList = new ArrayList();
        // A null or empty SDK list leaves definitionList empty, so nothing can match as current
        // and, outside DLNA, the MSD fallback applies unless a definition is already set.
        if (defnInfoList != null && defnInfoList.size() > 0) {
            for (TVKNetVideoInfo.DefnInfo defn : defnInfoList) {
                // Entries without an entry name are kept only if their defn code is a name of some
                // DefinitionBean value, and are dropped otherwise.
                if (!TextUtils.isEmpty(defn.getEntryName())) {
                    DefinitionBean definitionBean = paresDefinition(defn);
                    // The stream id is the SDK's numeric definition id as text, set before the
                    // duplicate check.
                    definitionBean.setStreamId(defn.getDefnId() + "");
                    if (!definitionList.contains(definitionBean)) {
                        definitionList.add(definitionBean);
                    }
                } else {
                    // Every value and every name is tried with no early exit, so a defn code
                    // listed under two values yields two clones, each carrying the SDK entry's
                    // label, VIP, HDR, Audio Vivid, size, codec and style data.
                    for (DefinitionBean definitionBean : DefinitionBean.values()) {
                        String[] names = definitionBean.getNames();

                        for (String name : names) {
                            if (name.equals(defn.getDefn())) {
                                DefinitionBean copy = DefinitionBean.clone(definitionBean, defn.getDefn(), defn.getDefnName(), defn.isNeedVipCanPlay(), defn.isHdr(), defn.isAudioVivid(), defn.getFileSize(), defn.getVideoCodec(), defn.getAudioCodec(), defn.getStyleId());
                                copy.setStreamId(defn.getDefnId() + "");
                                if (!definitionList.contains(copy)) {
                                    definitionList.add(copy);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The current definition is chosen against the finished list before the VideoInfo returned
        // here receives that list.
        playerInfo = updateCurrentDefinition(definitionList, videoInfo, playerInfo, isDlna);
        playerInfo.setSupportedDefinitions(definitionList);
    }

    /**
     * Marks the SDK's current definition on playerInfo only when an equal bean is in
     * definitionList. A null getCurDefinition() or a bean not in the list leaves the slot as it
     * was.
     */
    public static VideoInfo updateCurrentDefinition(List<DefinitionBean> definitionList, TVKNetVideoInfo videoInfo, VideoInfo playerInfo, boolean isDlna) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8108, (short) 3);
        if (redirector != null) {
            return (VideoInfo) redirector.redirect((short) 3, new Object[]{definitionList, videoInfo, playerInfo, Boolean.valueOf(isDlna)});
        } else {
            TVKNetVideoInfo.DefnInfo defnInfo = videoInfo.getCurDefinition();
            if (defnInfo != null) {
                if (!TextUtils.isEmpty(defnInfo.getEntryName())) {
                    DefinitionBean definitionBean = paresDefinition(defnInfo);
                    if (definitionList.contains(definitionBean) && definitionBean != null) {
                        if (isDlna) {
                            playerInfo.setCurrentDlnaDefinition(definitionBean);
                        } else {
                            playerInfo.setCurrentDefinition(definitionBean);
                        }
                    }
                } else {
                    // This path uses the short clone with only the defn code and file size, so a
                    // match depends on DefinitionBean.equals treating it as equal to the fuller
                    // clone from parseDefinition; if several values match, the last one found
                    // wins.
                    for (DefinitionBean definitionBean : DefinitionBean.values()) {
                        String[] names = definitionBean.getNames();

                        for (String name : names) {
                            if (name.equals(defnInfo.getDefn())) {
                                DefinitionBean innerDef = DefinitionBean.clone(definitionBean, defnInfo.getDefn(), defnInfo.getFileSize());
                                if (definitionList.contains(innerDef) && innerDef != null) {
                                    if (isDlna) {
                                        playerInfo.setCurrentDlnaDefinition(innerDef);
                                    } else {
                                        playerInfo.setCurrentDefinition(innerDef);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The fallback fires only for the normal slot and only while it is empty, so a
            // definition set earlier survives and the DLNA slot gets none. Example: an empty list
            // with isDlna false yields an MSD clone with file size 0.
            if (playerInfo.getCurrentDefinition() == null && !isDlna) {
                DefinitionBean mDef = DefinitionBean.MSD;
                playerInfo.setCurrentDefinition(DefinitionBean.clone(mDef, mDef.getFn(), 0L));
            }

            return playerInfo;
        }
    }

    /**
     * A temporary bean uses the raw rate as its only name, then the clone adds sound, VIP, HDR,
     * Audio Vivid, size, codec and style data. Null or empty rate, name, entry name and sound
     * become empty strings; the defn code is passed as it is.
     */
    public static DefinitionBean paresDefinition(TVKNetVideoInfo.DefnInfo defnInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8108, (short) 4);
        if (redirector != null) {
            return (DefinitionBean) redirector.redirect((short) 4, defnInfo);
        } else {
            DefinitionBean sourceBean = new DefinitionBean(new String[]{defnInfo.getDefnRate()}, defnInfo.getDefn(), TextUtils.isEmpty(defnInfo.getDefnRate()) ? "" : defnInfo.getDefnRate(), TextUtils.isEmpty(defnInfo.getDefnName()) ? "" : defnInfo.getDefnName(), TextUtils.isEmpty(defnInfo.getEntryName()) ? "" : defnInfo.getEntryName());
            return DefinitionBean.clone(sourceBean, defnInfo.getDefn(), TextUtils.isEmpty(defnInfo.getDefnRate()) ? "" : defnInfo.getDefnRate(), TextUtils.isEmpty(defnInfo.getDefnName()) ? "" : defnInfo.getDefnName(), TextUtils.isEmpty(defnInfo.getEntryName()) ? "" : defnInfo.getEntryName(), TextUtils.isEmpty(defnInfo.getSound()) ? "" : defnInfo.getSound(), defnInfo.isNeedVipCanPlay(), defnInfo.isHdr(), defnInfo.isAudioVivid(), defnInfo.getFileSize(), defnInfo.getVideoCodec(), defnInfo.getAudioCodec(), defnInfo.getStyleId());
        }
    }

    /**
     * Does nothing if either argument is null. In seek-back state, or else in live progress bar
     * state, it only posts a position request event tagged CHANGE_DEFINITION with the bean, and no
     * switch happens here; seek-back is checked first, so it wins when both hold.
     */
    public static void changeDefinition(PlayerContext playerContext, DefinitionBean definitionBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8108, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, playerContext, definitionBean);
        } else {
            if (playerContext != null && definitionBean != null) {
                if (playerContext.isSeekBackStatus()) {
                    playerContext.getGlobalEventBus().post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.CHANGE_DEFINITION, definitionBean));
                } else if (playerContext.isLiveProgressBarStatus()) {
                    playerContext.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.CHANGE_DEFINITION, definitionBean));
                } else {
                    // The toast appears only for definitions with none of the HDR or Audio Vivid
                    // flags and not while casting; the switch happens either way.
                    if (!definitionBean.isHDRAudioVivid() && !definitionBean.isHDRFakeAudioVivid() && !definitionBean.isHDR() && !definitionBean.isAudioVivid()) {
                        Context context = ActivityMonitor.getTopActivity();
                        if (context == null) {
                            // Fall back to the application context when no activity is available
                            context = AppContextHolder.getAppContext();
                        }

                        if (playerContext != null && !playerContext.isCasting()) {
                            ToastHelper.showTextToast(context, DefinitionHelper2.getDefinitionToastText(playerContext, definitionBean));
                        }
                    }

                    playerContext.getMediaPlayerApi().switchDefinition(definitionBean);
                }
            }

        }
    }

    /**
     * True only for a VideoDetailActivity in FEED_VIDEO style whose player info exists and is in
     * the Detail smooth-page environment.
     */
    public static boolean isDetailPage(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8108, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, playerContext);
        } else {
            return playerContext != null && playerContext.getActivity() instanceof VideoDetailActivity && playerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO && playerContext.getPlayerInfo() != null && playerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail;
        }
    }

    public static boolean isShowDefinitionEntryPage(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8108, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, playerContext);
        } else if (playerContext == null) {
            return false;
        } else {
            // Portrait live and video live activities count regardless of style; anything else
            // defers to isDetailPage.
            return playerContext.getActivity() instanceof PortraitLiveActivity || playerContext.getActivity() instanceof VideoLiveActivity || isDetailPage(playerContext);
        }
    }

    public static boolean isAudioVividDefinition(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8108, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, playerContext);
        } else {
            // A missing context or current definition gives false.
            if (playerContext != null && playerContext.getCurrentDefinition() != null) {
                return playerContext.getCurrentDefinition().isVideoAudioVivid();
            }

            return false;
        }
    }

    public static boolean hasAudioVividAudioDefinition(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8108, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, playerContext);
        } else {
            LogTools.logInfo2("DefinitionHelper", "hasAudioVividAudioDefinition");
            // Requires background Audio Vivid support, then returns the flag of the first
            // supported definition equal to DefinitionBean.AUDIO, ignoring later ones; no such
            // entry gives false.
            if (playerContext != null && playerContext.getVideoInfo() != null && isSupportAudioVividInBackground()) {
                List<DefinitionBean> defs = playerContext.getVideoInfo().getSupportedDefinitions();
                if (Utils.isEmpty(defs)) {
                    return false;
                } else {
                    for (DefinitionBean d : defs) {
                        if (DefinitionBean.AUDIO.equals(d)) {
                            LogTools.logInfo2("DefinitionHelper", "hasAudioVividAudioDefinition isVideoAudioVivid = " + d.isVideoAudioVivid());
                            return d.isVideoAudioVivid();
                        }
                    }

                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public static boolean isSupportAudioVivid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8108, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10);
        } else {
            // Any exception, including one from a null factory or capability object, is printed,
            // logged at verbose level and reported as false.
            try {
                boolean bRet = TVKSDKMgr.getProxyFactory().getPlayerCapability().isSupportAudioVivid();
                return bRet;
            } catch (Exception e) {
                e.printStackTrace();
                LogTools.logVerbose2("DefinitionHelper", "isSupportAudioVivid exception = " + e);
                return false;
            }
        }
    }

    public static boolean isSupportAudioVividInBackground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8108, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11);
        } else {
            try {
                boolean bRet = TVKSDKMgr.getProxyFactory().getPlayerCapability().isSupportAudioVividInBackground();
                return bRet;
            } catch (Exception e) {
                e.printStackTrace();
                LogTools.logVerbose2("DefinitionHelper", "isSupportAudioVividInBackground exception = " + e);
                return false;
            }
        }
    }
}
