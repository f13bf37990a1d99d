/*
 * Holds GLSL sources for drawing a textured quad, plus one compiled program per instance with its
 * attribute and uniform locations. The constructor hands one vertex and one fragment source to
 * ShaderUtil.createProgram. It then looks up every location the renderer may use, including the
 * score-bar uniforms, whichever fragment shader was passed. The getters only return values cached
 * at that point, and construction must happen with a current GL context.
 */
package com.calrorio.player;

import android.opengl.GLES31;

public class ShaderSource {
    /**
     * Shared vertex stage: multiplies each position by the MVP matrix and passes the texture
     * coordinate through unchanged. vv2_Texcoord must match the fragment shaders' varying by name
     * and type.
     */
    public static String mVertexSource = "    precision highp float;\n" +
            "    varying   highp vec2 vv2_Texcoord;\n" +
            "    attribute highp vec4 av4_Position;\n" +
            "    attribute highp vec2 av2_Texcoord;\n" +
            "    uniform         mat4 um4_MVPMatrix;\n" +
            "\n" +
            "    void main()\n" +
            "    {\n" +
            "        gl_Position  = um4_MVPMatrix * av4_Position;\n" +
            "\n" +
            "        vv2_Texcoord = av2_Texcoord.xy;\n" +
            "    }";

    public static String mFragmentSource =
            "precision highp float;\n" +
            "varying vec2 vv2_Texcoord;\n" +
            "uniform sampler2D sampler;\n" +
            "\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sampler, vv2_Texcoord);\n" +
            "}";

    /**
     * Samples the main texture, but inside a rectangle given in texture coordinates it uses the
     * score-bar texture instead, rescaled so the rectangle maps to 0..1. The range is half-open,
     * so x equal to start plus width shows the main texture. Example: start X 0.1, width 0.2 and x
     * 0.2 give fx = (0.2 - 0.1) / 0.2 = 0.5. A zero width or height makes the test false for every
     * pixel, so those divisions never run.
     */
    public static String mFragmentSourceScoreBar =
            "precision highp float;\n" +
            "varying vec2 vv2_Texcoord;\n" +
            "uniform sampler2D sampler;\n" +
            "uniform sampler2D samplerScoreBar;\n" +
            "uniform float scoreBarStartX;\n" +
            "uniform float scoreBarStartY;\n" +
            "uniform float scoreBarWidth;\n" +
            "uniform float scoreBarHeight;\n" +
            "\n" +
            "void main() {\n" +
            "    float x = vv2_Texcoord.x;\n" +
            "    float y = vv2_Texcoord.y;\n" +
            "    vec4 corTex = texture2D(sampler, vv2_Texcoord);\n" +
            "    if (x >= scoreBarStartX && x < scoreBarStartX + scoreBarWidth " +
            "    && y >= scoreBarStartY && y < scoreBarStartY + scoreBarHeight) {\n" +
            "        float fx = (x - scoreBarStartX) / scoreBarWidth;\n" +
            "        float fy = (y - scoreBarStartY) / scoreBarHeight;\n" +
            "        vec4 corBar = texture2D(samplerScoreBar, vec2(fx, fy));\n" +
            "        gl_FragColor = corBar;\n" +
            "    } else {\n" +
            "        gl_FragColor = corTex;\n" +
            "    }\n" +
            "}";

    /**
     * Same output as the plain fragment shader, but samplerExternalOES needs the
     * GL_OES_EGL_image_external extension and a texture bound to the external target.
     */
    public static String mFragmentSourceOES =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision highp float;\n" +
            "varying vec2 vv2_Texcoord;\n" +
            "uniform samplerExternalOES sampler;\n" +
            "\n" +
            "void main() {\n" +

            "    gl_FragColor=texture2D(sampler, vv2_Texcoord);\n" +
            "}";

    public int mProgram;
    public int mVertPosHandle;
    public int mTexCoordHandle;
    public int mSamplerHandle;
    public int mMVPMatrixHandle;
    public int mScoreBarSamplerHandle;
    public int mScoreBarStartXHandle;
    public int mScoreBarStartYHandle;
    public int mScoreBarWidthHandle;
    public int mScoreBarHeightHandle;

    /**
     * createProgram returns 0 when compile or link fails, and checkGlError throws a
     * RuntimeException on any pending GL error. Uniforms the fragment shader lacks get location
     * -1, so with mFragmentSource the five score-bar handles are -1, and GL ignores glUniform
     * calls on -1.
     */
    private void loadShader(String vertexSource, String fragmentSource) {
        mProgram = ShaderUtil.createProgram(vertexSource, fragmentSource);
        ShaderUtil.checkGlError("createProgram");

        mVertPosHandle = GLES31.glGetAttribLocation(mProgram, "av4_Position");
        mTexCoordHandle = GLES31.glGetAttribLocation(mProgram, "av2_Texcoord");
        mSamplerHandle = GLES31.glGetUniformLocation(mProgram, "sampler");
        mMVPMatrixHandle = GLES31.glGetUniformLocation(mProgram, "um4_MVPMatrix");

        mScoreBarSamplerHandle = GLES31.glGetUniformLocation(mProgram, "samplerScoreBar");
        mScoreBarStartXHandle = GLES31.glGetUniformLocation(mProgram, "scoreBarStartX");
        mScoreBarStartYHandle = GLES31.glGetUniformLocation(mProgram, "scoreBarStartY");
        mScoreBarWidthHandle = GLES31.glGetUniformLocation(mProgram, "scoreBarWidth");
        mScoreBarHeightHandle = GLES31.glGetUniformLocation(mProgram, "scoreBarHeight");
    }

    public int getMVPMatrixHandle() {
        return mMVPMatrixHandle;
    }

    public int getProgram() {
        return mProgram;
    }

    public int getSamplerHandle() {
        return mSamplerHandle;
    }

    public int getScoreBarHeightHandle() {
        return mScoreBarHeightHandle;
    }

    public int getScoreBarSamplerHandle() {
        return mScoreBarSamplerHandle;
    }

    public int getScoreBarStartXHandle() {
        return mScoreBarStartXHandle;
    }

    public int getScoreBarStartYHandle() {
        return mScoreBarStartYHandle;
    }

    public int getScoreBarWidthHandle() {
        return mScoreBarWidthHandle;
    }

    public int getTexCoordHandle() {
        return mTexCoordHandle;
    }

    public int getVertPosHandle() {
        return mVertPosHandle;
    }

    public ShaderSource(String vertexSource, String fragmentSource) {
        loadShader(vertexSource, fragmentSource);
    }
}
