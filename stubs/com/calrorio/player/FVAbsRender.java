// Stand-in for FVAbsRender of the free-view player SDK, which is not served: the renderer base the app's FVRender
// extends, with the fields and hooks its render textures use; no engine behind it.
package com.calrorio.player;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import com.calrorio.freeview.player.ExtVideoParam;
import com.calrorio.freeview.player.FVMediaPlayer;
import com.calrorio.freeview.player.GameInfo;
import com.calrorio.freeview.player.TrailData;
import com.calrorio.freeview.player.VRStreamsInfo;
import com.calrorio.videoenc.VideoRecorder;

/**
 * Holds the renderer state as public fields with fixed starting values (an identity 3x3 view
 * matrix and every zoom value at 1) and leaves each rendering hook abstract. A surface listener
 * reaches a render texture only if one is already set. setZoomSize caps at the current maximum: 3
 * with a max of 2 stores 2. Lowering the max later leaves a larger stored zoom as it is.
 */
public abstract class FVAbsRender implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    public enum FVRenderMode {
        FV_RENDER_MODE_FILL_PARENT,
        FV_RENDER_MODE_KEEP_ASPECT,
        FV_RENDER_MODE_KEEP_ASPECT_FILL
    }

    public interface OnRenderListener {
        void onFrameAvailable();

        void onRender(long pktW, int viewId);
    }

    public interface OnSurfaceCreateListener {
        void onSurfaceCreate(Surface surface, Object extra);

        void onSurfaceChanged(int width, int height);
    }

    public final GLSurfaceView mView;
    public AbsRenderTexture mRenderTexture;
    public OnSurfaceCreateListener mSurfaceCreateListener;
    public boolean mEnableScoreBar;
    public boolean mEnableRecoder;
    public VideoRecorder mRecorder;
    public volatile boolean mDragHappened;
    public boolean mEnableAutoInstruct;
    public float mPinchMaxScale = 1.0f;
    public float mMaxZoomRatio = 1.0f;
    public float mZoomSize = 1.0f;
    public float[] mViewMatrix = {1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f};

    public FVAbsRender(GLSurfaceView view) {
        mView = view;
    }

    public abstract void setPlayer(FVMediaPlayer player);

    public abstract void setContentMode(FVRenderMode mode);

    public abstract void setExtVideoParam(ExtVideoParam param);

    public abstract void setGameInfo(GameInfo info);

    public abstract void setTrailData(TrailData data);

    public abstract void setEnableSimpleDIBRWeight(boolean enable);

    public abstract void setVRStreams(VRStreamsInfo info);

    public abstract void handleDrag(float deltaLon, float deltaLat);

    public abstract void setOnRenderListener(OnRenderListener listener);

    public abstract boolean isPlayingEnhanceStream();

    public abstract void setSharpness(boolean enableSharpen, float sharpness);

    public abstract boolean getSharpEnable();

    public abstract float getSharpness();

    public abstract void setVRProjFlag(boolean banomalous);

    public abstract void setVRRect(float[] vr_rect);

    public abstract boolean coordinateConvert(float[] delta, boolean isScreen);

    public abstract boolean normalize(float[] dp);

    public abstract void stop();

    public void setOnSurfaceCreateListener(OnSurfaceCreateListener listener) {
        mSurfaceCreateListener = listener;
        if (mRenderTexture != null) {
            mRenderTexture.setOnSurfaceCreateListener(listener);
        }
    }

    public float getPinchMaxScale() {
        return mPinchMaxScale;
    }

    public void setMaxZoomRatio(float ratio) {
        mMaxZoomRatio = ratio;
    }

    public void setZoomSize(float size) {
        mZoomSize = Math.min(size, mMaxZoomRatio);
    }

    // [0] the current zoom, [1] the largest zoom allowed.
    public float[] getZoomConfig() {
        return new float[]{mZoomSize, mMaxZoomRatio};
    }

    public float[] getViewMatrix() {
        return mViewMatrix;
    }
}
