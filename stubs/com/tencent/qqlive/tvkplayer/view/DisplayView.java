// Stand-in for DisplayView of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.view;

public class DisplayView extends android.view.View {
    public DisplayView(android.content.Context a0) { super(a0); }
    public void reset(int a0) {}
    public void setOpaqueInfo(boolean a0) {}
    public void setScaleParam(float a0) {}
    public boolean setSecure(boolean a0) { return false; }
    public void setVideoSize(int a0, int a1) {}
    public void setViewCallBack(com.tencent.qqlive.tvkplayer.view.DisplayView.DisplayViewCallBack a0) {}
    public void setXYaxis(int a0) {}
    public static interface DisplayViewCallBack {
        void onViewCreated(android.view.Surface surface, int width, int height);
        void onViewChanged(android.view.Surface surface, int width, int height);
        boolean onViewDestroyed(android.view.Surface surface);
    }
}
