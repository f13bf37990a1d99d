// Stand-in for TextureUniform of the render SDK, which is not served: a named sampler uniform bound to a texture on a
// texture unit.
package com.tencent.render.gles.param;

public class TextureUniform {
    public final String name;
    public final int texture;
    public final int textureUnit;

    public TextureUniform(String name, int texture, int textureUnit) {
        this.name = name;
        this.texture = texture;
        this.textureUnit = textureUnit;
    }
}
