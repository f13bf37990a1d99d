/*
 * Builds the inputs the download proxy needs for a video: quic mode numbers read from player
 * config and gated by a sample check, resource and file id strings composed from fields of the vod
 * or live video info, and key-id/m3u8 maps for secondary playlists. All methods are static and
 * keep no state of their own, reading only their arguments and global config values. The two
 * FileIdForDLProxy methods choose between the HLS and HTTP id builders by download type, with vid
 * plus definition id as the fallback.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TVKTPDownloadParamDataBuilder {
    public static final int BYTE_TO_BIT = 8;
    /**
     * Map keys used for every entry that convertToDownloadParamsWithSecondaryM3u8 produces.
     */
    public static final String DOWNLOAD_PARAM_KEY_KEY_ID = "keyid";
    public static final String DOWNLOAD_PARAM_KEY_M3U8 = "m3u8";

    /**
     * Preload and normal vod playback read separate config values, but both pass through the same
     * sample gate in getYspQuicMode.
     */
    public static int getYspVodQuicMode(final boolean isPreload) {
        int quicMode;
        if (isPreload) {
            quicMode =
                    TVKMediaPlayerConfig.PlayerConfig.preload_enable_quic_mode.getValue();
        } else {
            quicMode = TVKMediaPlayerConfig.PlayerConfig.vod_enable_quic_mode.getValue();
        }
        return TVKTPDownloadParamDataBuilder.getYspQuicMode(quicMode);
    }

    public static int getYspLiveQuicMode(@NonNull final TVKLiveVideoInfo liveVideoInfo) {
        int quicMode = TVKMediaPlayerConfig.PlayerConfig.live_enable_quic_mode.getValue();
        // A config value of 2 stands only while the live info reports getQuicEnable() as 1;
        // otherwise it drops to 1, so config 2 with getQuicEnable() 0 yields 1 before sampling is
        // applied.
        if (quicMode == 2 && liveVideoInfo.getQuicEnable() != 1) {
            quicMode = 1;
        }
        return TVKTPDownloadParamDataBuilder.getYspQuicMode(quicMode);
    }

    // Falls back to 0 (quic off) when this client is not within the configured sample.
    public static int getYspQuicMode(final int quicEnableMode) {
        // A mode of 0 skips the sample check, so only nonzero modes can be downgraded; for
        // example, mode 1 on a client outside the sample returns 0.
        if (quicEnableMode != 0 && !CommonUtils.isSampled(
                TVKMediaPlayerConfig.PlayerConfig.use_quic_sample.getValue())) {
            return 0;
        }
        return quicEnableMode;
    }

    /**
     * Precedence is the master m3u8 key id as is, then vid.defnId.hls when keyid is empty, then
     * keyid.hls; for example, vid "abc" with defn id 2 and no keyid gives "abc.2.hls".
     */
    public static String buildHlsProxyResId(final TVKVodVideoInfo tvkVodVideoInfo) {
        final StringBuilder sb = new StringBuilder();
        if (tvkVodVideoInfo.getMasterM3u8Info() != null) {
            sb.append(tvkVodVideoInfo.getMasterM3u8Info().getKeyId());
        } else if (TextUtils.isEmpty(tvkVodVideoInfo.getKeyid())) {
            sb.append(tvkVodVideoInfo.getVid());
            sb.append(".");
            sb.append(tvkVodVideoInfo.getSelectedDefnId());
            sb.append(".hls");
        } else {
            sb.append(tvkVodVideoInfo.getKeyid());
            sb.append(".hls");
        }
        return sb.toString();
    }

    public static String buildHttpProxyResId(final TVKVodVideoInfo tvkVodVideoInfo,
                                             final String defaultGuidStr) {
        final StringBuilder sb = new StringBuilder();
        // Sectioned videos (section count above 0) always use vid.defn and ignore both the guid
        // and the preview flag.
        if (tvkVodVideoInfo.getSectionNum() > 0) {
            sb.append(tvkVodVideoInfo.getVid());
            sb.append(".");
            sb.append(tvkVodVideoInfo.getSelectedDefn());
        } else {
            sb.append(tvkVodVideoInfo.getVid());
            sb.append(".");
            // In the unsectioned case, a non-empty guid replaces the definition, so two
            // definitions of one vid share an id when a guid is passed.
            if (TextUtils.isEmpty(defaultGuidStr)) {
                sb.append(tvkVodVideoInfo.getSelectedDefn());
            } else {
                sb.append(defaultGuidStr);
            }
            // Preview ids get the current time appended, so each call gives a different id for the
            // same preview.
            if (tvkVodVideoInfo.isPreview()) {
                sb.append(".");
                sb.append(System.currentTimeMillis());
            }
        }
        return sb.toString();
    }

    /**
     * Follows the same precedence as buildHlsProxyResId, but inserts fmd5 before the suffix when
     * present; for example, keyid "k" with fmd5 "f" gives "k.f.hls", and without fmd5 gives
     * "k.hls".
     */
    public static String buildYSPHlsProxyResId(final TVKVodVideoInfo tvkVodVideoInfo) {
        final StringBuilder sb = new StringBuilder();
        if (tvkVodVideoInfo.getMasterM3u8Info() != null) {
            // A master m3u8 key id is returned unchanged, with no fmd5 or suffix added.
            return sb.append(tvkVodVideoInfo.getMasterM3u8Info().getKeyId()).toString();
        }
        if (TextUtils.isEmpty(tvkVodVideoInfo.getKeyid())) {
            sb.append(tvkVodVideoInfo.getVid());
            sb.append(".");
            sb.append(tvkVodVideoInfo.getSelectedDefnId());
            sb.append(".");
        } else {
            sb.append(tvkVodVideoInfo.getKeyid());
            sb.append(".");
        }
        if (!TextUtils.isEmpty(tvkVodVideoInfo.getFmd5())) {
            sb.append(tvkVodVideoInfo.getFmd5());
            sb.append(".");
        }
        sb.append("hls");
        return sb.toString();
    }

    /**
     * Unlike buildHttpProxyResId, the selected definition wins here, and defaultGuidStr is used
     * only when the definition is empty.
     */
    public static String buildYSPHttpProxyResId(final TVKVodVideoInfo tvkVodVideoInfo,
                                                 final String defaultGuidStr) {
        final StringBuilder sb = new StringBuilder();
        if (tvkVodVideoInfo.getSectionNum() > 0) {
            sb.append(tvkVodVideoInfo.getVid());
            sb.append(".");
            sb.append(tvkVodVideoInfo.getSelectedDefn());
        } else {
            sb.append(tvkVodVideoInfo.getVid());
            sb.append(".");
            // fmd5 sits between vid and definition, so vid "v", fmd5 "f" and definition "hd" give
            // "v.f.hd".
            if (!TextUtils.isEmpty(tvkVodVideoInfo.getFmd5())) {
                sb.append(tvkVodVideoInfo.getFmd5());
                sb.append(".");
            }
            if (!TextUtils.isEmpty(tvkVodVideoInfo.getSelectedDefn())) {
                sb.append(tvkVodVideoInfo.getSelectedDefn());
            } else {
                sb.append(defaultGuidStr);
            }
            // Preview ids append getExem() instead of a timestamp, so repeated calls give the same
            // id for the same info.
            if (tvkVodVideoInfo.isPreview()) {
                sb.append(".");
                sb.append(tvkVodVideoInfo.getExem());
            }
        }
        return sb.toString();
    }

    /**
     * The play URL takes priority over the vid; when both are empty the result is an empty string
     * rather than null.
     */
    public static String buildYSPLiveFileId(@NonNull final TVKLiveVideoInfo liveVideoInfo) {
        if (!TextUtils.isEmpty(liveVideoInfo.getPlayUrl())) {
            return CommonUtils.getIdFromUrl(liveVideoInfo.getPlayUrl());
        } else if (!TextUtils.isEmpty(liveVideoInfo.getVid())) {
            return liveVideoInfo.getVid();
        }
        return "";
    }

    public static String buildFileIdForDLProxy(final TVKVodVideoInfo tvkVodVideoInfo,
                                               final String defaultGuidStr) {
        String fileId;
        // Download types 3 and 8 take the HLS id and types 1 and 4 take the HTTP id; any other
        // type falls back to vid.defnId, for example "v.2".
        if (3 == tvkVodVideoInfo.getDownloadType()
                || 8 == tvkVodVideoInfo.getDownloadType()) {
            fileId = buildHlsProxyResId(tvkVodVideoInfo);
        } else if (1 == tvkVodVideoInfo.getDownloadType()
                || 4 == tvkVodVideoInfo.getDownloadType()) {
            fileId = buildHttpProxyResId(tvkVodVideoInfo, defaultGuidStr);
        } else {
            fileId = tvkVodVideoInfo.getVid() + "." + tvkVodVideoInfo.getSelectedDefnId();
        }
        return fileId;
    }

    public static String buildYSPFileIdForDLProxy(final TVKVodVideoInfo tvkVodVideoInfo,
                                                  final String defaultGuidStr) {
        String fileId;
        // Uses the same type dispatch as buildFileIdForDLProxy, but routes to the YSP id builders,
        // which add fmd5 and use the exem value for previews.
        if (3 == tvkVodVideoInfo.getDownloadType()
                || 8 == tvkVodVideoInfo.getDownloadType()) {
            fileId = buildYSPHlsProxyResId(tvkVodVideoInfo);
        } else if (1 == tvkVodVideoInfo.getDownloadType()
                || 4 == tvkVodVideoInfo.getDownloadType()) {
            fileId = buildYSPHttpProxyResId(tvkVodVideoInfo, defaultGuidStr);
        } else {
            fileId = tvkVodVideoInfo.getVid() + "." + tvkVodVideoInfo.getSelectedDefnId();
        }
        return fileId;
    }

    /**
     * Builds one map per playlist in the order video, audio, then subtitle, each holding that
     * playlist's keyid and m3u8 content; the list is newly created and empty when all three source
     * lists are empty.
     */
    public static List<Map<String, String>> convertToDownloadParamsWithSecondaryM3u8(
            final TVKVodVideoInfo tvkVodVideoInfo) {
        final List<Map<String, String>> m3u8DataList = new ArrayList<>();
        for (TVKVodVideoInfo.DirectM3u8Info videoM3u8Info : tvkVodVideoInfo.getVideoM3u8List()) {
            final Map<String, String> secondaryM3u8Map = new HashMap<>();
            secondaryM3u8Map.put(DOWNLOAD_PARAM_KEY_KEY_ID, videoM3u8Info.getKeyId());
            secondaryM3u8Map.put(DOWNLOAD_PARAM_KEY_M3U8, videoM3u8Info.getM3u8Content());
            m3u8DataList.add(secondaryM3u8Map);
        }
        for (TVKVodVideoInfo.DirectM3u8Info audioM3u8Info : tvkVodVideoInfo.getAudioM3u8List()) {
            final Map<String, String> secondaryM3u8Map = new HashMap<>();
            secondaryM3u8Map.put(DOWNLOAD_PARAM_KEY_KEY_ID, audioM3u8Info.getKeyId());
            secondaryM3u8Map.put(DOWNLOAD_PARAM_KEY_M3U8, audioM3u8Info.getM3u8Content());
            m3u8DataList.add(secondaryM3u8Map);
        }
        for (TVKVodVideoInfo.DirectM3u8Info subTitleM3u8Info : tvkVodVideoInfo
                .getSubTitleM3u8List()) {
            final Map<String, String> secondaryM3u8Map = new HashMap<>();
            secondaryM3u8Map.put(DOWNLOAD_PARAM_KEY_KEY_ID, subTitleM3u8Info.getKeyId());
            secondaryM3u8Map.put(DOWNLOAD_PARAM_KEY_M3U8, subTitleM3u8Info.getM3u8Content());
            m3u8DataList.add(secondaryM3u8Map);
        }
        return m3u8DataList;
    }

    /**
     * A mutable field bag with no logic of its own; callers fill the public fields directly, and
     * nothing here checks or defaults them.
     */
    public static class TVKBuildDownloadParams {
        public String definition;
        public TVKVodVideoInfo vodVideoInfo;
        public long startPositionMs;
        public long skipEndPositionMs;
        public TVKUserInfo userInfo;
        public TVKPlayerVideoInfo playerVideoInfo;
        public boolean isPreload;
        public String flowId;
        public boolean isSelfAdaption;
    }
}
