/*
 * Maps numeric detail-info keys reported by the playback core to the player's own report events,
 * through a static table built once when the class loads. Callers pass a key to getReportEvent and
 * get back the matching ReportEvent, or null when the key has no entry.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.player;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener;

/**
 * 播放器信息类，获取播放器载体信息，比如内核提供的上报id与播放器事件的映射
 */
public class TVKTPPlayerDetailInfoMapper {
    /**
     * Keyed by the core's int detail-info code. The table is filled only in the static block
     * below. Because the field is public and mutable, any later put or remove changes what every
     * caller sees.
     */
    public static final SparseArray<ITVKReportEventListener.ReportEvent> sTPDetailInfoToTVKReportEventMap =
            new SparseArray<>();

    static {
        // Keys 1 to 10 cover the stages inside the core in playback order: scheduling-thread
        // prepare, demux prepare, file open, the two on-prepared events, then decoder creation and
        // first rendered frames.
        sTPDetailInfoToTVKReportEventMap.put(1,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_PLAYER_SCHEDULING_THREAD_PREPARE_START);
        sTPDetailInfoToTVKReportEventMap.put(2,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_DEMUX_THREAD_PREPARE_START);
        sTPDetailInfoToTVKReportEventMap.put(3,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_DEMUXER_FILE_OPEN_START);
        sTPDetailInfoToTVKReportEventMap.put(4,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_DEMUXER_FILE_OPEN_END);
        sTPDetailInfoToTVKReportEventMap.put(5,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_DEMUX_THREAD_ON_PREPARED);
        sTPDetailInfoToTVKReportEventMap.put(6,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_PLAYER_SCHEDULING_THREAD_ON_PREPARED);
        sTPDetailInfoToTVKReportEventMap.put(7,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_FIRST_VIDEO_DECODER_CREATE_START);
        sTPDetailInfoToTVKReportEventMap.put(8,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_FIRST_AUDIO_DECODER_CREATE_START);
        sTPDetailInfoToTVKReportEventMap.put(9,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_FIRST_VIDEO_FRAME_RENDERED);
        sTPDetailInfoToTVKReportEventMap.put(10,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_FIRST_AUDIO_FRAME_RENDERED);
        // Keys from 1000 upward track the core's API calls rather than its internal threads. Only
        // 1000, 1001 and 1003 to 1006 are put, so 1002 has no entry, like any other key not listed
        // here.
        sTPDetailInfoToTVKReportEventMap.put(1000,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_TP_API_SET_DATA_SOURCE_START);
        sTPDetailInfoToTVKReportEventMap.put(1001,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_TP_API_SET_DATA_SOURCE_END);
        sTPDetailInfoToTVKReportEventMap.put(1003,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_TP_API_PREPARE_START);
        sTPDetailInfoToTVKReportEventMap.put(1004,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_TP_API_ON_PREPARED);
        sTPDetailInfoToTVKReportEventMap.put(1005,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_TP_API_ON_FIRST_VIDEO_FRAME_RENDERED);
        sTPDetailInfoToTVKReportEventMap.put(1006,
                ITVKReportEventListener.ReportEvent.TVK_REPORT_EVENT_TP_API_ON_FIRST_AUDIO_FRAME_RENDERED);
    }

    /**
     * 获取TPPlayer detail key 映射到TVKPlayer内部的ReportEvent
     *
     * @param detailInfoKey 某个TP detail info key
     */
    @Nullable
    public static ITVKReportEventListener.ReportEvent getReportEvent(int detailInfoKey) {
        // SparseArray.get returns null for a key that was never put, so getReportEvent(11) or
        // getReportEvent(1002) gives null. Callers must check for null before using the result.
        return sTPDetailInfoToTVKReportEventMap.get(detailInfoKey);
    }

}
