/*
 * Builds one-line summaries of a playback flow and hands them to the logger when chosen player
 * events arrive through onEvent. The open-media event clears all stored state and starts a new
 * flow with its flow ID, user info and player video info. After that, the first net video info,
 * any error and the stop event each add to the state, dump it, or both. Each dump rebuilds the
 * whole line from the current fields, so a later line repeats the earlier keys plus anything
 * recorded since. onLoad and onUnload pass this object to the context's a() object, through its
 * a() and b() methods.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.TVKError;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.d.a_2;
import com.tencent.qqlive.tvkplayer.event.b_2;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.ad;
import com.tencent.qqlive.tvkplayer.tools.utils.ae;

import java.util.HashMap;
import java.util.Map;

public class TVKPlayFlowInfoDumper
    implements a_2, com.tencent.qqlive.tvkplayer.event.a_2 {

    public static final String LOG_TAG = "TVKPlayFlowInfoDumper";

    /**
     * Prefix of every dumped line, written directly before the first key.
     */
    public static final String PLAY_FLOW_INFO_TAG = "[TVKPlayFlowInfo]";

    public static final String PLAY_INFO_KV_QUOTATION_MARK = "\"";

    public static final char PLAY_INFO_KV_TO_KV_DELIMITER = '&';

    public static final char PLAY_FLOW_INFO_KEY_TO_VALUE_DELIMITER = '=';

    /**
     * Each key carries its own double quotes, so a pair appears as "vuid"="value" in the output
     * line.
     */
    public static final String PLAY_FLOW_INFO_KEY_VUID = PLAY_INFO_KV_QUOTATION_MARK + "vuid" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_VIDEO_TITLE = PLAY_INFO_KV_QUOTATION_MARK + "video_title" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_CID = PLAY_INFO_KV_QUOTATION_MARK + "cid" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_VID = PLAY_INFO_KV_QUOTATION_MARK + "video_id" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_DRM_TYPE = PLAY_INFO_KV_QUOTATION_MARK + "drm_type" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_DEF_FORMAT_ID = PLAY_INFO_KV_QUOTATION_MARK + "definition_format_id" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_DEFINITION = PLAY_INFO_KV_QUOTATION_MARK + "definition" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_DEFINITIONS = PLAY_INFO_KV_QUOTATION_MARK + "definitions" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_VIDEO_CODE_FORMAT = PLAY_INFO_KV_QUOTATION_MARK + "video_code_format" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_AUDIO_CODE_FORMAT = PLAY_INFO_KV_QUOTATION_MARK + "audio_code_format" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_AUDIO_TRACKS = PLAY_INFO_KV_QUOTATION_MARK + "audio_tracks" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_AUDIO_TRACK_FORMAT_ID = PLAY_INFO_KV_QUOTATION_MARK + "audio_track_format_id" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_SUBTITLE_TRACK_FORMAT_ID = PLAY_INFO_KV_QUOTATION_MARK + "subtitle_track_format_id" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_SUBTITLE_TRACKS = PLAY_INFO_KV_QUOTATION_MARK + "subtitle_tracks" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_QIMEI36 = PLAY_INFO_KV_QUOTATION_MARK + "qimei36" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_GUID = PLAY_INFO_KV_QUOTATION_MARK + "guid" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_CHANNEL_ID = PLAY_INFO_KV_QUOTATION_MARK + "channel_id" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_PID = PLAY_INFO_KV_QUOTATION_MARK + "pid" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_ASSET_TYPE = PLAY_INFO_KV_QUOTATION_MARK + "asset_type" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_ERROR_CODE = PLAY_INFO_KV_QUOTATION_MARK + "error_code" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_FLOW_ID = PLAY_INFO_KV_QUOTATION_MARK + "flow_id" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_OS = PLAY_INFO_KV_QUOTATION_MARK + "os" +
        PLAY_INFO_KV_QUOTATION_MARK;

    /**
     * Written under the os key on every dump, whatever the flow state.
     */
    public static final String OS_NAME = "Android";

    public static final String PLAY_FLOW_INFO_KEY_PLATFORM = PLAY_INFO_KV_QUOTATION_MARK + "platform" +
        PLAY_INFO_KV_QUOTATION_MARK;

    public static final String PLAY_FLOW_INFO_KEY_APP_VERSION = PLAY_INFO_KV_QUOTATION_MARK + "app_version" +
        PLAY_INFO_KV_QUOTATION_MARK;

    /**
     * Lookup table for assetTypeToString: codes 1 to 8 have names, and any other code falls back
     * to "unknown" in that method.
     */
    public static final Map<Integer, String> ASSET_TYPE_MAP = new HashMap<Integer, String>();

    static {
        ASSET_TYPE_MAP.put(1, "online_vod_vid");
        ASSET_TYPE_MAP.put(2, "offline_vod_vid");
        ASSET_TYPE_MAP.put(3, "online_vod_xml");
        ASSET_TYPE_MAP.put(4, "live_pid");
        ASSET_TYPE_MAP.put(5, "live_sid");
        ASSET_TYPE_MAP.put(6, "url");
        ASSET_TYPE_MAP.put(7, "pfd_file");
        ASSET_TYPE_MAP.put(8, "afd_file");
    }

    /**
     * Context given at construction, used to build the logger and in onLoad and onUnload.
     */
    @NonNull
    public final com.tencent.qqlive.tvkplayer.c.a_2 mTvkContext;

    @NonNull
    public final com.tencent.qqlive.tvkplayer.tools.d.a_2 mLogger;

    /**
     * Flow ID from the latest open-media event. It is written last in each dump and skipped while
     * null or empty.
     */
    @Nullable
    public String mFlowID;

    /**
     * Set by an error event and kept until the next reset, so a stop dump after an error still
     * carries the error code.
     */
    @Nullable
    public TVKError mPlayError;

    @Nullable
    public TVKPlayerVideoInfo mFirstPlayerVideoInfo;

    /**
     * Holds only the first net video info seen since the last reset; later ones are ignored.
     */
    @Nullable
    public TVKNetVideoInfo mFirstNetVideoInfo;

    @Nullable
    public TVKUserInfo mUserInfo;

    /**
     * The logger is bound to this context and tagged with LOG_TAG.
     */
    public TVKPlayFlowInfoDumper(@NonNull com.tencent.qqlive.tvkplayer.c.a_2 tvkContext) {
        mTvkContext = tvkContext;
        mLogger = new com.tencent.qqlive.tvkplayer.tools.d.b_2(mTvkContext, LOG_TAG);
    }

    /**
     * Does nothing, so the final mTvkContext set in the constructor stays in use.
     */
    @Override // a_2
    public void updateTVKContext(@NonNull com.tencent.qqlive.tvkplayer.c.a_2 tvkContext) {

    }

    @Override // com.tencent.qqlive.tvkplayer.event.a_2
    public void onEvent(int event, int param1, int param2, String param3, Object obj) {
        // Event codes not listed here are ignored. Each case casts obj to the payload type its
        // handler expects, so a payload of another type would throw ClassCastException.
        switch (event) {
            case 10005:
                handlePlayerEventPlayerStateOpenMedia((b_2.k)obj);
                break;

            case 10201:
                handlePlayerEventPlayerStateCgied((b_2.i)obj);
                break;

            case 10108:
                handlePlayerEventPlayerStateError((b_2.l)obj);
                break;

            case 10107:
                handlePlayerEventPlayerStateStop();
                break;

            default:
                break;
        }
    }

    public void onLoad() {
        mTvkContext.a().a(this);
    }

    public void onUnload() {
        mTvkContext.a().b(this);
    }

    /**
     * reset() must run first so the previous flow's error and net video info are not carried into
     * the new flow. The first dump of a flow therefore has no net video or error fields.
     */
    private void handlePlayerEventPlayerStateOpenMedia(b_2.k event) {
        reset();

        mFlowID = event.g;
        mUserInfo = event.e;

        mFirstPlayerVideoInfo = event.d;

        dump();
    }

    /**
     * A second such event before the next reset returns here without storing or dumping anything.
     */
    private void handlePlayerEventPlayerStateCgied(b_2.i event) {
        if (mFirstNetVideoInfo != null) {
            return;
        }

        mFirstNetVideoInfo = event.a;

        dump();
    }

    private void handlePlayerEventPlayerStateError(b_2.l event) {
        // Builds the error from event.a and from event.b passed through ad.a with 0. It replaces
        // any earlier error of the same flow.
        mPlayError = new TVKError(event.a, ad.a(event.b, 0));
        dump();
    }

    private void handlePlayerEventPlayerStateStop() {
        // Dumps the current snapshot without clearing it; the state stays until the next
        // open-media event.
        dump();
    }

    /**
     * Clears every per-flow field. The open-media handler calls it before it records the new flow.
     */
    public void reset() {
        mFlowID = null;
        mPlayError = null;
        mFirstNetVideoInfo = null;
        mUserInfo = null;
        mFirstPlayerVideoInfo = null;
    }

    private void dump() {
        // The call order fixes the key order in the line: net video fields, then user and device
        // fields, asset type, error code, and finally flow ID.
        StringBuilder builder = new StringBuilder();
        appendNetVideoInfoToKeyContent(builder);
        appendUserInfoToKeyContent(builder);
        appendPlayerVideoInfoToKeyContent(builder);
        appendErrorInfoToKeyContent(builder);
        appendCommonInfoToKeyContent(builder);

        // For example, if only qimei36 q1 and flow ID f1 are non-empty besides os, the line is
        // [TVKPlayFlowInfo]"qimei36"="q1"&"os"="Android"&"flow_id"="f1"&, which ends with an
        // ampersand.
        mLogger.b(PLAY_FLOW_INFO_TAG + builder);
    }

    private void appendNetVideoInfoToKeyContent(@NonNull StringBuilder builder) {
        // The field is read once into a local, and all later steps use that copy.
        TVKNetVideoInfo netVideoInfo = mFirstNetVideoInfo;
        if (netVideoInfo == null) {
            return;
        }

        // Vod info yields video_id and cid, and live info yields channel_id (taken from getVid)
        // and pid. Any other subclass gets neither pair but still gets the title and the fields
        // below.
        if (netVideoInfo instanceof TVKVodVideoInfo) {
            appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_VID, netVideoInfo.getVid());
            appendKvToKeyContent(builder, PLAY_FLOW_INFO_CID, ((TVKVodVideoInfo)netVideoInfo).getCid());
        } else if (netVideoInfo instanceof TVKLiveVideoInfo) {
            appendKvToKeyContent(builder, PLAY_FLOW_INFO_CHANNEL_ID, netVideoInfo.getVid());
            appendKvToKeyContent(builder, PLAY_FLOW_INFO_PID, ((TVKLiveVideoInfo)netVideoInfo).getLivePid());
        }

        appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_VIDEO_TITLE, netVideoInfo.getTitle());

        TVKNetVideoInfo.DefnInfo defnInfo = netVideoInfo.getCurDefinition();
        // The five definition fields are written only when a current definition exists.
        if (defnInfo != null) {
            appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_DRM_TYPE, String.valueOf(defnInfo.getDrm()));
            appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_DEF_FORMAT_ID, String.valueOf(defnInfo.getDefnId()));
            appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_DEFINITION, String.valueOf(defnInfo.getDefn()));
            appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_VIDEO_CODE_FORMAT, String.valueOf(defnInfo.getVideoCodec()));
            appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_AUDIO_CODE_FORMAT, String.valueOf(defnInfo.getAudioCodec()));
        }

        TVKNetVideoInfo.AudioTrackInfo audioTrackInfo = netVideoInfo.getCurAudioTrack();
        if (audioTrackInfo != null) {
            appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_AUDIO_TRACK_FORMAT_ID, String.valueOf(audioTrackInfo.getAudioType()));
        }

        TVKNetVideoInfo.SubTitle subtitle = netVideoInfo.getCurSubtitle();
        if (subtitle != null) {
            appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_SUBTITLE_TRACK_FORMAT_ID, String.valueOf(subtitle.getSubtitleType()));
        }

        // The three lists are comma-joined. An empty list gives an empty string, which
        // appendKvToKeyContent drops along with its key.
        String definitions = buildDefinitionNames(netVideoInfo);
        appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_DEFINITIONS, definitions);

        String audioTracks = buildAudioTrackNames(netVideoInfo);
        appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_AUDIO_TRACKS, audioTracks);

        String subtitleTracks = buildSubtitleTrackNames(netVideoInfo);
        appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_SUBTITLE_TRACKS, subtitleTracks);
    }

    @NonNull
    public static String buildDefinitionNames(@NonNull TVKNetVideoInfo info) {
        StringBuilder builder = new StringBuilder();

        // Definitions sd, hd and fhd give sd,hd,fhd. The comma depends on the current length, so
        // an empty first name adds neither text nor a comma: names "" and hd give hd.
        for (TVKNetVideoInfo.DefnInfo defn : info.getDefinitionList()) {
            if (builder.length() != 0) {
                builder.append(',');
            }
            builder.append(defn.getDefn());
        }
        return builder.toString();
    }

    @NonNull
    public static String buildAudioTrackNames(@NonNull TVKNetVideoInfo info) {
        StringBuilder builder = new StringBuilder();
        // Joins audio show names the same way, for example two tracks A and B give A,B.
        for (TVKNetVideoInfo.AudioTrackInfo audioTrackInfo : info.getAudioTrackList()) {
            if (builder.length() != 0) {
                builder.append(',');
            }
            builder.append(audioTrackInfo.getAudioShowName());
        }

        return builder.toString();
    }

    @NonNull
    public static String buildSubtitleTrackNames(@NonNull TVKNetVideoInfo info) {
        StringBuilder builder = new StringBuilder();
        // Joins subtitle names the same way; with no subtitles the result is an empty string.
        for (TVKNetVideoInfo.SubTitle subtitle : info.getSubTitleList()) {
            if (builder.length() != 0) {
                builder.append(',');
            }
            builder.append(subtitle.getName());
        }

        return builder.toString();
    }

    private void appendUserInfoToKeyContent(@NonNull StringBuilder builder) {
        // These device and app fields are written on every dump, before vuid and independent of
        // the flow state.
        appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_QIMEI36, TVKCommParams.getQimei36());
        appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_GUID, TVKCommParams.getStaGuid());
        appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_OS, OS_NAME);
        appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_PLATFORM, com.tencent.qqlive.tvkplayer.tools.baseinfo.a_2.e());
        appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_APP_VERSION, ae.a(TVKCommParams.getApplicationContext()));

        TVKUserInfo userInfo = mUserInfo;
        if (userInfo == null) {
            return;
        }

        // vuid is present only when the open-media event supplied user info.
        appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_VUID, userInfo.getVUserId());
    }

    private void appendPlayerVideoInfoToKeyContent(@NonNull StringBuilder builder) {
        TVKPlayerVideoInfo playerVideoInfo = mFirstPlayerVideoInfo;
        if (playerVideoInfo == null) {
            return;
        }

        // The asset type is named through playTypeToString, for example play type 2 logs
        // online_vod_vid and 9 logs unknown.
        appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_ASSET_TYPE, playTypeToString(playerVideoInfo.getPlayType()));
    }

    private void appendErrorInfoToKeyContent(@NonNull StringBuilder builder) {
        TVKError error = mPlayError;
        if (error == null) {
            return;
        }

        // Written only after an error event in the current flow.
        appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_ERROR_CODE, error.getFullErrorCode());
    }

    private void appendCommonInfoToKeyContent(@NonNull StringBuilder builder) {
        appendKvToKeyContent(builder, PLAY_FLOW_INFO_KEY_FLOW_ID, mFlowID);
    }

    /**
     * For example, 4 returns live_pid, and 0 or 9 return "unknown" because the map has no entry
     * for them.
     */
    public static String assetTypeToString(int assetType) {
        String str = ASSET_TYPE_MAP.get(assetType);
        if (str == null) {
            return "unknown";
        }
        return str;
    }

    /**
     * Codes 1 to 5 have names and any other code gives "unknown". The numbering differs from
     * ASSET_TYPE_MAP: here 1 is online_live_pid, there it is online_vod_vid.
     */
    public static String playTypeToString(int playType) {
        switch (playType) {
            case 1:
                return "online_live_pid";

            case 2:
                return "online_vod_vid";

            case 3:
                return "offline_vod_vid";

            case 4:
                return "local_file";

            case 5:
                return "url";

            default:
                return "unknown";
        }
    }

    private void appendKvToKeyContent(
        @NonNull StringBuilder builder,
        @NonNull String k,
        @Nullable String v
    ) {
        // A null or empty value drops the whole pair, key included, so missing data leaves no
        // empty entry in the line.
        if (TextUtils.isEmpty(v)) {
            return;
        }
        // The value is inserted as is between quotes, and every pair ends with '&', for example
        // "cid"="c1"&.
        builder.append(k)
            .append(PLAY_FLOW_INFO_KEY_TO_VALUE_DELIMITER)
            .append(PLAY_INFO_KV_QUOTATION_MARK)
            .append(v)
            .append(PLAY_INFO_KV_QUOTATION_MARK)
            .append(PLAY_INFO_KV_TO_KV_DELIMITER);
    }
}
