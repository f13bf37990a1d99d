// Stand-in for PlayerEvents of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.eventinfo;

public class PlayerEvents {
    public static class AlbumInfoEvent {
        public java.lang.String album;
    }
    public static class ErrorEvent2 {
        public java.lang.String errorCode;
    }
    public static class FlowEvent {
        public java.lang.String flowId;
    }
    public static class OpenEvent {
        public java.lang.String externalLinkUrl;
        public java.lang.String flowId;
        public long position;
        public com.tencent.qqlive.tvkplayer.api.TVKUserInfo userInfo;
        public com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo videoInfo;
    }
    public static class VideoInfoEvent {
        public com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo netVideoInfo;
    }
}
