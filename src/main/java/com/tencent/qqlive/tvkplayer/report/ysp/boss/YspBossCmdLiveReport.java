/*
 * Collects live-playback statistics for play type 1 and adds them to the base class's report
 * parameters. Each open event (10005) resets the per-open holders and reads the program id and
 * live pid. After that, player events drive start/stop pairs for loading and buffering time, set
 * error codes, and add entries to a per-segment log of picture-in-picture time, and every event is
 * also passed on to the base class. Both onEvent and fillBaseParams are synchronized, so
 * parameters are never read while an event is half applied.
 */
package com.tencent.qqlive.tvkplayer.report.ysp.boss;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.eventinfo.PlayerEvents.ErrorEvent2;
import com.tencent.qqlive.tvkplayer.eventinfo.PlayerEvents.OpenEvent;
import com.tencent.qqlive.tvkplayer.report.boss.BossCmdReportBase;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * YSP业务使用,直播Boss点上报逻辑代码与普通逻辑的区别如下:
 * 1.增加直播视频参数。
 * 2.增加画中画状态时长记录。
 */
public final class YspBossCmdLiveReport extends BossCmdReportBase {

    private final TVKLogger logger = new TagLogger(null, "TVKBossCmdLiveReport");

    private int playType = 0;

    // state values: 1 = running, 2 = stopped
    private int loadingState = 2;
    /**
     * These flags and times are not touched by resetState, so a load or buffer still running at a
     * new open keeps its start time.
     */
    private long loadingStartTime = 0;

    private int bufferState = 2;
    private long bufferStartTime = 0;
    private long bufferStopTime = 0;

    private ProgramInfo programInfo = new ProgramInfo();
    private BufferStats bufferStats = new BufferStats();

    /**
     * -1 after resetState means no state recorded yet; events pass only after an open has reset
     * it, so recordPipDuration never sees the Java default 0.
     */
    private int pipState;
    private long lastPipTime;

    public YspBossCmdLiveReport(Context context) {
        super(context, "boss_cmd_live");
        this.isReady = true;
    }

    private void resetState() {
        programInfo = new ProgramInfo();
        bufferStats = new BufferStats();
        pipState = -1;
        lastPipTime = 0;
    }

    private void startLoading() {
        if (loadingState == 1) {
            return;
        }
        loadingStartTime = SystemClock.elapsedRealtime();
        loadingState = 1;
    }

    private void stopLoading() {
        if (loadingState == 2) {
            return;
        }

        long currentTime = SystemClock.elapsedRealtime();
        loadingState = 2;
        // Overwritten, not summed: each stop keeps only the latest load, e.g. start at 1000 and
        // stop at 1800 gives 800.
        bufferStats.loadingTime = currentTime - loadingStartTime;
    }

    private void startBuffering() {
        if (bufferState == 1) {
            return;
        }
        bufferStartTime = SystemClock.elapsedRealtime();
        // The count rises when a buffer starts, so a buffer still running at report time is
        // counted, but its time is not yet in bufferDuration.
        this.bufferStats.bufferTimes++;
        bufferState = 1;
    }

    private void stopBuffering() {
        if (bufferState == 2) {
            return;
        }
        bufferStopTime = SystemClock.elapsedRealtime();
        bufferState = 2;
        long duration = bufferStopTime - bufferStartTime;
        bufferStats.bufferDuration = (int) (bufferStats.bufferDuration + duration);
    }

    private void recordPipDuration() {
        if (pipState == -1) {
            return;
        }

        // Example: state 1, lastPipTime 5000 and play time 12000 append {"1":7000} and move
        // lastPipTime to 12000; a play time below lastPipTime records 0 instead of a negative
        // span.
        long playTime = getPlayTime();
        long ptl = playTime - lastPipTime;
        if (ptl < 0) {
            ptl = 0;
        }

        JSONObject item = new JSONObject();
        try {
            item.put(String.valueOf(pipState), ptl);
            programInfo.pipRecord.put(item);
        } catch (JSONException e) {
            logger.logException(e);
        }

        lastPipTime = playTime;
    }

    @Override
    public void onAttach(@NonNull PlayerContext2 playerContext) {
        logger.setPlayerInfo(playerContext);
    }

    @Override
    public synchronized void fillBaseParams(TVKProperties properties) {
        super.fillBaseParams(properties);

        properties.put("report_type", 0);

        properties.put("prog", programInfo.program);

        if (!TextUtils.isEmpty(programInfo.pid)) {
            properties.put("pid", programInfo.pid);
        }

        properties.put("loading_time", bufferStats.loadingTime);

        // 设置错误码
        properties.put("error_code", bufferStats.errorCode);

        // 设置buffer信息
        properties.put("buffer_times", bufferStats.bufferTimes);
        properties.put("buffer_duration", bufferStats.bufferDuration);

        properties.put("pip_record", programInfo.pipRecord.toString());
    }

    @Override
    public synchronized void onEvent(int eventId, int arg1, int arg2, String arg3, Object arg4) {
        if (eventId == 10005) {
            // Handled before the play-type check so that each open can set a new play type; arg4
            // must be an OpenEvent.
            applyStartParams((OpenEvent) arg4);
        }

        if (playType != 1) {
            return;
        }

        // Picture-in-picture changes skip dispatchEvent, but every event that passes the play-type
        // check, this one included, still reaches the base class below, whose exceptions are
        // logged rather than thrown.
        if (eventId == 10906) {
            onPipChanged(arg1);
        } else {
            dispatchEvent(eventId, arg4);
        }

        try {
            super.onEvent(eventId, arg1, arg2, arg3, arg4);
        } catch (Exception e) {
            logger.logException(e);
        }
    }

    private void applyStartParams(OpenEvent openEvent) {

        TVKPlayerVideoInfo playerVideoInfo = openEvent.videoInfo;

        resetState();

        if (playerVideoInfo != null) {
            this.playType = playerVideoInfo.getPlayType();
            programInfo.program = playerVideoInfo.getVid();
            programInfo.pid = playerVideoInfo.getExtraRequestParamValue("livepid", "");
        }
    }

    private void dispatchEvent(int eventId, Object arg4) {
        switch (eventId) {
            case 10102:
                stopLoading();
                break;
            case 10600:
                startLoading();
                break;
            case 10111:
                startBuffering();
                break;
            case 10112:
                stopBuffering();
                break;
            case 10107:
            case 10108:
            case 10113:
                // Errors also close the current picture-in-picture segment without changing
                // pipState, so the next segment is measured from this point.
                updateErrorCode(arg4);
                recordPipDuration();
                break;
            default:
                break;
        }
    }

    private void updateErrorCode(Object arg4) {
        // Falls back to "0" when arg4 is not an ErrorEvent2 or its code is empty.
        String err = "0";
        if (arg4 instanceof ErrorEvent2) {
            ErrorEvent2 errorInfo = (ErrorEvent2) arg4;
            if (!TextUtils.isEmpty(errorInfo.errorCode)) {
                err = errorInfo.errorCode;
            }
        }
        bufferStats.errorCode = err;
        // A buffer running at the error is closed so its time is included in buffer_duration.
        if (bufferState == 1) {
            stopBuffering();
        }
    }

    private void onPipChanged(int state) {
        logger.info("picture in picture state changed: " + state);
        // Example after a reset: a change to 0 at play time 3000 records nothing (pipState is -1)
        // and leaves lastPipTime at 0; a change to 1 at 8000 then appends {"0":8000}. Repeats of
        // the current state are ignored.
        if (pipState != state) {
            recordPipDuration();
            this.pipState = state;
        }
    }

    private static class ProgramInfo {
        private String pid;
        private String program;
        private JSONArray pipRecord = new JSONArray();
    }

    private static class BufferStats {
        private String errorCode;
        private long loadingTime;
        private int bufferTimes;
        private int bufferDuration;
    }
}
