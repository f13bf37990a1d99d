/*
 * Static helpers for the player manager. They translate message ids, write a video info's maps and
 * properties to the log in chunks of 1024 characters, and build session ids. They also decide
 * whether a track switch can be seamless, using a one-shot config-map override and the player
 * config flags.
 */
package com.tencent.qqlive.tvkplayer.logic;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.player.message.TVKAssetPlayerMsgMap;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

import java.util.Map;
import java.util.UUID;

public class PlayerManagerHelper {
    public static int toPlayerMsg(int msgId) {
        return TVKAssetPlayerMsgMap.convertToPlayerMsg(msgId);
    }

    /**
     * A null video info logs nothing; otherwise each map gets its own labelled block.
     */
    public static void logVideoInfo(TVKPlayerVideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }

        logConfigMap("### ConfigMap:", videoInfo.getConfigMap());
        logConfigMap("### ExtraRequestParamsMap:", videoInfo.getExtraRequestParamsMap());
        logConfigMap("### AdReportInfo:", videoInfo.getAdReportInfoMap());
        logConfigMap("### ProxyExtra:", videoInfo.getProxyExtraMap());
        logConfigMap("### AdRequestParamMap:", videoInfo.getAdRequestParamMap());
        logProperties("### ReportInfoProperties:", videoInfo.getReportInfoProperties());
    }

    /**
     * Builds "label([k]=[v]&...)" for a map, or "label(null)"; for {a=1} with label "X:" the text
     * is "X:([a]=[1]&)".
     */
    public static void logConfigMap(String str, Map<String, String> configMap) {
        StringBuilder tmp = new StringBuilder(str);
        tmp.append("(");

        if(configMap != null){
            for (Map.Entry<String, String> entry : configMap.entrySet()) {
                tmp.append("[").append(entry.getKey()).append("]").
                        append("=").append("[").append(entry.getValue()).append("]").append("&");
            }
        }else{
            tmp.append("null");
        }

        tmp.append(")");

        int curLen = tmp.length();
        // Splits the text into 1024-character pieces; 2500 characters log 0-1024, 1024-2048 and
        // 2048-2500, while exactly 2048 characters log two full chunks followed by an empty third
        // one.
        for (int i = 0; i < ((curLen / 1024) + 1); i++) {
            int start = i * 1024;
            int end = (curLen - start) >= 1024 ? (1024 + start) : (curLen - start + start);
            LogUtil.log("TVKPlayer[TVKPlayerManagerHelper.java]", tmp.substring(start, end));
        }
    }

    /**
     * Dereferences properties directly, so callers must pass a non-null value.
     */
    public static void logProperties(String tag, TVKProperties properties) {
        LogUtil.log("TVKPlayer[TVKPlayerManagerHelper.java]", tag + " "
                + properties.toString());
    }

    /**
     * Joins a random UUID, the current nanoTime, an underscore and the base-info suffix.
     */
    public static String generateSessionId() {
        return UUID.randomUUID().toString() + System.nanoTime() + "_"
                + PlayerBaseInfo.getIdSuffix();
    }

    /**
     * Any switch where neither definition is "audio" returns true at the end, even with a null
     * video info. When either side is "audio", a null info gives false, and the config-map key can
     * force true. Otherwise play type 2 reads the VOD flag, play type 1 reads the live flag, and
     * any other type gives false.
     */
    public static boolean isSeamlessAudioSwitch(TVKPlayerVideoInfo videoInfo, String curAudioTrackDefn, String toAudioTrackDefn) {
        if (("audio".equals(curAudioTrackDefn) || "audio".equals(toAudioTrackDefn))
                && videoInfo == null) {
            return false;
        }
        if (("audio".equals(curAudioTrackDefn) || "audio".equals(toAudioTrackDefn))
                && videoInfo.configMapContainsKey("seamless_switch_for_audio")) {
            boolean enableSeamlessSwitchForAudio = CommonUtils.parseBoolean(
                    videoInfo.getConfigMapValue("seamless_switch_for_audio", "false"), false);
            // The key is removed once read, so the override affects a single switch; later audio
            // switches fall back to the play-type flags.
            videoInfo.removeConfigMap("seamless_switch_for_audio");
            if (enableSeamlessSwitchForAudio) {
                LogUtil.log("TVKPlayer[TVKPlayerManagerHelper.java]", "enable seamless_switch_for_audio");
                return true;
            }
        }

        if ("audio".equals(curAudioTrackDefn) || "audio".equals(toAudioTrackDefn)) {
            if (videoInfo.getPlayType() == 2) {
                return TVKMediaPlayerConfig.PlayerConfig.enable_vod_seamless_switch_audio.getValue();
            } else if (videoInfo.getPlayType() == 1) {
                return TVKMediaPlayerConfig.PlayerConfig.enable_live_seamless_switch_audio.getValue();
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Both arguments are dereferenced. Play type 1 with a live info whose stream is 3 uses the
     * webrtc flag alone. Every other case goes through the audio check, with the current
     * definition as the source and targetLanguage as the destination.
     */
    public static boolean isSeamlessSwitchEnabled(TVKPlayerVideoInfo videoInfo, TVKNetVideoInfo netVideoInfo, String targetLanguage) {
        if (videoInfo.getPlayType() == 1
                && netVideoInfo instanceof TVKLiveVideoInfo
                && ((TVKLiveVideoInfo) netVideoInfo).getStream() == 3) {
            return TVKMediaPlayerConfig.PlayerConfig.enable_live_webrtc_seamless_switch.getValue();
        } else {
            return isSeamlessAudioSwitch(videoInfo
                    , netVideoInfo.getCurDefinition().getDefn()
                    , targetLanguage);
        }
    }
}
