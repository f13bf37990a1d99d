// Stand-in for PlayerEvents of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.event;

public class PlayerEvents {
    public static class BufferEvent {
    }
    public static class ErrorEvent {
        public int errorType;
        public int type;
    }
    public static class ErrorEvent2 {
        public static final java.lang.String code = "code";
        public static final java.lang.String errorCode = "errorcode";
    }
    public static class FlowEvent {
        public long durationMs;
        public long videoDuration;
    }
    public static class OnPlayErrorEvent {
        public int playerType;
    }
    public static class OnPlayerAlbumInfoEvent {
        public java.lang.String errorCode;
    }
    public static class OnPlayerOpenEvent {
        public long startPosition;
        public java.lang.Object userInfo;
        public java.lang.String vid;
        public java.lang.Object videoInfo;
    }
    public static class OnPlayerVideoInfoEvent {
        public java.lang.String errorCode;
        public java.lang.Object videoInfo;
    }
    public static class OpenEvent {
        public java.lang.String definition;
        public java.lang.String flowId;
        public java.lang.String playNo;
        public com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo playerVideoInfo;
        public long skipEndPositionMs;
        public long startPosition;
        public com.tencent.qqlive.tvkplayer.api.TVKUserInfo userInfo;
        public com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo videoInfo;
    }
    public static class PlayAdEvent {
        public float playAd;
        public double speed;
    }
    public static class PrepareEvent {
    }
    public static class ProtocolEvent {
        public static final java.lang.String protoVersion = "protoversion";
        public static final java.lang.String protocol = "protocol";
    }
    public static class SeekEvent {
        public long fromPositionMs;
        public long toPositionMs;
    }
    public static class ServerInfoEvent {
        public java.lang.String clientIp;
        public int errorCode;
        public java.lang.String serverIp;
    }
    public static class SpeedEvent {
        public int speed;
    }
    public static class StartEvent {
        public boolean playFromStart;
    }
    public static class TimeRangeEvent {
        public long endTime;
        public long startTime;
    }
    public static class TimingEvent {
        public java.lang.Object elapsedRealtime;
    }
    public static class VideoInfoEvent extends com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo {
        public com.tencent.qqlive.tvkplayer.api.asset.ITVKAsset asset;
        public com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo netVideoInfo;
        public com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo playerVideoInfo;
        public static final com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo videoInfo = null;
    }
}
