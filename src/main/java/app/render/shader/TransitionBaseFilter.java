/*
 * Wraps a GLFilter whose shaders blend the incoming frame with a second, cached frame during a
 * time window [startTime, endTime]. setTiming fixes the window and four shader parameters. apply
 * uploads placeholder values for every uniform a transition shader may declare, then runs
 * GLFilter's apply. renderTransition adds the same uniforms with real values for the current time
 * and renders, or returns null outside the window. The default and int constructors use
 * pass-through shaders that only sample inputImageTexture.
 */
package app.render.shader;

import android.opengl.GLES20;

import com.tencent.aekit.openrender.internal.Frame;

import com.tencent.render.gles.param.FloatArrayUniform;
import com.tencent.render.gles.param.FloatUniform;
import com.tencent.render.gles.param.TextureUniform;
import com.tencent.render.gles.param.Vec2Uniform;
import com.tencent.render.gles.param.Vec3Uniform;
import com.tencent.render.gles.param.Vec4Uniform;
import app.media.video.render.GLFilter;

public class TransitionBaseFilter extends GLFilter {
    public static final String TAG = "TransitionBaseFilter";
    public long startTime = 0L;
    public long endTime = 0L;
    public float[] commonParams = new float[4];
    public int layerIndex = 0;
    /**
     * Uploaded unchanged as the 21-element "weight" uniform array in both apply and
     * renderTransition.
     */
    public static final float[] WEIGHTS = new float[]{0.041555F,0.041348F,0.040733F,0.039728F,0.038363F,0.036676F,0.034715F,0.032532F,0.030183F,0.027726F,0.025215F,0.022704F,0.020239F,0.017863F,0.015609F,0.013504F,0.011566F,0.009808F,0.008235F,0.006845F,0.005633F};

    public TransitionBaseFilter() {
        super("attribute vec4 position;attribute vec4 inputTextureCoordinate;varying vec2 textureCoordinate;void main() {    gl_Position = position;    textureCoordinate = inputTextureCoordinate.xy;}",
                "precision highp float;\nvarying vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\nvoid main()\n{\ngl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
        // -1 is also the value TransitionRender passes for its pass-through fallback filter.
        this.layerIndex = -1;
    }

    public TransitionBaseFilter(String vsh, String fsh, int layerIndex1) {
        super(vsh, fsh);
        this.layerIndex = layerIndex1;
    }

    public TransitionBaseFilter(int layerIndex1) {
        super("attribute vec4 position;attribute vec4 inputTextureCoordinate;varying vec2 textureCoordinate;void main() {    gl_Position = position;    textureCoordinate = inputTextureCoordinate.xy;}",
                "precision highp float;\nvarying vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\nvoid main()\n{\ngl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
        this.layerIndex = layerIndex1;
    }

    @Override
    public void apply() {
        // Placeholders are added before super.apply() so every uniform name has a value when the
        // program is set up; renderTransition later adds the same names with real values.
        setUniforms();
        super.apply();
    }

    private void setUniforms() {
        addUniformParam(new FloatUniform("time", 0.0f));
        addUniformParam(new Vec2Uniform("timeRange", startTime, endTime - startTime));
        addUniformParam(new Vec2Uniform("inputImageTextureSize", 0.0f, 0.0f));
        addUniformParam(new Vec2Uniform("inputImageTexture2Size", 0.0f, 0.0f));
        addUniformParam(new Vec4Uniform("commonParamVec4", commonParams[0], commonParams[1], commonParams[2], commonParams[3]));
        addUniformParam(new Vec3Uniform("iResolution", 0.0f, 0.0f, 0.0f));
        addUniformParam(new TextureUniform("inputImageTexture2", 0, GLES20.GL_TEXTURE3));
        addUniformParam(new Vec2Uniform("texelOffset", 0.0f, 0.0f));
        addUniformParam(new FloatArrayUniform("weight", WEIGHTS));
    }

    public Frame renderTransition(Frame inputTexture, Frame cachedFrame, int currTimeMs) {
        // The window is inclusive at both ends: with startTime 1000 and endTime 1500, times 1000
        // and 1500 render while 999 and 1501 return null. The int currTimeMs is widened to long
        // for the comparison.
        if (currTimeMs > endTime || currTimeMs < startTime) {
            return null;
        } else {
            addUniformParam(new FloatUniform("time", currTimeMs));
            // timeRange carries the start and the length, not the end: (1000, 500) for the window
            // above.
            addUniformParam(new Vec2Uniform("timeRange", startTime, endTime - startTime));
            addUniformParam(new Vec4Uniform("commonParamVec4", commonParams[0], commonParams[1], commonParams[2], commonParams[3]));
            addUniformParam(new Vec3Uniform("iResolution", (float) inputTexture.i, (float) inputTexture.j, 0.0F));
            // The cached frame's texture is bound as the second sampler on texture unit 3.
            addUniformParam(new TextureUniform("inputImageTexture2", cachedFrame.i(), GLES20.GL_TEXTURE3));
            // Float division gives the reciprocals of the input frame's i and j fields; a zero
            // there yields infinity rather than an exception.
            addUniformParam(new Vec2Uniform("texelOffset", 1.0f / inputTexture.i, 1.0f / inputTexture.j));
            addUniformParam(new Vec2Uniform("inputImageTextureSize", (float) inputTexture.i, (float) inputTexture.j));
            // Both size uniforms take the input frame's values, so the cached frame's own size is
            // never sent.
            addUniformParam(new Vec2Uniform("inputImageTexture2Size", (float) inputTexture.i, (float) inputTexture.j));
            addUniformParam(new FloatArrayUniform("weight", WEIGHTS));

            return super.render(inputTexture);
        }
    }

    /**
     * Writes into the existing commonParams array in place, so the values reach the shader at the
     * next apply or renderTransition call.
     */
    public void setTiming(long start, long end, float common1, float common2, float common3, float common4) {
        this.startTime = start;
        this.endTime = end;
        this.commonParams[0] = common1;
        this.commonParams[1] = common2;
        this.commonParams[2] = common3;
        this.commonParams[3] = common4;

    }
}
