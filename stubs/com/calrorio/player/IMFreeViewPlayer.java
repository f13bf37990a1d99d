// Stand-in for IMFreeViewPlayer of the free-view player SDK, which is not served: only the members the app calls,
// no engine behind them (it never prepares, plays or reports).
package com.calrorio.player;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import com.calrorio.freeview.player.FVMediaPlayer;
import com.calrorio.freeview.player.IFVMediaPlayer;

/**
 * Each setter only stores its listener, and nothing here ever calls one, so no prepared, info,
 * error, state, viewport or byterate callback fires. The constructor ignores its view, type and
 * url and never throws. getPlayer returns the same idle FVMediaPlayer every time. Position and
 * duration stay 0, and isPlaying stays false.
 */
public class IMFreeViewPlayer {
    public enum FVVideoType { FV_VIDEO_VR, FV_VIDEO_RECT, FV_VIDEO_IBR_MULTIPLY_STREAMS, FV_VIDEO_IBR_AI, FV_VIDEO_GENERAL }

    public interface OnSurfaceListener {
        void onSurfaceReady(Surface surface);
        void onSurfaceChanged(int width, int height);
    }

    public interface OnErrorListener {
        boolean onError(IFVMediaPlayer player, int what, int extra, String msg);
    }

    public interface OnStateListener {
        void onState(int what, int extra);
    }

    public interface OnViewportStateListener {
        void onViewportState(IMFreeViewPlayer player, int state);
    }

    public interface OnDownloadByterateListener {
        void onDownloadByterate(IFVMediaPlayer player, long byterate);
    }

    private final FVMediaPlayer mPlayer = new FVMediaPlayer();
    private OnSurfaceListener mSurfaceListener;
    private IFVMediaPlayer.OnPreparedListener mPreparedListener;
    private IFVMediaPlayer.OnInfoListener mInfoListener;
    private OnErrorListener mErrorListener;
    private OnStateListener mStateListener;
    private OnViewportStateListener mViewportStateListener;
    private OnDownloadByterateListener mDownloadByterateListener;

    public IMFreeViewPlayer(GLSurfaceView view, FVVideoType type, String url) throws java.io.IOException { }

    public FVMediaPlayer getPlayer() { return mPlayer; }
    public void setOnSurfaceListener(OnSurfaceListener l) { mSurfaceListener = l; }
    public void setOnPreparedListener(IFVMediaPlayer.OnPreparedListener l) { mPreparedListener = l; }
    public void setOnInfoListener(IFVMediaPlayer.OnInfoListener l) { mInfoListener = l; }
    public void setOnErrorListener(OnErrorListener l) { mErrorListener = l; }
    public void setOnStateListener(OnStateListener l) { mStateListener = l; }
    public void setOnViewportStateListener(OnViewportStateListener l) { mViewportStateListener = l; }
    public void setOnDownloadByterateListener(OnDownloadByterateListener l) { mDownloadByterateListener = l; }
    public void prepareSync() { }
    public void switchStream(String url, long position, boolean saveState) throws java.io.IOException { }
    public void start() { }
    public void pause() { }
    public void stop() { }
    public void destroy() { }
    public boolean isPlaying() { return false; }
    public void setVolume(float left, float right) { }
    public void setLoops(int loops) { }
    public void setSpeed(float speed) { }
    public long getCurrentPosition() { return 0L; }
    public long getDuration() { return 0L; }
    public void handleOnTouch(View view, MotionEvent event) { }
    public void resetViewAndZoom() { }
}
