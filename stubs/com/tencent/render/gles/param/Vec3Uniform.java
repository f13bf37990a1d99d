// Stand-in for Vec3Uniform of the render SDK, which is not served: a named vec3 shader uniform.
package com.tencent.render.gles.param;

public class Vec3Uniform {
    public final String name;
    public final float x;
    public final float y;
    public final float z;

    public Vec3Uniform(String name, float x, float y, float z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
