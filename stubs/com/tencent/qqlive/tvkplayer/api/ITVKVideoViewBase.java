// Stand-in for ITVKVideoViewBase of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public interface ITVKVideoViewBase {
    default void addViewCallBack(com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase.IVideoViewCallBack a0) {}
    default android.view.View getCurrentDisplayView() { return null; }
    default android.view.ViewGroup getMidLayout() { return null; }
    default void releaseSurfaceTexture() {}
    default void removeViewCallBack(com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase.IVideoViewCallBack a0) {}
    default boolean resumeSurfaceTexture() { return false; }
    default void setMidLayout(android.view.View a0) {}
    default void setOpaque(boolean a0) {}
    default void setScaleParam(float a0) {}
    default void setXYaxis(int a0) {}
    default boolean storeSurfaceTexture() { return false; }
    public static class IVideoViewCallBack {
        public void onSurfaceChanged(android.view.Surface a0) {}
        public void onSurfaceCreated(android.view.Surface a0) {}
        public void onSurfaceDestroy(android.view.Surface a0) {}
    }
}
