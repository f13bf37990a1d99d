// Stand-in for BaseFilter of the filter SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.filter;

public class BaseFilter {
    public BaseFilter(java.lang.Object a0) { }
    protected BaseFilter() { }
    public void ClearGLSL() {}
    public void RenderProcess(int a0, int a1, int a2, int a3, double a4, com.tencent.aekit.openrender.internal.Frame a5) {}
    /**
     * Returns a fresh Frame with only its size set; nothing is drawn, whereas the filter SDK
     * renders the texture into it.
     */
    public com.tencent.aekit.openrender.internal.Frame RenderProcess(int texture, int width, int height) {
        com.tencent.aekit.openrender.internal.Frame frame = new com.tencent.aekit.openrender.internal.Frame();
        frame.width = width;
        frame.height = height;
        return frame;
    }
    public void addParam(com.tencent.aekit.openrender.UniformParam.FloatUniform a0) {}
    public void addParam(com.tencent.aekit.openrender.UniformParam.IntUniform a0) {}
    public void addParam(com.tencent.aekit.openrender.UniformParam a0) {}
    public void applyFilterChain(boolean a0, float a1, float a2) {}
    public static java.lang.Object getFragmentShader(int a0) { return null; }
    public com.tencent.filter.BaseFilter getmNextFilter() { return null; }
    public void setNextFilter(com.tencent.filter.BaseFilter a0, java.lang.Object a1) {}
    public void setNextFilter(java.lang.Object a0, java.lang.Object a1) {}
    public void setRotationAndFlip(int a0, int a1, int a2) {}
}
