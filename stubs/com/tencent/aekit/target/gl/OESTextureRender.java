// Stand-in for OESTextureRender of the AEKit render SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.target.gl;

import android.graphics.SurfaceTexture;

public class OESTextureRender {
    public void e(boolean a0) {}
    public void h() {}
    public int f() { return 0; }
    public void b(SurfaceTexture a0) {}
    public void i() {}
}
