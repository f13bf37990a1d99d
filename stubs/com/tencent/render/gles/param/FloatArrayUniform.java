// Stand-in for FloatArrayUniform of the render SDK, which is not served: a named float-array shader uniform.
package com.tencent.render.gles.param;

public class FloatArrayUniform {
    public final String name;
    public final float[] values;

    public FloatArrayUniform(String name, float[] values) {
        this.name = name;
        this.values = values;
    }
}
