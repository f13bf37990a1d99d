// Stand-in for the camera effects SDK's shader filter base (in-house SDK, not served): a program built from a vertex and
// a fragment shader, with uniform parameters added by name; no GL engine behind it.
package app.video.render.shader;

import java.util.ArrayList;
import java.util.List;

public class GlShaderFilter {
    public final String vertexShader;
    public final String fragmentShader;
    public final List<Object> uniformParams = new ArrayList<>();

    public GlShaderFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void addUniformParam(Object param) {
        uniformParams.add(param);
    }
}
