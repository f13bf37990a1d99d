/*
 * Lets player events through only for play type 8 and hands them to the base boss command
 * reporter. An event of type 10005 carries an open event and sets the play type. An event of type
 * 10201 carries a video info event and supplies the vid. fillBaseParams reads that vid under the
 * "vid" key. All three run under the instance lock.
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
 * Boss命令字上报：轮播
 */
public final class BossCmdLoopReport extends BossCmdReportBase {
    public final TVKLogger reporter = new TagLogger(null, "TVKBossCmdLoopReport");

    /**
     * Stays 0 until an open event carries video info. Until then every event is dropped.
     */
    public int playType = 0;

    /**
     * Mutable box for the last vid read from network video info. Its constructor is private, so
     * only this class creates it.
     */
    public static class VidHolder {
        public String vid;

        private VidHolder() {
        }
    }

    public VidHolder vidHolder = new VidHolder();


    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public BossCmdLoopReport(Context context) {
        super(context, "boss_cmd_loop_quality");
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
        // Null until a type-10201 event with non-null net video info has passed the filter.
        params.put("vid", vidHolder.vid);
    }

    @Override
    public synchronized void onEvent(int messageType, int param1, int param2, String message, Object param) {
        if (messageType == 10005) {
            PlayerEvents.OpenEvent openEvent = (PlayerEvents.OpenEvent) param;
            TVKPlayerVideoInfo videoInfo = openEvent.videoInfo;
            if (videoInfo != null) {
                this.playType = videoInfo.getPlayType();
            }
        }

        // The filter runs before the vid is captured. A 10201 event that arrives before the play
        // type becomes 8 therefore leaves the vid unset.
        if (this.playType != 8) {
            return;
        }

        try {
            if (messageType == 10201) {
                PlayerEvents.VideoInfoEvent vinfo = (PlayerEvents.VideoInfoEvent) param;
                if (vinfo.netVideoInfo != null) {
                    // Set before the base handler runs, so reports built while handling this same
                    // event already carry the new vid.
                    vidHolder.vid = vinfo.netVideoInfo.getVid();
                }
            }

            super.onEvent(messageType, param1, param2, message, param);
        } catch (Exception e) {
            // A bad payload cast is caught here too, and so is any failure in the base handler;
            // both are only logged.
            reporter.logException(e);
        }
    }

}
