// Stand-in for HardwareVideoView of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.view;

public class HardwareVideoView extends com.tencent.qqlive.tvkplayer.view.DisplayView {
    public HardwareVideoView(android.content.Context a0) { super(a0); }
    private static android.graphics.SurfaceTexture mSurfaceTexture;
    public static android.graphics.SurfaceTexture getSurfaceTexture() { return mSurfaceTexture; }
    public static void setSurfaceTexture(android.graphics.SurfaceTexture a0) { mSurfaceTexture = a0; }
}
