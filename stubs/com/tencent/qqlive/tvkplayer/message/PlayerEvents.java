// Stand-in for PlayerEvents of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.message;

public class PlayerEvents {
    public static class StartEvent {
        public static final boolean isFirst = false;
    }
    public static class VideoInfoEvent {
        public com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo videoInfo;
    }
    public static class ViewUpdateEvent {
        public android.view.ViewGroup container;
        public boolean fullScreen;
        public android.view.ViewGroup viewGroup;
        public boolean visible;
    }
}
