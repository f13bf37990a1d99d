// Stand-in for Vec2Uniform of the render SDK, which is not served: a named vec2 shader uniform.
package com.tencent.render.gles.param;

public class Vec2Uniform {
    public final String name;
    public final float x;
    public final float y;

    public Vec2Uniform(String name, float x, float y) {
        this.name = name;
        this.x = x;
        this.y = y;
    }
}
