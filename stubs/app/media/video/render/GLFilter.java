// Stand-in for the render SDK's GL filter base (in-house SDK, not served): a program from a vertex and a fragment
// shader with uniform parameters added by name; no GL engine behind it, so rendering hands the input frame back.
package app.media.video.render;

import com.tencent.aekit.openrender.internal.Frame;

import java.util.ArrayList;
import java.util.List;

public class GLFilter {
    public static final String DEFAULT_VERTEX_SHADER = "attribute vec4 position;attribute vec4 inputTextureCoordinate;varying vec2 textureCoordinate;void main() {    gl_Position = position;    textureCoordinate = inputTextureCoordinate.xy;}";
    public static final String DEFAULT_FRAGMENT_SHADER = "precision highp float;\nvarying vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\nvoid main()\n{\ngl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";

    public final String vertexShader;
    public final String fragmentShader;
    public final List<Object> uniformParams = new ArrayList<>();
    public boolean applied;

    public GLFilter() {
        this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER);
    }

    public GLFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void apply() {
        applied = true;
    }

    public void addUniformParam(Object param) {
        uniformParams.add(param);
    }

    public Frame render(Frame frame) {
        return frame;
    }
}
