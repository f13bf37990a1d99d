// Stand-in for TextureInfo of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.coremedia;

public class TextureInfo {
    public int height;
    public int textureID;
    public int width;
    public TextureInfo(int a0, int a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, int a5) { }
    protected TextureInfo() { }
    public void release() {}
}
