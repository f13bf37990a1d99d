/*
 * Sends click and impression events for the player's definition controls and fills video identity
 * fields into caller-owned report maps. reportPopoverClear, reportClearSetting, reportClear and
 * reportPopoverHdr all delegate to reportDefinitionEvent with one of the eid constants and a
 * chosen DefinitionBean. reportPortraitMore builds a similar event but takes its shared fields
 * from a portrait-specific helper map. putVideoInfo calls putVerticalFlag for portrait live
 * screens. Every method first forwards to a PatchRedirectCenter redirector if one is registered.
 */
package app.impression.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.HashMap;
import java.util.Map;

import app.ai.digest.markdown.DefinitionHelper2;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class PlayerReporter {
    /**
     * Event id of the current-definition control, also passed by reportPortraitMore.
     */
    public static final String CLEAR_EID = "clear";


    public static final String POPOVER_HDR_EID = "popover_hdr";

    public static final String POPOVER_CLEAR_EID = "popover_clear";


    /**
     * Event id that makes reportDefinitionEvent add is_fhd_rights and scene "3".
     */
    public static final String CLEAR_SETTING_EID = "clear_setting";

    /**
     * Writes into the given map and dereferences all three arguments without null checks. pid and
     * status are always written, and item_id and item_type depend on the stream kind.
     */
    public static void putVideoInfo(PlayerContext playerContext, Map<String, Object> reportParams, VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3828, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) playerContext, (Object) reportParams, (Object) videoInfo);
            return;
        }
        reportParams.put("pid", videoInfo.getPid());
        // Live and time-shift streams are identified by their pid, on-demand videos by their vid
        if (videoInfo.isLive() || videoInfo.isTimeShift()) {
            reportParams.put("stream_id", videoInfo.getStreamId());
            boolean seekBack = playerContext.isSeekBackStatus();
            // hasSeekBack is 1 while seeking back and 2 otherwise, never 0.
            int hasBackFlag = seekBack ? 1 : 2;
            reportParams.put("hasSeekBack", hasBackFlag);
            reportParams.put("item_id", videoInfo.getPid());
            reportParams.put("item_type", "2");
        } else {
            reportParams.put("item_id", videoInfo.getVid());
            reportParams.put("item_type", "1");
        }
        reportParams.put("status", videoInfo.getLiveStatus());
        // Only the portrait live screen gets the is_vertical flag.
        if (PortraitLiveLayoutUtils.isPortraitLiveActivity(playerContext)) {
            putVerticalFlag(playerContext, reportParams);
        }
    }

    /**
     * Does nothing if the context, its video info or the map is null. Otherwise is_vertical is 0
     * for a landscape stream ratio and 1 for any other ratio.
     */
    public static void putVerticalFlag(PlayerContext playerContext, Map<String, Object> reportParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3828, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, (Object) playerContext, (Object) reportParams);
        } else if (playerContext != null && playerContext.getVideoInfo() != null && reportParams != null) {
            VideoInfo videoInfo = playerContext.getVideoInfo();
            int status = videoInfo.getLiveStatus();
            // A live status of 1 leaves the orientation unset
            if (status != 1) {
                boolean isLandscapeStream = VideoInfo.isLandscapeStreamRatio(videoInfo.getStreamRatio());
                if (isLandscapeStream) {
                    reportParams.put("is_vertical", 0);
                } else {
                    reportParams.put("is_vertical", 1);
                }
            } else {
                // The key is still written, with a null value, so the map records is_vertical as
                // present but unset.
                reportParams.put("is_vertical", null);
            }
        }
    }

    /**
     * True only when the context's activity is a VideoLiveActivity or PortraitLiveActivity; false
     * for a null context.
     */
    public static boolean isLiveActivity(PlayerContext playerContext) {
        boolean z = false;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3828, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, (Object) playerContext);
        }
        if (playerContext == null) {
            return false;
        }
        if (playerContext.getActivity() instanceof VideoLiveActivity || (playerContext.getActivity() instanceof PortraitLiveActivity)) {
            z = true;
        }
        return z;
    }

    /**
     * Builds udf_kv from eid and optional definition fields, adds the player's common parameters,
     * and sends it under "imp" or "clck" according to isImpression. A null context sends nothing.
     */
    public static void reportDefinitionEvent(String eid, boolean isImpression, PlayerContext playerContext, DefinitionBean definitionBean, boolean reportDefinition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3828, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) eid, isImpression, (Object) playerContext, (Object) definitionBean, reportDefinition);
        } else if (playerContext != null) {
            Map<String, Object> param1 = new HashMap<>();
            Map<String, Object> udf_kv = new HashMap<>();
            udf_kv.put("eid", eid);
            // Definition fields need both the flag and a non-null bean, so reportPopoverClear,
            // which passes false and null, sends eid and common fields only.
            if (reportDefinition && definitionBean != null) {
                udf_kv.put("defn", definitionBean.getFn());
                boolean isAudioVivid = definitionBean.isAudioVivid();
                // Either audio-vivid flag counts, so an HDR definition marked as fake audio vivid
                // is still sent as "audio_vivid".
                if (isAudioVivid || definitionBean.isHDRFakeAudioVivid()) {
                    udf_kv.put("audio", "audio_vivid");
                } else {
                    udf_kv.put("audio", "default");
                }
                if (CLEAR_SETTING_EID.equals(eid)) {
                    // is_fhd_rights is 1 for a VIP definition and 0 otherwise.
                    int isVip = definitionBean.isVip() ? 1 : 0;
                    udf_kv.put("is_fhd_rights", isVip);
                }
                udf_kv.put("styleid", definitionBean.getStyleId());
            }
            // scene is set for clear_setting even when no definition fields were added.
            if (CLEAR_SETTING_EID.equals(eid)) {
                udf_kv.put("scene", "3");
            }
            // Added after the fields above, so a common player key with the same name, eid
            // included, overwrites them.
            udf_kv.putAll(PlayerReportHelper.getPlayerCommonReportParams(playerContext));
            param1.put("udf_kv", udf_kv);
            // Provider common parameters sit at the top level beside udf_kv.
            param1.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues(isImpression ? "imp" : "clck", param1, "");
        }
    }

    public static void reportPopoverClear(boolean isImpression, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3828, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{Boolean.valueOf(isImpression), playerContext});
        } else {
            reportDefinitionEvent(POPOVER_CLEAR_EID, isImpression, playerContext, null, false);
        }
    }

    public static void reportClearSetting(PlayerContext playerContext, boolean isImpression, DefinitionBean definitionBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3828, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{playerContext, Boolean.valueOf(isImpression), definitionBean});
        } else {
            reportDefinitionEvent(CLEAR_SETTING_EID, isImpression, playerContext, definitionBean, true);
        }
    }

    /**
     * Needs video info and uses the current definition; a null current definition yields an event
     * without defn, audio or styleid.
     */
    public static void reportClear(boolean isImpression, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3828, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{Boolean.valueOf(isImpression), playerContext});
        } else if (playerContext != null && playerContext.getVideoInfo() != null) {
            DefinitionBean definitionBean = playerContext.getCurrentDefinition();
            reportDefinitionEvent(CLEAR_EID, isImpression, playerContext, definitionBean, true);
        }
    }

    /**
     * Reports the definition that DefinitionHelper2 gives as HDR for this context, with definition
     * fields enabled.
     */
    public static void reportPopoverHdr(boolean isImpression, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3828, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{Boolean.valueOf(isImpression), playerContext});
        } else {
            reportDefinitionEvent(POPOVER_HDR_EID, isImpression, playerContext, DefinitionHelper2.getHdrDefinition(playerContext), true);
        }
    }

    /**
     * Needs video info. Adds defn, audio and styleid from the current definition when present, but
     * never is_fhd_rights or scene. eid is passed only to the portrait helper, whose map is merged
     * last and wins on shared keys.
     */
    public static void reportPortraitMore(boolean isImpression, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3828, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{Boolean.valueOf(isImpression), playerContext});
        } else if (playerContext != null && playerContext.getVideoInfo() != null) {
            DefinitionBean currentDefinition = playerContext.getCurrentDefinition();
            String eid = CLEAR_EID;
            if (playerContext != null) {
                Map<String, Object> param = new HashMap<>();
                Map<String, Object> udf_kv = new HashMap<>();

                if (currentDefinition != null) {
                    udf_kv.put("defn", currentDefinition.getFn());
                    boolean isAudioVivid = currentDefinition.isAudioVivid();
                    if (isAudioVivid || currentDefinition.isHDRFakeAudioVivid()) {
                        udf_kv.put("audio", "audio_vivid");
                    } else {
                        udf_kv.put("audio", "default");
                    }
                    udf_kv.put("styleid", currentDefinition.getStyleId());
                }

                udf_kv.putAll(PlayerReportHelper.getPortraitMorePlayerCommonReportMap(eid, playerContext));

                param.put("udf_kv", udf_kv);
                param.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(isImpression ? "imp" : "clck", param, "");
            }
        }
    }

    /**
     * Holds no state; it only forwards to a redirector when one is registered.
     */
    public PlayerReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3828, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
