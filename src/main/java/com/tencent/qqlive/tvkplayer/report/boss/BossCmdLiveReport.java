/*
 * Lets player events through only for live playback (play type 1) and hands them to the base boss
 * command reporter. Each event carries a message type and a payload. An event of type 10005
 * carries an open event: it sets the play type and, for live, the vid. fillBaseParams later writes
 * that vid under "prog". Both methods share the vid and playType fields and run under the instance
 * lock.
 */
package com.tencent.qqlive.tvkplayer.report.boss;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.event.PlayerEvents;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;

/**
 * Boss命令字上报：直播
 */
public final class BossCmdLiveReport extends BossCmdReportBase {
    public final TVKLogger reporter = new TagLogger(null, "TVKBossCmdLiveReport");

    public String vid;
    /**
     * Starts at 0, so every event is dropped until an open event with video info sets the type to
     * 1.
     */
    public int playType = 0;


    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public BossCmdLiveReport(Context context) {
        super(context, "boss_cmd_live");
        isReady = true;
    }

    @Override
    public void onAttach(@NonNull PlayerContext2 context) {
        reporter.setPlayerInfo(context);
    }

    @Override
    public synchronized void fillBaseParams(TVKProperties params) {
        super.fillBaseParams(params);
        params.put("report_type", 0);
        // Null if no open event with video info has reached this reporter since it was created.
        params.put("prog", vid);
    }

    @Override
    public synchronized void onEvent(int messageType, int param1, int param2, String message, Object param) {
        // The type is updated before the filter below, so the open event itself is judged by the
        // new type. Null video info keeps the previous type.
        if (messageType == 10005) {
            PlayerEvents.OpenEvent openEvent = (PlayerEvents.OpenEvent) param;
            TVKPlayerVideoInfo videoInfo = openEvent.videoInfo;
            if (videoInfo != null) {
                this.playType = videoInfo.getPlayType();
            }
        }

        // Only type 1 passes. Events of any other session type are ignored completely, including
        // by the base class.
        if (this.playType != 1) {
            return;
        }

        if (messageType == 10005) {
            applyStartParams((PlayerEvents.OpenEvent) param);
        }

        try {
            // Exceptions from the base handler are logged here and not passed back to the caller
            // of onEvent.
            super.onEvent(messageType, param1, param2, message, param);
        } catch (Exception e) {
            reporter.logException(e);
        }
    }

    private void applyStartParams(PlayerEvents.OpenEvent openEvent) {
        TVKPlayerVideoInfo videoInfo = openEvent.videoInfo;
        if (videoInfo != null) {
            this.vid = videoInfo.getVid();
        }
    }
}
