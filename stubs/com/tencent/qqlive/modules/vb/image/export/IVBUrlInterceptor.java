// Stand-in for IVBUrlInterceptor of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.export;

public class IVBUrlInterceptor {
    public java.lang.String interceptorUrl(com.tencent.qqlive.imagelib.view.TXImageView a0, java.lang.String a1, int a2, java.lang.String a3) { return null; }
}
