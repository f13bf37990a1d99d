// Stand-in for GlTextureIO of the render SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.render.gles.util;

public class GlTextureIO {
}
