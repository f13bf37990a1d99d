/*
 * Collects per-playback statistics for VOD play types and writes them into report properties.
 * onEvent filters on the play type and then routes each player event into two dispatchers.
 * dispatchPlayerEvent records video info, codec changes, definition and picture-in-picture
 * segments, seek segments and exit position. dispatchBufferEvent timestamps loading, pause/resume
 * and seek events with SystemClock.elapsedRealtime(). A new OpenEvent (id 10005) resets every
 * per-playback holder through resetState. fillBaseParams later reads all of this state. Both
 * methods lock this instance, so a report never reads a half-applied event.
 */
package com.tencent.qqlive.tvkplayer.report.ysp.boss;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.event.PlayerEvents;
import com.tencent.qqlive.tvkplayer.report.boss.BossCmdReportBase;
import com.tencent.qqlive.tvkplayer.report.device.DeviceReportInfo;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.DebugDumper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Report the data with Boss cmd loader</p>
 */
public final class BossCmdVodReport extends BossCmdReportBase {

    /**
     * Per-open values copied into the report by fillBaseParams. resetState replaces the whole
     * object on each open, so nothing carries over between videos.
     */
    public static class ReportInfo {

        public int definitionId;
        public String vid;
        public String definition;

        public int playSource;

        /**
         * Seek segments joined by "|", each "previousEnd-start-end" in seconds, appended on event
         * 10109.
         */
        public String seekRecord = "";

        public long exitTime;

        public long videoTime;

        public boolean playFlag;

        public String speedRatio;

        public String effectType;

        // 是否为VIP播放
        public int isVip = 0;

        // 是否为试看播放，该字段上报Boss
        public int isTrial = 0;

        /**
         * JSON objects with one key each, mapping a definition key to the milliseconds of play
         * spent in it, appended by recordDefinitionSegment.
         */
        public JSONArray definitionRecord = new JSONArray();

        /**
         * Same shape as definitionRecord, keyed by the pipState value as a string.
         */
        public JSONArray pipRecord = new JSONArray();

        private ReportInfo() {}
    }

    /**
     * String fields that grow as codecs change: the first change sets them and later ones append
     * to them, so each string holds every value seen during the playback.
     */
    public static class DolbyAudioParam {
        //视频类型
        public String videoType;

        public String audioType;

        public String audioDecoderType;

        /**
         * Play time at the first change, then later play-time differences appended by
         * hasReportInfoProperties and reportInitialInfo.
         */
        public String jointTime;

        /**
         * Used by the debug log in hasReportInfoProperties.
         */
        @Override
        public String toString() {
            return String.format(
                    "videoType:%s, audioType:%s, audioDecoderType:%s, jonitTime:%s",
                    videoType, audioType, audioDecoderType, jointTime);
        }

        private DolbyAudioParam() {}
    }

    /**
     * Load and buffering counters, with durations measured on the elapsedRealtime clock.
     */
    public static class PlaybackStats {
        //首先缓冲征程播放事件总耗时,单位ms
        public long loadingTime;

        //播放过程中拖动进度条事件触发缓冲征程播放次数
        public int seekBufferTimes;

        //播放过程中，拖动进度条事件触发后，再次缓冲征程播放事件总耗时，单位ms
        public int seekBufferDuration;

        // 播放过程中缓冲征程播放事件总次数
        public int bufferTimes;

        // 播放过程中，发生缓冲征程播放事件后，从开始缓冲征程到再次开始播放的总耗时，单位ms
        public int bufferDuration;

        /**
         * "0" unless the stop event carried a PlayerEvents.ErrorEvent2, in which case it is that
         * event's code.
         */
        public String errorCode;

        private PlaybackStats() {}
    }

    /**
     * Timing state for three measurements. started and startTime are for loading time, endTime and
     * pending for the bufferTimes counters, and lastEventTime with seekPending for the
     * seekBufferTimes counters. buffering chooses which counter pair a pause/resume pair feeds.
     */
    public static class BufferState {
        public boolean started = false;
        public long startTime;

        public long endTime;

        public long lastEventTime;


        //当前是否正在缓冲征程播放事件，true：是，false：否
        public boolean buffering = false;
        public boolean seekPending;
        public boolean pending;

        private BufferState() {}
    }

    /**
     * Updated only by event 10005 when the open event has player info, and kept across later
     * events, so the filter in onEvent applies to the whole playback.
     */
    public int playType = 0;

    public ReportInfo reportInfo2 = new ReportInfo();

    /**
     * -1 means no seek segment has been recorded yet. The first segment then starts from
     * startPosition instead.
     */
    public long lastSegmentEndTime = -1; // in second
    public long startPosition = 0; // in ms

    public DolbyAudioParam dolbyParam = new DolbyAudioParam();
    public int curVideoCodec = -1;
    public int curAudioCodec = -1;
    /**
     * -1 until the first event 15200. The -1 value makes setAudioDecoderType compute the
     * decoder-type string once.
     */
    public int audioDecoderType = -1;
    /**
     * Play time of the last codec change, used to compute the durations appended to jointTime.
     */
    public long lastDolbyChangeTime = 0;

    /**
     * Set by onNetVideoInfo. hasReportInfoProperties reads the current codecs from it.
     */
    public TVKVodVideoInfo vodVideoInfo;

    public BufferState bufferState = new BufferState();

    public PlaybackStats playbackStats = new PlaybackStats();

    // current definition key
    public String definitionKey;
    // time stamp to switch the definition
    public long defnStartTime;

    // Play in pip
    public int pipState;
    // time stamp to switch the state
    public long pipStartTime;

    /**
     * Gets the player identity in onAttach, after which its messages carry that player's info.
     */
    public final TVKLogger logger = new TagLogger(null, "TVKBossCmdVodReport");

    /**
     * Boss report data for vod cmd loader.
     */
    public BossCmdVodReport(Context context) {
        super(context, "boss_cmd_vod");
        // Marks the report as ready straight away, so no extra setup is needed before events are
        // accepted.
        ready = true;
    }

    @Override
    public void onAttach(@NonNull PlayerContext2 context) {
        super.onAttach(context);
        logger.setPlayerInfo(context);
    }

    @Override
    public synchronized void onEvent(int eventId, int param1, int param2, String info, Object obj) {

        // The play type is read here before the filter below, so an open event of a non-reported
        // type stops all later events until the next open changes it.
        if (eventId == 10005) {
            PlayerEvents.OpenEvent openEvent = (PlayerEvents.OpenEvent) obj;
            if (openEvent.playerVideoInfo != null) {
                playType = openEvent.playerVideoInfo.getPlayType();
            }
        }

        // only these play types are reported
        if (playType != 2 && playType != 3 && playType != 9) {
            return;
        }

        // Both dispatchers run before super.onEvent, so the base class gets the event after this
        // class's fields reflect it. Any exception from the three calls is logged and not thrown
        // on.
        try {
            dispatchPlayerEvent(eventId, param1, param2, info, obj);
            dispatchBufferEvent(eventId, param1, param2, info, obj);
            super.onEvent(eventId, param1, param2, info, obj);
        } catch (Exception e) {
            logger.logException(e);
        }
    }

    @Override
    public void releaseRef() {
        release();
    }

    @Override
    public void initReport() {
        setupReport(reportContext);
    }

    @Override
    public synchronized void fillBaseParams(TVKProperties properties) {
        super.fillBaseParams(properties);

        // The remaining keys read the state gathered from events, so the values show whatever has
        // been recorded by the time this runs.
        properties.put("playno", 0);

        properties.put("vodf", reportInfo2.definitionId);
        properties.put("defn", reportInfo2.definition);
        // videoTime is kept in milliseconds and reported in seconds, so 125500 becomes 125.
        properties.put("vtime", reportInfo2.videoTime / 1000);
        properties.put("", reportInfo2.playFlag ? 1 : 0);
        if (!TextUtils.isEmpty(reportInfo2.vid)) {
            properties.put("", reportInfo2.vid);
        }
        properties.put("play_source", reportInfo2.playSource);
        properties.put("seek_record", reportInfo2.seekRecord);

        // With seek segments recorded, this is the end of the last segment in seconds. Otherwise
        // it is the start position converted from ms. Example: startPosition 30000 and no segments
        // gives 30.
        long seekRecordPreviewSpan = (!TextUtils.isEmpty(reportInfo2.seekRecord) && lastSegmentEndTime >= 0) ? lastSegmentEndTime : startPosition / 1000;
        properties.put("last_preview_span", seekRecordPreviewSpan);
        // Falls back to startPosition when no exit position above zero was recorded.
        properties.put("exit_time", reportInfo2.exitTime > 0 ? reportInfo2.exitTime : startPosition);
        properties.put("speed_ratio", reportInfo2.speedRatio);
        properties.put("effecttype", reportInfo2.effectType);

        // Null codec strings are sent as empty strings. jointTime is passed as it stands.
        properties.put("joint_video_type",
                dolbyParam.videoType == null ? "" : dolbyParam.videoType);
        properties.put("joint_audio_type",
                dolbyParam.audioType == null ? "" : dolbyParam.audioType);
        properties.put("joint_audio_decode_type",
                dolbyParam.audioDecoderType == null ? "" : dolbyParam.audioDecoderType);
        properties.put("joint_duration", dolbyParam.jointTime);

        logger.debug("DolbyAudioParam--->videoType:" + dolbyParam.videoType
                + ", audioType:" + dolbyParam.audioType + ", AudioDecoderType:" + dolbyParam.audioDecoderType
                + ", jointTime:" + dolbyParam.jointTime + "，playTime:" + getPlayTime());
        // A codec string of exactly "0" triggers a debug dump after the log line.
        if (("0".equals(dolbyParam.videoType) || "0".equals(dolbyParam.audioType))) {
            new DebugDumper().dump();
        }

        properties.put("is_vip_video", reportInfo2.isVip);
        properties.put("is_trial", reportInfo2.isTrial);
        properties.put("defn_record", reportInfo2.definitionRecord.toString());
        properties.put("pip_record", reportInfo2.pipRecord.toString());

        properties.put("loading_time", playbackStats.loadingTime);
        properties.put("buffer_times", playbackStats.bufferTimes);
        properties.put("buffer_duration", playbackStats.bufferDuration);
        properties.put("seek_buffer_times", playbackStats.seekBufferTimes);
        properties.put("seek_buffer_duration", playbackStats.seekBufferDuration);
        properties.put("error_code", playbackStats.errorCode);
    }

    private void dispatchPlayerEvent(int eventId, int param1, int param2, String info, Object obj) {
        switch (eventId) {
            // A new open resets all per-playback state before anything else about this video is
            // recorded.
            case 10005:
                onVideoInfoChanged(obj);
                break;
            // Codec info is refreshed first, and then the running definition segment is closed and
            // a new one opened.
            case 10802:
                hasReportInfoProperties();
                recordDefinitionSegment();
                break;
            case 15803:
                hasReportInfoProperties();
                break;
            // The flow event gives the video duration in ms, and the codec info is refreshed at
            // the same point.
            case 10102: {
                PlayerEvents.FlowEvent flowEvent = (PlayerEvents.FlowEvent) obj;
                reportInfo2.videoTime = flowEvent.videoDuration;
                hasReportInfoProperties();
                break;
            }
            case 10201:
                onNetVideoInfo(obj);
                break;
            case 10906:
                onPipStateChanged(param1);
                break;
            case 15200:
                if (obj instanceof Integer) {
                    setAudioDecoderType((Integer) obj);
                }
                break;
            // The trial state is updated, and the definition and PiP segments are closed at the
            // current play time.
            case 10113:
                updateTrialState();
                recordDefinitionSegment();
                recordPipSegment();
                break;
            case 10016:
                reportInfo2.exitTime = currentPosition;
                break;
            // Both stop events take the exit position, finish jointTime and close both open
            // segments. dispatchBufferEvent also records the error code for them.
            case 10107:
            case 10108:
                reportInfo2.exitTime = currentPosition;
                reportInitialInfo();
                recordDefinitionSegment();
                recordPipSegment();
                break;
            // Positions come in ms and are stored in seconds. Example: startPosition 30000, then
            // an event of 45000..60000, gives "30-45-60". A next event of 70000..90000 appends
            // "|60-70-90".
            case 10109: {
                PlayerEvents.TimeRangeEvent loopRangeEvent = (PlayerEvents.TimeRangeEvent) obj;
                long startTime = loopRangeEvent.startTime / 1000;
                long endTime = loopRangeEvent.endTime / 1000;
                if (!TextUtils.isEmpty(reportInfo2.seekRecord)) {
                    reportInfo2.seekRecord += "|";
                }
                reportInfo2.seekRecord += (lastSegmentEndTime == -1 ? startPosition / 1000 : lastSegmentEndTime) + "-" + startTime + "-" + endTime;
                lastSegmentEndTime = endTime;
                break;
            }
            case 14000:
                if (obj != null) {
                    reportInfo2.speedRatio = String.valueOf(obj);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called for both stop events. Any object other than an ErrorEvent2, including null, leaves
     * the code as "0".
     */
    private void recordErrorCode(Object o) {
        String errorCode = "0";
        if (o instanceof PlayerEvents.ErrorEvent2) {
            errorCode = ((PlayerEvents.ErrorEvent2) o).errorCode;
        }
        playbackStats.errorCode = errorCode;
    }

    /**
     * Once a decoder type and its string are set, later events only update the integer. The string
     * keeps the flag from the first computation.
     */
    private void setAudioDecoderType(int obj) {
        if (audioDecoderType != -1 && !TextUtils.isEmpty(dolbyParam.audioDecoderType)) {
            audioDecoderType = obj;
            logger.debug("dealDolbyAudioParam. dealAudioDecoderType, mAudioDecoderType:" + audioDecoderType);
            return;
        }

        audioDecoderType = obj;
        // The field is assigned first because getDolbyFlag reads the integer field and not its
        // argument.
        dolbyParam.audioDecoderType = getDolbyFlag(curAudioCodec);
        logger.debug("dealDolbyAudioParam. dealAudioDecoderType, mAudioDecoderType:" + audioDecoderType);
    }

    private void dispatchBufferEvent(int eventId, int param1, int param2, String info, Object obj) {
        switch (eventId) {
            case 10600:
                accumulatePlayTime();
                break;
            case 10110:
                onSeekStart();
                break;
            // The same event id also appends a seek segment in dispatchPlayerEvent.
            case 10109:
                onPlayComplete();
                break;
            case 10111:
                onPauseEvent();
                break;
            case 10112:
                onResumeEvent();
                break;
            case 10107:
            case 10108:
                recordErrorCode(obj);
                break;
            case 10102:
                registerEventHandlers();
                break;
            default:
                break;
        }
    }

    /**
     * Only the first event 10600 in a playback stores a start time. The started flag keeps later
     * ones from moving it.
     */
    private void accumulatePlayTime() {
        if (bufferState.started) {
            return;
        }
        bufferState.startTime = SystemClock.elapsedRealtime();
        bufferState.started = true;
    }

    /**
     * Each event 10102 overwrites loadingTime with the time elapsed since the stored start.
     * Without an earlier 10600 nothing is set.
     */
    private void registerEventHandlers() {
        if (!bufferState.started) {
            return;
        }
        long curTime = SystemClock.elapsedRealtime();
        playbackStats.loadingTime = curTime - bufferState.startTime;
    }

    /**
     * When buffering is true the pause time feeds the seek counters through lastEventTime.
     * Otherwise it opens a pending normal interval.
     */
    private void onPauseEvent() {
        long onceEventTime = SystemClock.elapsedRealtime();
        if (bufferState.buffering) {
            setBufferTimestamp(onceEventTime);
        } else {
            addPlayTime(onceEventTime);
        }
    }

    /**
     * Pairs with onPauseEvent. buffering chooses whether the gap is added to the seek counters or
     * the normal buffer counters.
     */
    private void onResumeEvent() {
        long currentTimestamp = SystemClock.elapsedRealtime();
        if (bufferState.buffering) {
            addBufferTime(currentTimestamp);
        } else {
            recordBufferEnd(currentTimestamp);
        }
    }

    /**
     * A pending normal interval is closed at this time, and the same time becomes the start for
     * the seek counters. markSeekComplete then switches later pause/resume pairs to the seek
     * counters.
     */
    private void onPlayComplete() {
        long currentTimestamp = SystemClock.elapsedRealtime();
        if (bufferState.pending) {
            recordBufferEnd(currentTimestamp);
            setBufferTimestamp(currentTimestamp);
        }
        markSeekComplete(currentTimestamp);
    }

    private void onSeekStart() {
        long onceEventTime = SystemClock.elapsedRealtime();
        updatePausedState(onceEventTime);
    }

    /**
     * The return value is not used by the only caller. A second pause while pending changes
     * nothing. Once 20 intervals are counted, endTime keeps its earlier value while pending is
     * still set.
     */
    private int addPlayTime(long onceEventTime) {
        if (bufferState.pending) {
            return -1;
        }
        bufferState.pending = true;
        if (playbackStats.bufferTimes >= 20) {
            return 0;
        }

        bufferState.endTime = onceEventTime; // set the buffer begin.

        return 0;
    }

    /**
     * The interval is skipped when no start was stored (0), when the start is later than now, or
     * when it is shorter than the configured minimum.
     */
    private void addBufferTime(long onceEventTime) {
        if (bufferState.lastEventTime == 0) {
            return;
        }
        if (bufferState.lastEventTime > onceEventTime) {
            return;
        }
        if (onceEventTime - bufferState.lastEventTime < TVKMediaPlayerConfig.PlayerConfig.report_second_buffer_min_interval_ms.getValue()) {
            logger.debug("return ,coz buffer time: " + (onceEventTime - bufferState.lastEventTime)
                    + " less than " + TVKMediaPlayerConfig.PlayerConfig.report_second_buffer_min_interval_ms.getValue());
            return;
        }
        playbackStats.seekBufferTimes++;
        playbackStats.seekBufferDuration += (onceEventTime - bufferState.lastEventTime);
    }

    private void setBufferTimestamp(long onceEventTime) {
        bufferState.lastEventTime = onceEventTime;
    }

    /**
     * pending is cleared before the checks, so a rejected interval is still closed. Example:
     * endTime 1000 and now 3500 adds 1 to bufferTimes and 2500 to bufferDuration, if the
     * configured minimum is at most 2500.
     */
    private void recordBufferEnd(long onceEventTime) {
        if (!bufferState.pending) {
            return;
        }

        bufferState.pending = false;

        if (onceEventTime < bufferState.endTime) {
            return;
        }

        if (onceEventTime - bufferState.endTime <
                TVKMediaPlayerConfig.PlayerConfig.report_second_buffer_min_interval_ms.getValue()) {
            logger.debug("return ,coz buffer time: " + (onceEventTime - bufferState.endTime) + " less than " + TVKMediaPlayerConfig.PlayerConfig.report_second_buffer_min_interval_ms.getValue());
            return;
        }
        bufferState.pending = false;
        playbackStats.bufferTimes++;
        playbackStats.bufferDuration += (onceEventTime - bufferState.endTime);
    }

    /**
     * buffering is set on every call. lastEventTime is restarted only when an earlier onSeekStart
     * left seekPending set.
     */
    private void markSeekComplete(long currentTimestamp) {
        bufferState.buffering = true;

        if (!bufferState.seekPending) {
            return;
        }
        bufferState.seekPending = false;

        bufferState.lastEventTime = currentTimestamp;
    }

    /**
     * Clears buffering, so the next pause/resume pair uses the normal counters, and arms
     * seekPending for markSeekComplete.
     */
    private void updatePausedState(long onceEventTime) {
        bufferState.buffering = false;
        if (bufferState.seekPending) {
            return;
        }
        bufferState.seekPending = true;

    }

    /**
     * A value of 1 from onNetVideoInfo is moved to 2. For any other value the exit time is set to
     * the full video duration.
     */
    private void updateTrialState() {
        if (reportInfo2.isTrial == 1) {
            reportInfo2.isTrial = 2;
        } else {
            reportInfo2.exitTime = reportInfo2.videoTime;
        }
    }

    /**
     * The audio codec comes from the current audio track when one exists, and otherwise from the
     * definition. The first call always records because both stored codecs start at -1.
     */
    private void hasReportInfoProperties() {
        if (vodVideoInfo == null || vodVideoInfo.getCurDefinition() == null) {
            logger.warn("dealDolbyAudioParam. videoInfo or videoInfo.getCurDefinition() is null");
            return;
        }

        int videoCodec = vodVideoInfo.getCurDefinition().getVideoCodec();
        int audioCodec = vodVideoInfo.getCurAudioTrack() == null ? vodVideoInfo.getCurDefinition().getAudioCodec() : vodVideoInfo.getCurAudioTrack().getAudioType();
        long playTime = getPlayTime();
        logger.debug("dealDolbyAudioParam. videoCodec:" + videoCodec + ", audioCodec:" + audioCodec + ", playTime:" + playTime + ", curVideoCodec:" + curVideoCodec + ", CurAudioCodec" + curAudioCodec);
        if (videoCodec != curVideoCodec || audioCodec != curAudioCodec) {
            // An empty videoType means no change has been recorded yet, so the strings are set.
            // Later changes append to them and add a duration to jointTime.
            if (TextUtils.isEmpty(dolbyParam.videoType)) {
                dolbyParam.videoType = String.valueOf(videoCodec);
                dolbyParam.audioType = String.valueOf(audioCodec);
            } else {
                dolbyParam.videoType += ("" + videoCodec);
                dolbyParam.audioType += ("_" + audioCodec);
                dolbyParam.audioDecoderType += ("_" + getDolbyFlag(audioCodec));
                if (TextUtils.isEmpty(dolbyParam.jointTime)) {
                    dolbyParam.jointTime = String.valueOf(playTime);
                } else {
                    dolbyParam.jointTime += ("" + (playTime - lastDolbyChangeTime));
                }
            }
            curVideoCodec = videoCodec;
            curAudioCodec = audioCodec;
            lastDolbyChangeTime = playTime;
        }
        logger.debug("dealDolbyAudioParam. mDolbyAudioParam:" + dolbyParam);
    }

    /**
     * Runs on the stop events and adds the length of the last codec period, from
     * lastDolbyChangeTime to now. It also makes sure a decoder-type value is present.
     */
    private void reportInitialInfo() {
        if (TextUtils.isEmpty(dolbyParam.jointTime)) {
            dolbyParam.jointTime = String.valueOf(getPlayTime());
        } else {
            dolbyParam.jointTime += ("" + (getPlayTime() - lastDolbyChangeTime));
        }

        if (TextUtils.isEmpty(dolbyParam.audioDecoderType)) {
            dolbyParam.audioDecoderType = "0";
        }
    }

    /**
     * Only VOD video info is used. The first definition seen also seeds definitionKey for the
     * definition segments.
     */
    private void onNetVideoInfo(Object obj) {
        PlayerEvents.VideoInfoEvent videoInfoEvent = (PlayerEvents.VideoInfoEvent) obj;
        TVKNetVideoInfo netVideoInfo = videoInfoEvent.netVideoInfo;
        if (netVideoInfo instanceof TVKVodVideoInfo) {
            if (netVideoInfo.getCurDefinition() != null) {
                reportInfo2.definitionId = netVideoInfo.getCurDefinition().getDefnId();
                reportInfo2.definition = netVideoInfo.getCurDefinition().getDefn();
            }
            if (TextUtils.isEmpty(definitionKey)) {
                definitionKey = reportInfo2.definition;
            }
            vodVideoInfo = (TVKVodVideoInfo) netVideoInfo;
            reportInfo2.vid = netVideoInfo.getVid();
            // pay types 880 and 881 are counted as VIP videos
            if (!"880".equalsIgnoreCase(netVideoInfo.getPaytype()) && !"881".equalsIgnoreCase(netVideoInfo.getPaytype())) {
                reportInfo2.isVip = 0;
            } else {
                reportInfo2.isVip = 1;
            }
            // isTrial is 1 only when the play mode is "1". updateTrialState may later change it to
            // 2.
            reportInfo2.isTrial = "1".equalsIgnoreCase(netVideoInfo.getPlayMode()) ? 1 : 0;
            // When the network info has no vid, the vid from the player's request info is used.
            if (TextUtils.isEmpty(reportInfo2.vid)) {
                TVKPlayerVideoInfo playerVideoInfo = videoInfoEvent.playerVideoInfo;
                reportInfo2.vid = playerVideoInfo.getVid();
            }
            reportInfo2.effectType = String.valueOf(DeviceReportInfo.getEffectType(netVideoInfo));
        }
    }

    /**
     * Runs on every open, so restarting playback discards stats that have not been reported. The
     * open's start position is kept for seek segments and exit_time.
     */
    private synchronized void onVideoInfoChanged(Object obj) {
        resetState();
        startPosition = ((PlayerEvents.OpenEvent) obj).startPosition;
        TVKPlayerVideoInfo videoInfo = ((PlayerEvents.OpenEvent) obj).playerVideoInfo;
        if (videoInfo != null) {
            // map the player play type to the reported play source
            int playSource;
            // Example: play type 2 is reported as source 1 and type 3 as source 2. A type not
            // listed, such as 6, becomes 0.
            switch (videoInfo.getPlayType()) {
                case 1:
                    playSource = 3;
                    break;
                case 2:
                    playSource = 1;
                    break;
                case 3:
                    playSource = 2;
                    break;
                case 4:
                    playSource = 4;
                    break;
                case 5:
                    playSource = 6;
                    break;
                case 7:
                    playSource = 7;
                    break;
                case 8:
                    playSource = 8;
                    break;
                case 9:
                    playSource = 9;
                    break;
                default:
                    playSource = 0;
                    break;
            }
            reportInfo2.playSource = playSource;
        }
    }

    /**
     * Counterpart of the field initial values, except that pipState becomes -1 here.
     */
    private void resetState() {
        reportInfo2 = new ReportInfo();
        dolbyParam = new DolbyAudioParam();
        bufferState = new BufferState();
        playbackStats = new PlaybackStats();
        curVideoCodec = -1;
        curAudioCodec = -1;
        audioDecoderType = -1;
        lastDolbyChangeTime = 0;
        lastSegmentEndTime = -1;
        startPosition = 0;

        definitionKey = "";
        defnStartTime = 0;

        pipState = -1;
        pipStartTime = 0;
    }

    /**
     * Writes the time spent under the current key, clamped at 0 when play time went backwards.
     * Example: key "hd", start 0 and play time 12000 append {"hd":12000}. The key then becomes the
     * latest definition and the start becomes now.
     */
    private void recordDefinitionSegment() {
        String latestKey = definitionKey;
        long currentTimestamp = getPlayTime();
        long lastTimestamp = defnStartTime;
        if (TextUtils.isEmpty(latestKey)) {
            return;
        }

        final long millis = currentTimestamp - lastTimestamp;
        JSONObject entry = new JSONObject();
        try {
            entry.putOpt(latestKey, millis < 0 ? 0 : millis);
        } catch (JSONException e) {
            logger.logException(e);
        }
        reportInfo2.definitionRecord.put(entry);
        definitionKey = reportInfo2.definition;
        defnStartTime = currentTimestamp;
    }

    /**
     * Repeated states are ignored. A real change closes the segment of the old state before the
     * new state is stored.
     */
    private void onPipStateChanged(int state) {
        logger.info("picture in picture state changed: " + state);
        if (pipState == state) {
            return;
        }
        recordPipSegment();
        pipState = state;
    }

    /**
     * The entry is keyed by the state as text. Its start moves to now even when the JSON put
     * fails.
     */
    private void recordPipSegment() {
        int latestKey = pipState;
        if (latestKey == -1) {
            return;
        }
        final long currentTimestamp = getPlayTime();
        final long lastTimestamp = pipStartTime;
        final long millis = currentTimestamp - lastTimestamp;
        JSONObject entry = new JSONObject();
        try {
            entry.put(String.valueOf(latestKey), millis < 0 ? 0 : millis);
            reportInfo2.pipRecord.put(entry);
        } catch (JSONException e) {
            logger.logException(e);
        }
        pipStartTime = currentTimestamp;
    }

    /**
     * Returns "1" only when the audio codec is 2, 3 or 4 and the stored decoder type is 4. Any
     * other combination gives "0".
     */
    private String getDolbyFlag(int audioEncode) {
        boolean isDolby = audioEncode == 2;
        isDolby = isDolby || audioEncode == 3;
        isDolby = isDolby || audioEncode == 4;
        if (isDolby && audioDecoderType == 4) {
            return "1";
        }
        return "0";
    }
}
