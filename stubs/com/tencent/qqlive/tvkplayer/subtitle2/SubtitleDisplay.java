// Stand-in for SubtitleDisplay of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.subtitle2;

public interface SubtitleDisplay {
    void attach(android.view.ViewGroup a0, boolean a1);
    void clear();
    void onSubtitleData(com.tencent.thumbplayer.api.common.TPSubtitleData a0);
    void onViewSizeChanged(int a0, int a1);
    void rebuildView();
    void setLanguage(java.lang.String a0);
    void setSubtitleInfo(com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.SubTitle a0);
    void setSubtitleTrack(int a0);
    void setVideoSize(int a0, int a1);
    void updateSubtitle(com.tencent.thumbplayer.api.common.TPSubtitleFrameBuffer a0);
    default void init() {}
    default void onVideoSizeChanged(int a0, int a1) {}
    default void selectLanguage(java.lang.String a0) {}
    default void setDisplayMode(int a0) {}
    default void setSubtitle(com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.SubTitle a0) {}
    default void stop() {}
    default void updateSubtitleData(com.tencent.thumbplayer.api.common.TPSubtitleData a0) {}
    default void updateSubtitleFrame(com.tencent.thumbplayer.api.common.TPSubtitleFrameBuffer a0) {}
    default void updateView(android.view.ViewGroup a0, boolean a1) {}
}
