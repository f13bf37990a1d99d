/*
 * Draws VR video frames from a decoder-fed external texture into a framebuffer, through a
 * projection mesh chosen by stream type, with a view that the user can drag or that follows trail
 * data. loadShader creates the external texture and its SurfaceTexture. onDrawFrame then builds
 * the projection once, latches the newest frame under the player's display lock, picks a trail
 * source and an optional delay buffer, and calls renderScreen. The view is held as longitude and
 * latitude offsets (mDeltaX, mDeltaY). handleDrag, updatetrail and initBoundaryArray all write
 * these offsets, and updateViewMatrix turns them into rotations. Boundary arrays built in
 * initProjection limit how far the offsets may go.
 */
package com.calrorio.player;

import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES31;
import android.opengl.Matrix;
import android.view.Surface;

import com.calrorio.freeview.player.FVVRType;
import com.calrorio.freeview.player.TrailData;
import com.calrorio.freeview.player.VRStreamsInfo;
import com.calrorio.player.projection.ERPProjection;
import com.calrorio.player.projection.MCube180Fov;
import com.calrorio.player.projection.MCube180Fov3D;
import com.calrorio.player.projection.SSCubeProjection;
import com.calrorio.player.projection.TrunPyramidProjection;
import com.calrorio.player.projection.VRAbsProjection;

public class VRRenderTexture extends AbsRenderTexture {
    /**
     * Wraps the external texture made in loadShader; onDrawFrame calls updateTexImage on it to
     * latch the newest decoded frame.
     */
    public SurfaceTexture mSurfaceTexture;

    /**
     * View and frustum matrices; renderScreen stores their product in mMVPMatrix each frame.
     */
    public float[] mViewMatrix = new float[16];
    public float[] mProjectionMatrix = new float[16];
    public float[] mMVPMatrix = new float[16];
    /**
     * Scratch MVP used by initBoundaryArray's range probes, kept apart from mMVPMatrix, which is
     * used for drawing.
     */
    public float[] mMVPMatrixt = new float[16];
    /**
     * Scratch rotations for updateViewMatrix; they hold no state between calls.
     */
    public float[] mTmpMatrix = new float[16];
    public float[] mTmpMatrix1 = new float[16];
    public float[] mTmpMatrix2 = new float[16];
    public float[] mTmpMatrix3 = new float[16];
    public float[] mTmpMatrix4 = new float[16];
    public float[] mTmpMatrix5 = new float[16];

    /**
     * Indexed by integer |mDeltaX|, these give the lowest and highest allowed mDeltaY. Only
     * initBoundaryArray fills them; while they are null, handleDrag applies no clamping.
     */
    public float[] upBoundaryA = null;
    public float[] downBoundaryA = null;
    /**
     * Stream center in degrees: verAngle tilts the longitude axis and horAngle is the final
     * rotation about z. Both stay 0 unless initProjection reads a center position.
     */
    public float verAngle = 0, horAngle = 0;
    public float verAngleCos;
    public float verAngleSin;

    /**
     * Largest allowed |mDeltaX|; initBoundaryArray replaces this default, and the value also
     * scales the trail slopes.
     */
    public int maxDeltaX = 60;
    /**
     * Heights of the automatic path: trail[0] at +maxDeltaX, trail[1] at -maxDeltaX and trail[2]
     * at zero, with mDeltaY linear between them.
     */
    public float[] trail = new float[3];
    /**
     * Smoothed view state carried between updatetrail calls; renderScreen resets it to the drag
     * offsets while a drag is active.
     */
    public float trailx;
    public float traily;
    /**
     * Drag scale: pixels are divided by the system density, then multiplied by 0.2. For example,
     * 100 px at density 2.0 moves the view 10 degrees.
     */
    public static final float mDamping = 0.2f;
    public static final float mDensity = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Set for the cube and pyramid types in initProjection; it turns on stream switching in
     * renderScreen and skips the boundary arrays.
     */
    public boolean mIsFov = false;

    public VRAbsProjection mProjection = null;
    public boolean mProjectionInited = false;
    public VRStreamsInfo mStreams = null;
    public TrailData mTrailData = null;
    /**
     * mCurRenderStream follows the stream id the player reports as drawn; mCurReadStream is the
     * one last requested through nativeSwitchStream. The two can differ until the player reports
     * the new id.
     */
    public int mCurRenderStream = 0, mCurReadStream = 0;

    /**
     * Accumulated view offsets in degrees, longitude then latitude; updateViewMatrix reads them.
     */
    public float mDeltaX = 0, mDeltaY = 0;

    public RectTrail mVRTrail = null;
    public TextureBuffer mTextureBuffer = null;
    public int mTextureBufferSize = 15;
    /**
     * mDecFrmId counts onFrameAvailable calls, and onDrawFrame compares it with mLastDecFrmId so
     * it copies each new frame once. mRenderFrmId counts frames popped for drawing.
     */
    public int mDecFrmId = 0, mLastDecFrmId = 0, mRenderFrmId = 0;
    public boolean mTextureUpdated = false;
    /**
     * Starts true and is only ever cleared in onDrawFrame: when the trail comes from the stream,
     * or when no trail source is active.
     */
    public boolean mEnableRenderDelay = true;
    public boolean mEnableAutoInstruct = false;
    /**
     * Passed to RectTrail; its minimum range also sets the maximum zoom.
     */
    public TrailConfig mTrailConfig = new TrailConfig(0.28f, 0.72f, 0.24f, 0.76f);
    /**
     * Degrees of longitude covered as trail x runs from 0 to 1.
     */
    public float mLonRange = 180.0f;

    /**
     * The shader must match the texture that renderScreen binds: a 2D sampler for frames from the
     * delay buffer, or the OES sampler for the external texture. onDrawFrame creates it only after
     * the delay flag is settled for the frame.
     */
    private void createShader() {
        if (mEnableRenderDelay) {
            mShader = new ShaderSource(ShaderSource.mVertexSource, ShaderSource.mFragmentSource);
        } else {
            mShader = new ShaderSource(ShaderSource.mVertexSource, ShaderSource.mFragmentSourceOES);
        }
    }

    /**
     * Builds the projection once stream info and a player exist; the mProjectionInited guard turns
     * later calls into no-ops.
     */
    private void initProjection() {
        if (mStreams == null || mPlayer == null || mProjectionInited) {
            return;
        }

        FVVRType vrType = mStreams.getStreamType();

        // Render and read streams start equal, so renderScreen sees no pending switch.
        mCurRenderStream = mStreams.getInitStreamID();
        mCurReadStream = mCurRenderStream;

        switch (vrType) {
            case FV_VR_ERP:
                mProjection = new ERPProjection();  // ERP mode
                mIsFov = false;
                break;
            case FV_VR_SSCUBE:
                mProjection = new SSCubeProjection();  // SSCUBE mode
                mIsFov = true;
                // Only SSCUBE computes the frustum here, before its projection is initialised; the
                // other types get it from updateMVPMatrix at the end.
                updateProjection();
                break;
            case FV_VR_TRUNCATED_PYRAMID:
                mProjection = new TrunPyramidProjection();  // Truncated pyramid mode
                mIsFov = true;
                break;
            case FV_VR_HMCUBE:
                mProjection = new MCube180Fov();
                mIsFov = true;
                break;
            case FV_VR_HMCUBE_3D:
                mProjection = new MCube180Fov3D();
                mIsFov = true;
                break;
        }
        int videoWidth = mPlayer.getVideoWidth();
        int videoHeight = mPlayer.getVideoHeight();
        int[] centerPos = mStreams.getCenterPos(mCurRenderStream);
        float[] extParams = mStreams.getExtParams();
        // FOV types load the per-stream centers and pass the two extra parameters. The inited flag
        // below is set even when that initialisation is skipped, so it is not retried.
        if (mIsFov) {
            mProjection.setFovCenters(mStreams.getCenters());
            // Projection stays uninitialized when the stream parameters are missing.
            if (centerPos != null && extParams != null) {
                mProjection.initProjection(videoWidth, videoHeight, mCurRenderStream, extParams[0], extParams[1], mStreams.getPaddingSize());
            }
        } else {
            // Without auto-instruct data, the ERP projection uses zero extra parameters, and the
            // view keeps zero angles and no boundaries.
            if (centerPos == null || extParams == null || !mEnableAutoInstruct) {
                mProjection.initProjection(videoWidth, videoHeight, mCurRenderStream, 0, 0, mStreams.getPaddingSize());
            } else {
                mProjection.initProjection(videoWidth, videoHeight, mCurRenderStream, extParams[0], extParams[1], mStreams.getPaddingSize());
                // The center position is read as degrees: x becomes the final z rotation and y the
                // tilt of the longitude axis. The axis cos and sin are cached for
                // updateViewMatrix.
                horAngle = centerPos[0];
                verAngle = centerPos[1];
                verAngleCos = (float) Math.cos(verAngle * Math.PI / 180);
                verAngleSin = (float) Math.sin(verAngle * Math.PI / 180);
                // Must run after initProjection and after the angles are set, because the range
                // probes use both.
                initBoundaryArray();
            }
        }
        // Primes mMVPMatrix and the frustum for the first frame.
        updateMVPMatrix(mMVPMatrix);
        mProjectionInited = true;
    }

    /**
     * Draws one frame of the projection into the currently bound framebuffer, using the texture,
     * view and draw mode that onDrawFrame prepared.
     */
    private void renderScreen() {

        if (mIsFov) {
            // In FOV modes, the id at index 0 is read as the stream now being decoded; a
            // non-negative change rebuilds the projection for that stream.
            int streamID = (int) mPlayer.getCurrentFrameId(0);
            if (streamID != mCurRenderStream && streamID >= 0) {
                mCurRenderStream = streamID;
                mProjection.updateProjection(mCurRenderStream);
            }
            // While dragging, the stream that best matches the view offsets is requested from the
            // native player; mCurReadStream prevents repeat requests for the same stream.
            if (mRender.mDragHappened) {
                int stream = mStreams.selectStream(mDeltaX, mDeltaY);
                if (stream != mCurReadStream) {
                    mPlayer.nativeSwitchStream(stream);
                    mCurReadStream = stream;
                }
            }
        }

        // Prepare the background coordinate data.
        GLES31.glVertexAttribPointer(mShader.getVertPosHandle(), 3, GLES31.GL_FLOAT, false, 0, mProjection.getVertexBuffer());
        // Each vertex has 3 position floats and 2 texture-coordinate floats, tightly packed
        // (stride 0).
        GLES31.glEnableVertexAttribArray(mShader.getVertPosHandle());

        GLES31.glVertexAttribPointer(mShader.getTexCoordHandle(), 2, GLES31.GL_FLOAT, false, 0, mProjection.getTexBuffer());
        GLES31.glEnableVertexAttribArray(mShader.getTexCoordHandle());

        // Set texture.
        GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
        // With delay on, a newly copied frame advances the buffer by one pop; otherwise the
        // current buffer texture is drawn again. Clearing mTextureUpdated makes each copy pop at
        // most once.
        if (mEnableRenderDelay) {
            int texid;
            if (mTextureUpdated) {
                mRenderFrmId++;
                texid = mTextureBuffer.PopTexture();
            } else {
                texid = mTextureBuffer.getTexture();
            }
            GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, texid);
            mTextureUpdated = false;
        } else {
            GLES31.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureIdMediaCodec);
        }
        // The sampler reads texture unit 0, where the texture was just bound.
        GLES31.glUniform1i(mShader.getSamplerHandle(), 0);

        // A drag overrides trail following. Copying the offsets into trailx and traily lets
        // smoothing resume from the dragged view once the drag ends.
        if (mRender.mDragHappened == true) {
            trailx = mDeltaX;
            traily = mDeltaY;
        } else if (mTrailData != null) {
            updatetrail();
        }
        // The frustum is recomputed every frame, so zoom changes from updatetrail or the renderer
        // take effect.
        updateProjection();
        updateViewMatrix();
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mViewMatrix, 0);
        // Meshes with indices are drawn as triangles with this MVP. A projection without indices
        // draws a four-vertex strip with its own matrix instead.
        if (mProjection.getIndexCount() > 0) {
            GLES31.glUniformMatrix4fv(mShader.getMVPMatrixHandle(), 1, false, mMVPMatrix, 0);
            // Rewinds the index buffer so drawing starts at its first element.
            mProjection.getIndexBuffer().position(0);
            GLES31.glDrawElements(GLES31.GL_TRIANGLES, mProjection.getIndexCount(), GLES31.GL_UNSIGNED_SHORT, mProjection.getIndexBuffer());
        } else {
            GLES31.glUniformMatrix4fv(mShader.getMVPMatrixHandle(), 1, false, mProjection.getMVPMatrix(), 0);
            GLES31.glDrawArrays(GLES31.GL_TRIANGLE_STRIP, 0, 4);
        }

        // Change to full screen.
        GLES31.glViewport(0, 0, mWidth, mHeight);
    }

    /**
     * Recomputes the view from the current offsets and the frustum from the current zoom, then
     * stores their product in the given array. This lets probes and drawing use different targets.
     */
    private void updateMVPMatrix(float[] mMatrix) {
        updateViewMatrix();
        updateProjection();
        Matrix.multiplyMM(mMatrix, 0, mProjectionMatrix, 0, mViewMatrix, 0);
    }

    private void updateProjection() {

        if (mProjection == null) return;

        // A 1920x1080 target gives ratio 1.778, so horizontal bounds are ±0.889 against vertical
        // ±0.5. Near is the projection's near distance times the zoom, so the vertical half-angle
        // is atan(0.5/near): near 1 gives about 26.6 degrees, near 2 about 14.
        float ratio = (float) mWidth / (float) mHeight;
        float mTan = mRender.getZoomConfig()[0] * mProjection.getNear();
        Matrix.frustumM(mProjectionMatrix, 0, -ratio / 2, ratio / 2, -0.5f, 0.5f, mTan, 500);

    }

    /**
     * Builds the view from the offsets plus the projection's own offsets. Applied to a vector, the
     * steps are: untilt by -verAngle about x, turn by the longitude offset about the tilted axis
     * (0, cos, sin), retilt by verAngle about the x axis as moved by that turn, pitch by the
     * latitude offset about x, then rotate by horAngle about z.
     */
    private void updateViewMatrix() {
        if (mProjection == null) return;

        float newmDeltaX = mDeltaX + mProjection.getOffsetLon();
        float newmDeltaY = mDeltaY + mProjection.getOffsetLat();

        Matrix.setIdentityM(mTmpMatrix, 0);
        Matrix.rotateM(mTmpMatrix, 0, -verAngle, 1.0f, 0.0f, 0.0f);
        Matrix.setIdentityM(mTmpMatrix1, 0);
        Matrix.rotateM(mTmpMatrix1, 0, newmDeltaX, 0f, verAngleCos, verAngleSin);

        Matrix.multiplyMM(mTmpMatrix2, 0, mTmpMatrix1, 0, mTmpMatrix, 0);
        float[] rotate = new float[4];
        // The first column of mTmpMatrix1 is the x axis after the longitude turn; a pure rotation
        // has a zero translation part, so the added terms contribute nothing.
        rotate[0] = mTmpMatrix1[0] + mTmpMatrix1[12];
        rotate[1] = mTmpMatrix1[1] + mTmpMatrix1[13];
        rotate[2] = mTmpMatrix1[2] + mTmpMatrix1[14];

        Matrix.setIdentityM(mTmpMatrix3, 0);
        Matrix.rotateM(mTmpMatrix3, 0, verAngle, rotate[0], rotate[1], rotate[2]);
        Matrix.setIdentityM(mTmpMatrix4, 0);
        Matrix.rotateM(mTmpMatrix4, 0, newmDeltaY, 1.0f, 0.0f, 0.0f);
        Matrix.setIdentityM(mTmpMatrix5, 0);
        Matrix.rotateM(mTmpMatrix5, 0, horAngle, 0.0f, 0.0f, 1.0f);

        // multiplyMM applies its right-hand matrix to vectors first, so each new rotation is
        // multiplied on the left in this order. With verAngle 0 the result is
        // rotZ(hor)·rotX(dy)·rotY(dx).
        Matrix.multiplyMM(mViewMatrix, 0, mTmpMatrix3, 0, mTmpMatrix2, 0);
        Matrix.multiplyMM(mViewMatrix, 0, mTmpMatrix4, 0, mViewMatrix, 0);
        Matrix.multiplyMM(mViewMatrix, 0, mTmpMatrix5, 0, mViewMatrix, 0);
    }

    /**
     * Adds a pixel drag to the offsets as degrees, then clamps them to the trail path or the
     * boundary arrays.
     */
    @Override
    public void handleDrag(float deltaX, float deltaY) {
        mDeltaX += (deltaX / mDensity * mDamping);
        mDeltaY += (deltaY / mDensity * mDamping);

        if (upBoundaryA == null || downBoundaryA == null)
            return;

        // When initialised and no drag is active, longitude is capped at ±maxDeltaX and latitude
        // is placed on the trail path. With trail -15, -20, -10 and maxDeltaX 60, X=30 gives
        // Y=-12.5 and X=-30 gives Y=-15.
        if (mProjectionInited && mRender.mDragHappened == false) {
            if (mDeltaX > maxDeltaX) mDeltaX = maxDeltaX;
            else if (mDeltaX < -maxDeltaX) mDeltaX = -maxDeltaX;
            mDeltaY = (mDeltaX >= 0) ? (trail[0] - trail[2]) / maxDeltaX * mDeltaX + trail[2] : -((trail[1] - trail[2]) / maxDeltaX) * mDeltaX + trail[2];
        } else {

            // Bounds are indexed by |X| and interpolated linearly between integer columns: X=-12.4
            // uses columns 12 and 13, weighted 0.6 and 0.4. Indices are capped at maxDeltaX, so
            // stat+1 never passes it.
            int stat = (int) Math.abs(mDeltaX);
            float upY1 = upBoundaryA[stat < maxDeltaX ? stat : maxDeltaX];
            float downY1 = downBoundaryA[stat < maxDeltaX ? stat : maxDeltaX];
            float upY2 = upBoundaryA[stat < maxDeltaX ? stat + 1 : maxDeltaX];
            float downY2 = downBoundaryA[stat < maxDeltaX ? stat + 1 : maxDeltaX];
            float upY = upY1 * (1 - (Math.abs(mDeltaX) - stat)) + (Math.abs(mDeltaX) - stat) * upY2;
            float downY = downY1 * (1 - (Math.abs(mDeltaX) - stat)) + (Math.abs(mDeltaX) - stat) * downY2;

            // Past the limit, X is clamped and one bound takes the value at maxDeltaX: the upper
            // bound on the right, the lower bound on the left.
            if (mDeltaX > maxDeltaX) {
                mDeltaX = maxDeltaX;
                upY = upBoundaryA[maxDeltaX];
            } else if (mDeltaX < -maxDeltaX) {
                mDeltaX = -maxDeltaX;
                downY = downBoundaryA[maxDeltaX];
            }
            if (mProjection != null) {
                // Y is kept within [upY, downY], where up is the smaller value because it was
                // found by decreasing Y.
                if (mDeltaY < upY)
                    mDeltaY = upY;
                if (mDeltaY > downY)
                    mDeltaY = downY;
            }
        }
    }

    /**
     * Probes the projection's visible range at each integer longitude offset to build handleDrag's
     * clamps, then sets maxDeltaX and the trail heights. mDeltaX and mDeltaY serve as the probe
     * position and end at the path's middle point. This requires an initialised mProjection and
     * the tilt angles already set.
     */
    public void initBoundaryArray() {
        mDeltaX = 0;
        mDeltaY = 0;
        upBoundaryA = new float[180];
        downBoundaryA = new float[180];

        // Walk along the longitude until the start position leaves the visible range.
        while (true) {
            // Each column starts from the middle of the previous column's bounds, or 0 for the
            // first. The scan stops at the first column whose start is out of range.
            mDeltaY = (mDeltaX == 0) ? 0 : (upBoundaryA[(int) mDeltaX - 1] + downBoundaryA[(int) mDeltaX - 1]) / 2;
            updateMVPMatrix(mMVPMatrixt);
            if (mProjection.isOutRange(mMVPMatrixt) != 0) {
                break;
            }
            boolean flag = true;
            // Steps up (decreasing Y) by 1 until out of range, then back by quarter steps. Four
            // quarters return to the last in-range value, so the search settles within a quarter,
            // and the stored bound is one unit back toward the start.
            while (flag) {
                mDeltaY -= 1.0;
                updateMVPMatrix(mMVPMatrixt);
                if (mProjection.isOutRange(mMVPMatrixt) != 0) {
                    for (int i = 1; i < 5; i++) {
                        mDeltaY += 0.25;
                        updateMVPMatrix(mMVPMatrixt);
                        if (mProjection.isOutRange(mMVPMatrixt) == 0) {
                            upBoundaryA[(int) mDeltaX] = mDeltaY + 1;
                            flag = false;
                            break;
                        }
                    }
                }
            }
            mDeltaY = (mDeltaX == 0) ? 0 : (upBoundaryA[(int) mDeltaX - 1] + downBoundaryA[(int) mDeltaX - 1]) / 2;
            flag = true;
            // Same search downward (increasing Y); the stored bound is again one unit back toward
            // the start.
            while (flag) {
                mDeltaY += 1.0;
                updateMVPMatrix(mMVPMatrixt);
                if (mProjection.isOutRange(mMVPMatrixt) != 0) {
                    for (int i = 1; i < 5; i++) {
                        mDeltaY -= 0.25;
                        updateMVPMatrix(mMVPMatrixt);
                        if (mProjection.isOutRange(mMVPMatrixt) == 0) {
                            downBoundaryA[(int) mDeltaX] = mDeltaY - 1;
                            flag = false;
                            break;
                        }
                    }
                }
            }
            mDeltaX += 1.0;
        }
        // maxDeltaX becomes the last column with an in-range start; for example, stopping at X=41
        // gives 40.
        maxDeltaX = (int) mDeltaX - 1;
        // The limit is cut at the first column where a bound grows by more than 1 from its
        // neighbour: a jump of 1.5 between columns 6 and 7 gives maxDeltaX 6.
        for (int i = 1; i < maxDeltaX; i++) {
            if (downBoundaryA[i] - downBoundaryA[i - 1] > 1 || upBoundaryA[i] - upBoundaryA[i - 1] > 1) {
                maxDeltaX = i - 1;
                break;
            }
        }
        float maxY1 = upBoundaryA[maxDeltaX];
        float maxY2 = downBoundaryA[maxDeltaX];

        float trailY1 = upBoundaryA[0];
        float trailY2 = downBoundaryA[0];

        trail[0] = (maxY1 + maxY2) / 2;  //up
        trail[1] = trail[0];   // down
        // Fixed path heights: -15 at +maxDeltaX and -20 at -maxDeltaX.
        trail[0] = -15;
        trail[1] = -20;
        trail[2] = -10;    //middle

        // The middle height falls back to the center of column 0 when -10 lies outside that
        // column's bounds.
        if (trail[2] < upBoundaryA[0] || trail[2] > downBoundaryA[0])
            trail[2] = (trailY1 + trailY2) / 2;

        // The view starts on the path at zero longitude.
        mDeltaY = trail[2];
        mDeltaX = 0;
    }

    /**
     * Moves the view one step toward the trail target, blending 80% of the previous value with 20%
     * of the target for longitude, latitude and zoom.
     */
    private void updatetrail() {
        // Trail x in 0..1 maps to ±mLonRange/2: with 180, x=1 targets 90, and from trailx 0 the
        // step gives 18. trailx keeps the unclamped blend.
        mDeltaX = (mTrailData.getX() - 0.5f) * mLonRange;
        mDeltaX = trailx * 0.8f + mDeltaX * 0.2f;
        trailx = mDeltaX;
        if (mDeltaX > maxDeltaX) {
            mDeltaX = maxDeltaX;
        } else if (mDeltaX < -maxDeltaX) {
            mDeltaX = -maxDeltaX;
        }

        // Latitude follows the same trail path as handleDrag, then is blended with traily.
        float k1 = (trail[0] - trail[2]) / maxDeltaX;
        float k2 = (trail[1] - trail[2]) / maxDeltaX;

        mDeltaY = (mDeltaX >= 0) ? k1 * mDeltaX + trail[2] : -k2 * mDeltaX + trail[2];

        mDeltaY = traily * 0.8f + mDeltaY * 0.2f;
        traily = mDeltaY;

        //set Zoom Ratio
        float ratio = 1.0f / mTrailData.getRangeX();
        float currentZoom = mRender.getZoomConfig()[0];

        // The target zoom is 1/rangeX, blended 20% into the current zoom and limited to a 0.5%
        // change per frame. For example, current 1.0 with rangeX 0.25 blends to 1.6 and is capped
        // at 1.005.
        ratio = ratio * 0.2f + currentZoom * 0.8f;
        if (ratio / currentZoom > 1.005f) {
            ratio = currentZoom * 1.005f;
        } else if (ratio / currentZoom < 0.995f) {
            ratio = currentZoom * 0.995f;
        }
        mRender.setZoomSize(ratio);
    }

    /**
     * Creates the external texture the decoder writes into and hands a Surface on it to the create
     * listener; frame-available callbacks go to the renderer.
     */
    @Override
    public void loadShader() {
        // Generate the background texture.
        int[] textures = new int[1];
        GLES31.glGenTextures(1, textures, 0);
        mTextureIdMediaCodec = textures[0];
        int mTextureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;

        GLES31.glBindTexture(mTextureTarget, mTextureIdMediaCodec);
        // Clamp-to-edge wrapping and linear filtering are set on the external texture target.
        GLES31.glTexParameteri(mTextureTarget, GLES31.GL_TEXTURE_WRAP_S, GLES31.GL_CLAMP_TO_EDGE);
        GLES31.glTexParameteri(mTextureTarget, GLES31.GL_TEXTURE_WRAP_T, GLES31.GL_CLAMP_TO_EDGE);
        GLES31.glTexParameteri(mTextureTarget, GLES31.GL_TEXTURE_MIN_FILTER, GLES31.GL_LINEAR);
        GLES31.glTexParameteri(mTextureTarget, GLES31.GL_TEXTURE_MAG_FILTER, GLES31.GL_LINEAR);

        // Create the SurfaceTexture that will feed this textureId, and pass it
        // to the surface create listener.
        mSurfaceTexture = new SurfaceTexture(textures[0]);
        Surface surface = new Surface(mSurfaceTexture);
        mSurfaceTexture.setOnFrameAvailableListener(mRender);
        if (mSurfaceCreateListener != null) {
            mSurfaceCreateListener.onSurfaceCreate(surface, null);
        }

        // Identity view until a projection exists.
        Matrix.setIdentityM(mViewMatrix, 0);
    }

    /**
     * Returns 0 when a frame was drawn into mFboId[0], and -1 from every early exit.
     */
    @Override
    public long onDrawFrame() {
        if (mTextureIdMediaCodec >= 0 && mPlayer == null || mPlayer.getVideoWidth() <= 0) return -1;
        // The projection is built on the first frame that has a video size, because initProjection
        // reads the video dimensions.
        if (!mProjectionInited) {
            initProjection();
        }
        if (mProjection == null) {
            return -1;
        }

        // Not let the player release the surface texture during drawing.
        mPlayer.nativeMutexDisplayLock();

        // Update texture information to the textureIdExternal object.
        mSurfaceTexture.updateTexImage();

        // Every path after the display lock releases it before returning. newTrailData stays null
        // unless a source yields data.
        TrailData newTrailData = null;
        if (mEnableAutoInstruct) {   // if video already instructed
            newTrailData = mPlayer.nativeGetVRTrail();
            mEnableRenderDelay = false;
        } else if (mRender.mEnableAutoInstruct) {    // if java SDK set simple salient detection flag true
            // The first frame with salient detection only sets it up: a trail at video size on the
            // decoder texture, maximum zoom of 1/minRange, zoom at half that, and a halved near
            // plane. Nothing is drawn this frame.
            if (mVRTrail == null) {
                mVRTrail = new RectTrail(mPlayer.getVideoWidth(), mPlayer.getVideoHeight());
                mVRTrail.setAMCTextureId(mTextureIdMediaCodec);
                mVRTrail.initTrail();
                mVRTrail.setConfig(mTrailConfig);
                mVRTrail.getTrailData();
                float maxZoomRatio = 1.0f / mTrailConfig.getMinRange();
                mRender.setMaxZoomRatio(maxZoomRatio);
                mRender.setZoomSize(maxZoomRatio / 2.0f);
                mProjection.setNear(mProjection.getNear()/2.0f);
                mPlayer.nativeMutexDisplayUnlock();
                return -1;
            }
            // Trail data is read only while the player is playing.
            if (mPlayer.isPlaying()) {
                newTrailData = mVRTrail.getTrailData();
            }
            if (mEnableRenderDelay) {
                if (mTextureBuffer == null) {
                    mTextureBuffer = new TextureBuffer(mTextureIdMediaCodec, mPlayer.getVideoWidth(), mPlayer.getVideoHeight(), 15);
                }
                // Copies a frame only when onFrameAvailable has counted a new one since the last
                // draw.
                if (mDecFrmId != mLastDecFrmId) {
                    mTextureBuffer.copyTexture();
                    mTextureUpdated = true;
                }
                mLastDecFrmId = mDecFrmId;
                // wait until buffer full for playing access.
                if (!mTextureBuffer.isBufferFull()) {
                    mPlayer.nativeMutexDisplayUnlock();
                    return -1;
                }
            }
        } else {// not using simple salient or video vr-trail, disable delay buffering
            mEnableRenderDelay = false;
        }

        if (mShader == null) {
            // Create shader after player start.
            createShader();
        }
        if (mShader == null) {    // something wrong when creating shader.
            mPlayer.nativeMutexDisplayUnlock();
            return -1;
        }

        // Bind the frame buffer object.
        GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, mFboId[0]);
        GLES31.glClear(GLES31.GL_COLOR_BUFFER_BIT | GLES31.GL_DEPTH_BUFFER_BIT);

        GLES31.glUseProgram(mShader.getProgram());

        // Only non-null data replaces mTrailData, so the view keeps following the last trail when
        // none arrives.
        if (newTrailData != null) {
            mTrailData = newTrailData;
        }

        // render to frame buffer object.
        renderScreen();

        mPlayer.nativeMutexDisplayUnlock();

        // Bind the output frame buffer object.
        GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, 0);
        return 0;
    }

    @Override
    public void onFrameAvailable() {
        // Counted here and compared in onDrawFrame to detect a newly decoded frame.
        mDecFrmId++;
    }

    @Override
    public int getOutputTextureId() {
        // With the projection flag off, the salient-detection output is returned if it exists.
        if (mProjection != null && mProjection.getProjectionFlag() == false) {
            return mVRTrail != null ? mVRTrail.getRenderTextureId() : mTexId[0];
        } else {
            return mTexId[0];
        }
    }

    @Override
    public void setEnableSimpleDIBRWeight(boolean status) {
        // not support in VR playback mode.
    }

    @Override
    public void setTrailData(TrailData trailData) {
        // Used by renderScreen through updatetrail while no drag is active.
        mTrailData = trailData;
    }

    @Override
    public void setVRStreams(VRStreamsInfo streams) {
        // initProjection does nothing until this is set; the stream's auto-instruct flag decides
        // where trail data comes from.
        mStreams = streams;
        if (mStreams != null)
            mEnableAutoInstruct = mStreams.isEnableAutoInstruct();
    }

    @Override
    public void setVRProjFlag(boolean status) {
        if (mProjection != null) {
            // Has no effect before the projection exists, and the flag is not stored here.
            mProjection.setProjectionFlag(status);
        }
    }

    @Override
    public void setVRRect(float[] rect) {
        if (mVRTrail != null) {
            // Forwarded only once RectTrail exists.
            mVRTrail.setRect(rect);
        }
    }

    public VRRenderTexture(FVAbsRender renderer) {
        mRender = renderer;
        // With verAngle 0 these are 1 and 0, so longitude turns about the y axis until
        // initProjection sets a tilt.
        verAngleCos = (float) Math.cos(verAngle * Math.PI / 180);
        verAngleSin = (float) Math.sin(verAngle * Math.PI / 180);
    }
}
