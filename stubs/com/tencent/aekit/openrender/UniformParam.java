// Stand-in for UniformParam of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.openrender;

public class UniformParam {
    public static class FloatUniform {
        public FloatUniform(java.lang.String a0, float a1) { }
        protected FloatUniform() { }
    }
    public static class FloatsUniform extends com.tencent.aekit.openrender.UniformParam.FloatUniform {
        public FloatsUniform(java.lang.Object a0, float[] a1) { }
        protected FloatsUniform() { }
    }
    public static class Int1sUniform extends com.tencent.aekit.openrender.UniformParam.FloatUniform {
        public Int1sUniform(java.lang.Object a0, int[] a1) { }
        protected Int1sUniform() { }
    }
    public static class TextureUniform {
        public TextureUniform(java.lang.String name, int texture, int textureUnit) { }
        protected TextureUniform() { }
    }
    public static class IntUniform {
        public IntUniform(java.lang.String a0, int a1) { }
        protected IntUniform() { }
    }
}
