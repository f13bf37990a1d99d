// Stand-in for TextFilter of the camera SDK, which is not served: keeps the text texture and uniforms it is given; with no shader engine here, render passes the frame through.
package com.tencent.camerasdk.davinci.filters;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.render.gles.param.FloatUniform;

import java.util.HashMap;
import java.util.Map;

public class TextFilter {
    private final Map<String, Float> uniforms = new HashMap<>();
    private int textTexture;

    public void setInputTexture2(int texture) { textTexture = texture; }
    public void apply() {}
    public void addUniformParam(FloatUniform uniform) { uniforms.put(uniform.name, uniform.value); }
    public Frame render(Frame frame) { return frame; }
    public void clear() { uniforms.clear(); }
}
