// Stand-in for ITVKReportEventListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public interface ITVKReportEventListener {
    public static class ReportEvent {
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_DEMUXER_FILE_OPEN_END = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_DEMUXER_FILE_OPEN_START = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_DEMUX_THREAD_ON_PREPARED = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_DEMUX_THREAD_PREPARE_START = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_FIRST_AUDIO_DECODER_CREATE_START = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_FIRST_AUDIO_FRAME_RENDERED = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_FIRST_VIDEO_DECODER_CREATE_START = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_FIRST_VIDEO_FRAME_RENDERED = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_PLAYER_SCHEDULING_THREAD_ON_PREPARED = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_PLAYER_SCHEDULING_THREAD_PREPARE_START = null;
        public static final int TVK_REPORT_EVENT_REAL_PLAYING = 50011;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_TP_API_ON_FIRST_AUDIO_FRAME_RENDERED = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_TP_API_ON_FIRST_VIDEO_FRAME_RENDERED = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_TP_API_ON_PREPARED = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_TP_API_PREPARE_START = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_TP_API_SET_DATA_SOURCE_END = null;
        public static final com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener.ReportEvent TVK_REPORT_EVENT_TP_API_SET_DATA_SOURCE_START = null;
    }
}
