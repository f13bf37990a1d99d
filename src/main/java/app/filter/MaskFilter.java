/*
 * Draws a fixed bitmap over each frame with the stock GlslRenderer, turning GL blending on only
 * for that draw. onInit creates the renderer and uploads the bitmap into maskFrame, each only if
 * missing, and onClear releases both. applyMask draws only while maskFrame exists and returns the
 * input frame object.
 */
package app.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import com.tencent.aekit.render.glsl.GlslRenderer;
import app.render.gl.GlTextureIO;

public final class MaskFilter extends Filter {
    @NotNull
    public final Bitmap maskBitmap;
    public GlslRenderer glslFilter;
    public Frame maskFrame;

    public MaskFilter(@NotNull Bitmap maskBmp) {
        this.maskBitmap = maskBmp;
    }

    @NotNull
    public final Bitmap getMaskBitmap() {
        return this.maskBitmap;
    }

    @NotNull
    public final Frame applyMask(@NotNull Frame frame, long timeUs) {
        // Passes frames through until onInit() has uploaded the mask.
        if (this.maskFrame == null) {
            return frame;
        }

        // overlay filters will draw on last texture
        frame.b(-1, frame.i, frame.j, 0.0);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Premultiplied source-over: a mask pixel with rgb 0.2 and alpha 0.25 over a target value
        // of 0.8 gives 0.2 + 0.8 * 0.75 = 0.8.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        if (glslFilter != null) {
            glslFilter.OnDrawFrameGLSL();
        }

        if (glslFilter != null) {
            GlslRenderer renderer = glslFilter;
            Frame m = maskFrame;
            renderer.renderTexture(m.i(), m.i, m.j);
        }
        // Blend state is global to the GL context, so it is switched off before returning and
        // later draws in the same context are not blended.
        GLES20.glDisable(GLES20.GL_BLEND);
        return frame;
    }

    @Override
    public void onClear() {
        if (glslFilter != null) {
            glslFilter.clearGLSLSelf();
        }
        glslFilter = null;
        if (maskFrame != null) {
            maskFrame.d();
        }
        maskFrame = null;
    }

    @Override
    public void onInit() {
        // The null checks make repeated onInit calls reuse whatever already exists.
        if (glslFilter == null) {
            GlslRenderer renderer = new GlslRenderer();
            renderer.ApplyGLSLFilter();
            glslFilter = renderer;
        }

        if (maskFrame == null) {
            Frame frame = new Frame();
            // The texture takes the bitmap's size. The bitmap is uploaded once, so later changes
            // to it show only after onClear() and then onInit().
            frame.b(-1, maskBitmap.getWidth(), maskBitmap.getHeight(), 0.0);
            GlTextureIO.uploadBitmap(frame.i(), maskBitmap);
            maskFrame = frame;
        }
    }

    @Override
    @NotNull
    public Frame onRender(@NotNull List<Frame> inputs, long timeUs) {
        return applyMask(inputs.get(0), timeUs);
    }
}
