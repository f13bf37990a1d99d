/*
 * Draws a single texture, held in mFboTexId, as a quad onto the recorder's EGL surface and then
 * presents it with swapBuffers. Each draw call saves whichever EGL display, surfaces and context
 * are current, switches to the recorder's context, renders, and then switches back, so the
 * caller's GL state is left as it was. The first time the recorder reports setup, draw also starts
 * the recorder's swap data and builds the shader program inside that context. Call setVideoSize
 * before drawing, because the viewport is taken from the stored width and height.
 */
package com.calrorio.videoenc;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES31;

import com.calrorio.player.ShaderUtil;

import java.nio.FloatBuffer;

@TargetApi(18)
public class RenderSurfaceTexure {

    public final VideoRecorder mRecorder;

    public final FloatBuffer mNormalVtxBuf = ShaderUtil.createVertexBuffer();
    public final FloatBuffer mNormalTexCoordBuf = ShaderUtil.createTexCoordBuffer();

    /**
     * This stays at -1 until initGL runs on the first draw; the attribute and uniform handles
     * below are filled in at the same time.
     */
    public int mProgram = -1;

    public int maPositionHandle = -1;
    public int maTexCoordHandle = -1;
    public int muSamplerHandle = -1;

    /**
     * These hold whatever EGL state was current when draw began, so that restoreRenderState can
     * put it back afterwards.
     */
    public EGLDisplay mSavedEglDisplay = null;
    public EGLSurface mSavedEglDrawSurface = null;
    public EGLSurface mSavedEglReadSurface = null;
    public EGLContext mSavedEglContext = null;

    /**
     * Both stay at zero until setVideoSize is called, and a 0x0 viewport draws nothing.
     */
    public int mVideoWidth = 0;
    public int mVideoHeight = 0;

    public int mFboTexId;

    public RenderSurfaceTexure(final int mFboTexId, final VideoRecorder mRecorder) {
        this.mFboTexId = mFboTexId;
        this.mRecorder = mRecorder;
    }

    /**
     * This must run while the recorder's context is current, because the program and its locations
     * belong to that context. draw calls it only in the first-time setup branch.
     */
    private void initGL() {
        ShaderUtil.checkGlError("initGL_S");
        String vertexShaderSource = "" +
                "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "varying   vec2 textureCoordinate;\n" +
                "void main() {\n" +
                "  gl_Position = position;\n" +
                "  textureCoordinate   = inputTextureCoordinate.xy;\n" +
                "}\n";
        String fragmentShaderSource = "" +
                "precision mediump float;\n" +
                "uniform sampler2D uSampler;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main() {\n" +
                "  gl_FragColor = texture2D(uSampler, textureCoordinate);\n" +
                "}\n";
        this.mProgram = ShaderUtil.createProgram(vertexShaderSource, fragmentShaderSource);

        this.maPositionHandle = GLES31.glGetAttribLocation(this.mProgram, "position");
        this.maTexCoordHandle = GLES31.glGetAttribLocation(this.mProgram, "inputTextureCoordinate");
        this.muSamplerHandle = GLES31.glGetUniformLocation(this.mProgram, "uSampler");

        GLES31.glDisable(GLES31.GL_DEPTH_TEST);
        GLES31.glDisable(GLES31.GL_CULL_FACE);
        GLES31.glDisable(GLES31.GL_BLEND);
        ShaderUtil.checkGlError("initGL_E");
    }

    /**
     * Throws a RuntimeException if the saved state cannot be made current again.
     */
    private void restoreRenderState() {
        if (!EGL14.eglMakeCurrent(this.mSavedEglDisplay,
                                  this.mSavedEglDrawSurface,
                                  this.mSavedEglReadSurface,
                                  this.mSavedEglContext)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }
    private void saveRenderState() {
        this.mSavedEglDisplay = EGL14.eglGetCurrentDisplay();
        this.mSavedEglDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        this.mSavedEglReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        this.mSavedEglContext = EGL14.eglGetCurrentContext();
    }

    public void draw() {
        saveRenderState();
        ShaderUtil.checkGlError("draw_S");
        // On first setup, swap data is started before the recorder's context is made current, and
        // the program is compiled only after that, inside the recorder's context. Later frames
        // only switch contexts.
        if (this.mRecorder.firstTimeSetup()) {
            this.mRecorder.startSwapData();
            this.mRecorder.makeCurrent();
            initGL();
        } else {
            this.mRecorder.makeCurrent();
        }

        GLES31.glViewport(0, 0, this.mVideoWidth, this.mVideoHeight);
        GLES31.glClearColor(0.0f, 0.0f, 0.0f, 1);
        GLES31.glClear(GLES31.GL_COLOR_BUFFER_BIT | GLES31.GL_DEPTH_BUFFER_BIT);

        GLES31.glUseProgram(this.mProgram);
        // Rewinding each buffer makes GL read from the first vertex. The strides are 12 bytes for
        // 3 floats of 4 bytes each, and 8 bytes for 2 floats.
        this.mNormalVtxBuf.position(0);
        GLES31.glVertexAttribPointer(this.maPositionHandle, 3, GLES31.GL_FLOAT, false, 12, this.mNormalVtxBuf);
        GLES31.glEnableVertexAttribArray(this.maPositionHandle);
        this.mNormalTexCoordBuf.position(0);
        GLES31.glVertexAttribPointer(this.maTexCoordHandle, 2, GLES31.GL_FLOAT, false, 8, this.mNormalTexCoordBuf);
        GLES31.glEnableVertexAttribArray(this.maTexCoordHandle);
        GLES31.glUniform1i(this.muSamplerHandle, 0);

        GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, this.mFboTexId);

        // The four vertices, taken as a triangle strip, form two triangles that make up the quad.
        GLES31.glDrawArrays(GLES31.GL_TRIANGLE_STRIP, 0, 4);
        // The frame is presented on the recorder's surface before the caller's EGL state is
        // restored.
        this.mRecorder.swapBuffers();
        ShaderUtil.checkGlError("draw_E");
        restoreRenderState();
    }

    /**
     * The new id is bound on the next draw.
     */
    public void setTextureId(int mFboTexId) {
        this.mFboTexId = mFboTexId;
    }

    public void setVideoSize(int mVideoWidth, int mVideoHeight) {
        this.mVideoWidth = mVideoWidth;
        this.mVideoHeight = mVideoHeight;
    }
}
