// Stand-in for Vec4Uniform of the render SDK, which is not served: a named vec4 shader uniform.
package com.tencent.render.gles.param;

public class Vec4Uniform {
    public final String name;
    public final float x;
    public final float y;
    public final float z;
    public final float w;

    public Vec4Uniform(String name, float x, float y, float z, float w) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
