/*
 * Draws decoded video onto a GLSurfaceView. The constructor picks a render texture for the video
 * type, and each frame that texture produces an output texture. The output is drawn as a scaled
 * quad with an optional score-bar overlay, and when recording is on it is also drawn into the
 * recorder's encoder surface. Most setters forward to the render texture. mLock guards the player,
 * frame production and the listener callback against setPlayer and stop. onSurfaceCreated builds
 * the shaders and onSurfaceChanged stores the surface size and rebuilds the quad; after that,
 * onDrawFrame draws once a player with a positive video width is set.
 */
package com.calrorio.player;

import android.graphics.SurfaceTexture;
import android.opengl.GLES31;
import android.opengl.GLSurfaceView;

import com.calrorio.freeview.player.ExtVideoParam;
import com.calrorio.freeview.player.FVMediaPlayer;
import com.calrorio.freeview.player.GameInfo;
import com.calrorio.freeview.player.TrailData;
import com.calrorio.freeview.player.VRStreamsInfo;
import com.calrorio.player.projection.BaseProjection;
import com.calrorio.videoenc.RenderSurfaceTexure;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FVRender extends FVAbsRender {

    public IMFreeViewPlayer.FVVideoType mVideoType;
    public FVMediaPlayer mPlayer;
    public OnRenderListener mRenderListener;
    public FVRenderMode mContentMode = FVRenderMode.FV_RENDER_MODE_KEEP_ASPECT;
    public int mTextureIdRender = -1;
    public ShaderSource mShader;
    public BaseProjection mProjection;
    public int mSurfaceWidth;
    public int mSurfaceHeight;
    public boolean mEnableSharpen = true;
    public float mSharpness = 0.5f;
    public ScoreBarRender mScoreBarRender;
    public int mTextureIdScoreBar = -1;
    public GameInfo mGameInfo;
    public RenderSurfaceTexure mEncRenderTexture;
    public ReentrantLock mLock = new ReentrantLock();

    private void initRenderMediacodec(){
        // Pairs the vertex source with the score-bar fragment source, so renderScreen sets both
        // the video sampler and the score-bar uniforms on this one program.
        mShader = new ShaderSource(
                ShaderSource.mVertexSource,
                ShaderSource.mFragmentSourceScoreBar
        );
    }

    // Scales the quad so the video fits the surface according to the content mode
    private void applyVertices(){
        // Fill-parent uses the whole clip-space square from -1 to 1, which stretches the video to
        // the surface whatever its aspect.
        if (mContentMode == FVRenderMode.FV_RENDER_MODE_FILL_PARENT) {
            float[] vertices = { 
                    -1.f, 1.f, 1.f,
                    -1.f, -1.f, 1.f,
                    1.f, 1.f, 1.f,
                    1.f, -1.f, 1.f,
            };
            // Writes into the projection's own buffer, which renderScreen reads. put advances the
            // position, so it is reset to 0 for GL to read from the first vertex.
            FloatBuffer vertexBuffer = mProjection.getVertexBuffer();
            vertexBuffer.put(vertices);
            ((Buffer) vertexBuffer).position(0);

        }else{
            // Until both the render size and the surface size are known, the old vertices are
            // kept. setPlayer and onSurfaceChanged call this method again later.
            if (mRenderTexture.getRenderWidth() > 0
                    && mRenderTexture.getRenderHeight() > 0 && mSurfaceWidth > 0
                    && mSurfaceHeight > 0){
                float width = mRenderTexture.getRenderWidth();
                float height = mRenderTexture.getRenderHeight();

                float widthScale = (float) mSurfaceWidth / (float) width;
                float heightScale = (float) mSurfaceHeight / (float) height;
                float scale = 1.f;
                // Modes other than the two cases keep scale at 1, so the quad matches the video's
                // own pixel size relative to the surface.
                switch (mContentMode) {

                    case FV_RENDER_MODE_KEEP_ASPECT:
                            // Example: 1920x1080 video on a 1080x1920 surface gives widthScale
                            // 0.5625 and heightScale about 1.78. Keep-aspect takes 0.5625, so nW =
                            // 1.0 and nH is about 0.32, leaving bars above and below.
                            scale = (float)Math.min(widthScale, heightScale);
                        break;
                    case FV_RENDER_MODE_KEEP_ASPECT_FILL:
                        // With the same sizes, fill takes about 1.78, giving nW about 3.16 and nH
                        // 1.0, so the sides fall outside clip space and are cropped.
                        scale = (float)Math.max(widthScale, heightScale);
                        break;
                }
                // These are half-extents in clip space: the surface spans 2 units, so half of
                // width*scale pixels is width*scale/surfaceWidth units.
                float nW = width*scale/mSurfaceWidth;
                float nH = height*scale/mSurfaceHeight;

                // The vertices run top-left, bottom-left, top-right, bottom-right, which is the
                // order renderScreen needs for its 4-vertex triangle strip.
                float[] vertices = {
                        -nW, nH, 1.f,
                        -nW, -nH, 1.f,
                        nW, nH, 1.f,
                        nW, -nH, 1.f,
                };

                FloatBuffer vertexBuffer = mProjection.getVertexBuffer();
                vertexBuffer.put(vertices);
                ((Buffer) vertexBuffer).position(0);
            }
        }
    }

    public FVRender(GLSurfaceView view, IMFreeViewPlayer.FVVideoType videoType){
        super(view);

        mProjection = new BaseProjection();
        mVideoType = videoType;
        // Each type sets its render texture and default sharpness. VR is also forced to
        // fill-parent, general video turns sharpening off, and an unlisted type leaves
        // mRenderTexture null.
        switch (videoType){
            case FV_VIDEO_IBR_MULTIPLY_STREAMS:
                mRenderTexture = new FVMSRenderTexture(this);
                mSharpness = 0.6f;
                break;
            case FV_VIDEO_IBR_AI:
                mRenderTexture = new FVAIRenderTexture(this);
                mSharpness = 0.2f;
                break;
            case FV_VIDEO_RECT:
                mRenderTexture = new RectRenderTexture(this);
                mSharpness = 0.1f;
                break;
            case FV_VIDEO_VR:
                mRenderTexture = new VRRenderTexture(this);
                mContentMode = FVRenderMode.FV_RENDER_MODE_FILL_PARENT;
                mSharpness = 0.2f;
                break;
            case FV_VIDEO_GENERAL:
                mRenderTexture = new GeneralRenderTexture(this);
                mSharpness = 0.0f;
                mEnableSharpen = false;
                break;
            default:
                mRenderTexture = null;
                break;
        }
    }

    @Override
    public void setPlayer(FVMediaPlayer player){
        // The player is swapped under the lock so onDrawFrame never changes player in the middle
        // of a frame. applyVertices runs after the lock is released.
        mLock.lock();
        mPlayer = player;
        if(mRenderTexture != null) {
            mRenderTexture.setPlayer(player);
        }
        mLock.unlock();
        applyVertices();
    }

    @Override
    public void setContentMode(FVRenderMode mode) {
        // VR keeps the fill-parent mode set in the constructor, so calls for VR are ignored.
        if(mVideoType != IMFreeViewPlayer.FVVideoType.FV_VIDEO_VR) {
            mContentMode = mode;
            applyVertices();
        }
    }

    @Override
    public void setExtVideoParam(ExtVideoParam param) {
        if (mRenderTexture != null) {
            mRenderTexture.setExtVideoParam(param);
        }
    }

    @Override
    public void setGameInfo(GameInfo info) {
        // The score-bar renderer is created lazily on the first call, even when info is null. From
        // then on, onDrawFrame updates its texture every frame.
        if (!mEnableScoreBar) return;
        if (mScoreBarRender == null) mScoreBarRender = new ScoreBarRender();
        if (info != null) {
            mScoreBarRender.setGameInfo(info);
        }
    }

    @Override
    public void setTrailData(TrailData data) {
        if (mRenderTexture != null) {
            mRenderTexture.setTrailData(data);
        }
    }

    @Override
    public void setEnableSimpleDIBRWeight(boolean enable) {
        if (mRenderTexture != null) {
            mRenderTexture.setEnableSimpleDIBRWeight(enable);
        }
    }

    @Override
    public void setVRStreams(VRStreamsInfo info) {
        if (mRenderTexture != null) {
            mRenderTexture.setVRStreams(info);
        }
    }

    @Override
    public void handleDrag(float deltaLon, float deltaLat) {
        if (mRenderTexture != null) {
            mRenderTexture.handleDrag(deltaLon, deltaLat);
        }
    }

    @Override
    public void setOnRenderListener(OnRenderListener listener) {
        mRenderListener = listener;
    }

    @Override
    public boolean isPlayingEnhanceStream() {
        if (mRenderTexture != null) {
            return mRenderTexture.isPlayingEnhanceStream();
        }
        return false;
    }

    @Override
    public void setSharpness(boolean enableSharpen, float sharpness) {
        mEnableSharpen = enableSharpen;
        mSharpness = sharpness;
    }

    @Override
    public boolean getSharpEnable() {
        return mEnableSharpen;
    }

    @Override
    public float getSharpness() {
        return mSharpness;
    }

    private void renderScreen() {

        // Positions come from the quad written by applyVertices, at 3 floats per vertex; texture
        // coordinates follow at 2 floats per vertex.
        GLES31.glVertexAttribPointer(mShader.getVertPosHandle(), 3, GLES31.GL_FLOAT, false, 0, mProjection.getVertexBuffer());
        GLES31.glEnableVertexAttribArray(mShader.getVertPosHandle());

        GLES31.glVertexAttribPointer(mShader.getTexCoordHandle(), 2, GLES31.GL_FLOAT, false, 0, mProjection.getTextureBuffer());
        GLES31.glEnableVertexAttribArray(mShader.getTexCoordHandle());

        // The video is bound to texture unit 0 and the score bar to unit 1, matching the sampler
        // values passed.
        GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, mTextureIdRender);
        GLES31.glUniform1i(mShader.getSamplerHandle(), 0);

        // The id starts at -1, and GL never hands out texture name 0, so a value above 0 means the
        // score bar has a real texture.
        if (mTextureIdScoreBar > 0 && mScoreBarRender != null) {
            GLES31.glActiveTexture(GLES31.GL_TEXTURE1);
            GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, mTextureIdScoreBar);
            GLES31.glUniform1i(mShader.getScoreBarSamplerHandle(), 1);

            // Height is fixed at 0.08. Width is getResRatio times 0.08 times 9/16, so a ratio of 4
            // gives 0.18, and startX (1-0.18)/2 = 0.41 centres it horizontally.
            float scoreBarWRatio = mScoreBarRender.getResRatio() * 0.08f * 9 / 16;
            float scoreBarStartX = (1 - scoreBarWRatio)/2;
            float scoreBarStartY = 0.08f;
            float scoreBarWidth = scoreBarWRatio;
            float scoreBarHeight = 0.08f;
            GLES31.glUniform1f(mShader.getScoreBarStartXHandle(), scoreBarStartX);
            GLES31.glUniform1f(mShader.getScoreBarStartYHandle(), scoreBarStartY);
            GLES31.glUniform1f(mShader.getScoreBarWidthHandle(), scoreBarWidth);
            GLES31.glUniform1f(mShader.getScoreBarHeightHandle(), scoreBarHeight);
        } else {
            // Uniforms persist in the program, so zeros are sent explicitly rather than leaving
            // the rectangle from an earlier frame.
            GLES31.glUniform1f(mShader.getScoreBarStartXHandle(), 0);
            GLES31.glUniform1f(mShader.getScoreBarStartYHandle(), 0);
            GLES31.glUniform1f(mShader.getScoreBarWidthHandle(), 0);
            GLES31.glUniform1f(mShader.getScoreBarHeightHandle(), 0);
        }

        GLES31.glUniformMatrix4fv(mShader.getMVPMatrixHandle(), 1, false, mProjection.getMVPMatrix(), 0);

        GLES31.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        GLES31.glDrawArrays(GLES31.GL_TRIANGLE_STRIP, 0, 4);

    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if(mRenderListener != null){
            mRenderListener.onFrameAvailable();
        }
        if (mRenderTexture != null) {
            mRenderTexture.onFrameAvailable();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {

        mLock.lock();
        // Nothing is drawn until the shader, a player with video dimensions and a surface width
        // all exist. Every early return releases the lock first.
        if(mShader == null || mPlayer == null || mPlayer.getVideoWidth() <= 0 || mSurfaceWidth <= 0){
            mLock.unlock();
            return;
        }
        // The render texture is sized to the surface. When this returns false there is nothing to
        // draw this frame.
        if(!mRenderTexture.createRenderTexture(mSurfaceWidth, mSurfaceHeight)){
            mLock.unlock();
            return;
        }

        // A negative value or a missing output texture skips the frame. Otherwise the value is
        // passed on to onRender at the end.
        long pktW = mRenderTexture.onDrawFrame();
        mTextureIdRender = mRenderTexture.getOutputTextureId();

        if(pktW < 0 || mTextureIdRender < 0){
            mLock.unlock();
            return;
        }

        // The lock is released before recording and on-screen drawing, and taken again only for
        // the listener callback.
        mLock.unlock();

        // When recording is enabled but the recorder is not prepared, the whole frame is skipped,
        // including the on-screen draw. The encoder texture is created once, from the first output
        // texture id and the encoder size.
        if (mEnableRecoder) {
            if (mRecorder == null || !mRecorder.isPrepared()) return;

            if (mEncRenderTexture == null) {
                mEncRenderTexture = new RenderSurfaceTexure(mTextureIdRender, mRecorder);
                mEncRenderTexture.setVideoSize(mRecorder.getEncWidth(), mRecorder.getEncHeight());
            }
            mEncRenderTexture.draw();
        }

        if (mScoreBarRender != null) {
            mScoreBarRender.updateTexture();
            mTextureIdScoreBar = mScoreBarRender.getTextureId();
        }

        // Clearing to opaque black fills the letterbox areas that the keep-aspect quad leaves
        // uncovered.
        GLES31.glClearColor(0.f, 0.f, 0.f, 1.f);
        GLES31.glClear(GLES31.GL_COLOR_BUFFER_BIT | GLES31.GL_DEPTH_BUFFER_BIT);

        GLES31.glUseProgram(mShader.getProgram());
        renderScreen();

        // The lock is taken again because stop may have cleared mPlayer while drawing. In that
        // case onRender is not called.
        mLock.lock();
        if(mRenderListener != null && mPlayer != null){
            mRenderListener.onRender(pktW, mRenderTexture.getViewId());
        }
        mLock.unlock();

    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The shader must exist before onDrawFrame will draw. The render texture then loads its
        // own shaders on this same GL context.
        initRenderMediacodec();
        mRenderTexture.loadShader();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The surface-create listener is told only about the first size, while the stored size is
        // still zero. Later changes just update the size and the quad.
        if(mSurfaceWidth == 0 || mSurfaceHeight == 0){
            if (mSurfaceCreateListener != null) {
                mSurfaceCreateListener.onSurfaceChanged(width, height);
            }
        }

        mSurfaceWidth = width;
        mSurfaceHeight = height;
        applyVertices();
    }

    @Override
    public void setVRProjFlag(boolean banomalous){
        if (mRenderTexture != null) {
            mRenderTexture.setVRProjFlag(banomalous);
        }
    }

    @Override
    public void setVRRect(float[] vr_rect){
        if (mVideoType == IMFreeViewPlayer.FVVideoType.FV_VIDEO_VR
                || mVideoType == IMFreeViewPlayer.FVVideoType.FV_VIDEO_RECT) {
            if (mRenderTexture != null) {
                mRenderTexture.setVRRect(vr_rect);
            }
        }
    }

    /**
     * No coordinate conversion is done here; the method always reports false.
     */
    @Override
    public boolean coordinateConvert(float[] delta, boolean isScreen) {
        return false;
    }

    @Override
    public boolean normalize(float[] dp) {
        return false;
    }

    @Override
    public void stop(){
        // Clearing mPlayer makes the next onDrawFrame return early and blocks onRender. The score
        // bar is destroyed and dropped, so a later setGameInfo creates a new one.
        mLock.lock();
        if (mScoreBarRender != null) {
            mScoreBarRender.destroy();
            mScoreBarRender = null;
        }
        mPlayer = null;
        mLock.unlock();
    }
}
