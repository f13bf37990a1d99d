/*
 * Composites a fixed bitmap over each frame with a fragment shader that reads the colour already
 * in the framebuffer through GL_EXT_shader_framebuffer_fetch, so no GL blend state is touched.
 * onInit compiles the program from the asset vertex shader and BLEND_SHADER and uploads the bitmap
 * into blendFrame, and onClear releases both. applyBlend draws only while blendFrame exists and
 * returns the input frame object itself.
 */
package app.filter;

import android.graphics.Bitmap;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.ttpic.baseutils.io.FileUtils;
import com.tencent.ttpic.util.VideoGlobalContext;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.video.render.shader.program.GlslProgram;
import app.render.gl.GlTextureIO;

public final class BlendFilter extends Filter {
    /**
     * The extension is declared with require, so the shader fails to compile where it is
     * unsupported. blendColor is source-over for premultiplied colour: src rgb 0.5 with alpha 0.5
     * over dst rgb 1.0 gives 0.5 + 1.0 * 0.5 = 1.0, and alpha is the sum of both, capped at 1.
     */
    @NotNull
    public static final String BLEND_SHADER = "\n            #extension GL_EXT_shader_framebuffer_fetch : require\n"
            + "            precision mediump float;\n"
            + "            varying vec2 textureCoordinate;\n"
            + "            uniform sampler2D inputImageTexture;\n"
            + "            \n"
            + "            vec4 blendColor(in vec4 dstColor, in vec4 srcColor) {\n"
            + "                vec3 resultFore = srcColor.rgb + dstColor.rgb * (1.0 - srcColor.a);\n"
            + "                vec4 resultColor = vec4(resultFore, min(srcColor.a+dstColor.a, 1.0));\n"
            + "                return resultColor;\n"
            + "            }\n"
            + "            \n"
            + "            void main() {\n"
            + "                vec4 color0 = texture2D(inputImageTexture, textureCoordinate);\n"
            + "                vec4 color1 = gl_LastFragData[0];\n"
            + "                \n"
            + "                gl_FragColor = blendColor(color1, color0);\n"
            + "            }\n"
            + "            ";
    public static final BlendFilter.Companion COMPANION = new BlendFilter.Companion();
    @NotNull
    public final Bitmap maskBitmap;
    public GlslProgram glslFilter;
    public Frame blendFrame;

    public BlendFilter(@NotNull Bitmap maskBmp) {
        this.maskBitmap = maskBmp;
    }

    @NotNull
    public final Bitmap getMaskBitmap() {
        return this.maskBitmap;
    }

    @NotNull
    public final Frame applyBlend(@NotNull Frame frame, long timeUs) {
        // Passes frames through until onInit() has uploaded the bitmap.
        if (this.blendFrame == null) {
            return frame;
        }

        // overlay filters will draw on last texture
        frame.b(-1, frame.i, frame.j, 0.0);
        if (this.glslFilter != null) {
            this.glslFilter.OnDrawFrameGLSL();
        }

        if (this.glslFilter != null) {
            Frame m = this.blendFrame;
            // Draws blendFrame through the program, and the shader mixes it with what is already
            // in the target.
            this.glslFilter.renderTexture(m.i(), m.i, m.j);
        }
        return frame;
    }

    @Override
    public void onClear() {
        // Releases the program and the texture. The next onInit() rebuilds both and re-uploads the
        // bitmap.
        if (this.glslFilter != null) {
            this.glslFilter.clearGLSLSelf();
        }
        this.glslFilter = null;
        if (this.blendFrame != null) {
            this.blendFrame.d();
        }
        this.blendFrame = null;
    }

    @Override
    public void onInit() {
        // The null checks make repeated onInit calls without onClear reuse the existing program
        // and texture.
        if (this.glslFilter == null) {
            GlslProgram renderer = new GlslProgram(FileUtils.load(VideoGlobalContext.getContext(),
                            "assets://shader/base_vertex.glsl"),
                    BlendFilter.BLEND_SHADER
            );
            renderer.ApplyGLSLFilter();
            this.glslFilter = renderer;
        }

        if (this.blendFrame == null) {
            Frame frame = new Frame();
            // The frame is one pixel wider and taller than the bitmap. The bitmap is uploaded only
            // once, so later changes to it show only after onClear and then onInit.
            frame.b(-1, this.maskBitmap.getWidth() + 1, this.maskBitmap.getHeight() + 1, 0.0);
            GlTextureIO.uploadBitmap(frame.i(), this.maskBitmap);
            this.blendFrame = frame;
        }
    }

    @Override
    @NotNull
    public Frame onRender(@NotNull List<Frame> inputs, long timeUs) {
        // Only the first input is used, and the timestamp plays no part in the drawing.
        return applyBlend(inputs.get(0), timeUs);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
