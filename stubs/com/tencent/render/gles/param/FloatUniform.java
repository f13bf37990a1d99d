// Stand-in for FloatUniform of the render SDK, which is not served: a named float shader uniform.
package com.tencent.render.gles.param;

public class FloatUniform {
    public final String name;
    public final float value;

    public FloatUniform(String name, float value) {
        this.name = name;
        this.value = value;
    }
}
