/*
 * Sets up a GlShaderFilter for overlaying text. The vertex shader passes position and texture
 * coordinate straight through, and the fragment shader is read from the raw text resource. The
 * constructor registers a fixed set of uniforms with their defaults, which callers then change
 * through the inherited addUniformParam. setInputTexture2 binds the second image texture.
 */
package app.textoverlay;

import android.opengl.GLES20;

import com.tencent.camerasdk.davinci.R;
import com.tencent.ttpic.baseutils.io.FileUtils;
import com.tencent.ttpic.util.VideoGlobalContext;

import app.video.render.shader.GlShaderFilter;
import com.tencent.aekit.openrender.UniformParam.FloatUniform;
import com.tencent.aekit.openrender.UniformParam.IntUniform;
import com.tencent.aekit.openrender.UniformParam.TextureUniform;

/**
 * 文字叠加
 */
public final class TextOverlayFilter extends GlShaderFilter {
    public static final Companion COMPANION = new Companion();
    /**
     * This field is not final and is read in the constructor, so assigning it affects only filters
     * created afterwards.
     */
    public static String VERTEX_SHADER = "precision mediump float;\n" +
            "attribute vec4 position;\n" +
            "attribute vec2 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "\n" +
            "void main(){\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate;\n" +
            "}";

    public TextOverlayFilter() {
        super(VERTEX_SHADER, FileUtils.readTextFileFromRaw(VideoGlobalContext.getContext(), R.raw.text));
        // The second texture starts as id 0 on texture unit GL_TEXTURE4; setInputTexture2 supplies
        // the real id on the same unit.
        addUniformParam(new TextureUniform("inputImageTexture2", 0, GLES20.GL_TEXTURE4));
        addUniformParam(new IntUniform("enabled", 1));
        // Every text and background colour channel starts at 1.0. The insets, positions and sizes
        // start at 0, except text_endX and text_endY, which start at 1.0.
        addUniformParam(new FloatUniform("text_red", 1.0f));
        addUniformParam(new FloatUniform("text_green", 1.0f));
        addUniformParam(new FloatUniform("text_blue", 1.0f));
        addUniformParam(new FloatUniform("text_alpha", 1.0f));
        addUniformParam(new FloatUniform("background_red", 1.0f));
        addUniformParam(new FloatUniform("background_green", 1.0f));
        addUniformParam(new FloatUniform("background_blue", 1.0f));
        addUniformParam(new FloatUniform("background_alpha", 1.0f));
        addUniformParam(new FloatUniform("background_inset_left", 0.0f));
        addUniformParam(new FloatUniform("background_inset_right", 0.0f));
        addUniformParam(new FloatUniform("background_inset_top", 0.0f));
        addUniformParam(new FloatUniform("background_inset_bottom", 0.0f));
        addUniformParam(new FloatUniform("x", 0.0f));
        addUniformParam(new FloatUniform("y", 0.0f));
        addUniformParam(new FloatUniform("text_beginX", 0.0f));
        addUniformParam(new FloatUniform("text_beginY", 0.0f));
        addUniformParam(new FloatUniform("text_endX", 1.0f));
        addUniformParam(new FloatUniform("text_endY", 1.0f));
        addUniformParam(new FloatUniform("width", 0.0f));
        addUniformParam(new FloatUniform("height", 0.0f));
        addUniformParam(new FloatUniform("anchorX", 0.0f));
        addUniformParam(new FloatUniform("anchorY", 0.0f));
        addUniformParam(new FloatUniform("textImageWidth", 0.0f));
        addUniformParam(new FloatUniform("textImageHeight", 0.0f));
        addUniformParam(new FloatUniform("mask1Y", 0.0f));
        addUniformParam(new FloatUniform("mask2Y", 0.0f));
        addUniformParam(new FloatUniform("mask2X", 0.0f));
        addUniformParam(new FloatUniform("inset_x", 0.0f));
        addUniformParam(new FloatUniform("inset_y", 0.0f));
        addUniformParam(new FloatUniform("videoWidth", 0.0f));
        addUniformParam(new FloatUniform("videoHeight", 0.0f));
    }

    public final void setInputTexture2(int textureId) {
        // Adds the uniform again under the same name with the new id, keeping GL_TEXTURE4 to match
        // the unit set in the constructor.
        addUniformParam(new TextureUniform("inputImageTexture2", textureId, GLES20.GL_TEXTURE4));
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
