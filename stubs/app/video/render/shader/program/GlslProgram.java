// Stand-in for the camera effects SDK's GLSL program filter (in-house SDK, not served): a shader program built from
// source, with float uniforms added by name; no GL engine behind it, so rendering hands the input frame back.
package app.video.render.shader.program;

import com.tencent.aekit.openrender.UniformParam;
import com.tencent.aekit.openrender.internal.Frame;

import java.util.ArrayList;
import java.util.List;

public class GlslProgram {
    public final String vertexShader;
    public final String fragmentShader;
    public final List<UniformParam.FloatUniform> params = new ArrayList<>();
    public boolean applied;

    public GlslProgram(String fragmentShader) {
        this(null, fragmentShader);
    }

    public GlslProgram(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void ApplyGLSLFilter() {
        applied = true;
    }

    public void addParam(UniformParam.FloatUniform param) {
        params.add(param);
    }

    public void OnDrawFrameGLSL() {
    }

    public void renderTexture(int textureId, int width, int height) {
    }

    public Frame render(Frame frame) {
        return frame;
    }

    public void clearGLSLSelf() {
        applied = false;
        params.clear();
    }
}
