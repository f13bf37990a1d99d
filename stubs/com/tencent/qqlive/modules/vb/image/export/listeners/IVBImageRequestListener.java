// Stand-in for IVBImageRequestListener of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.export.listeners;

public class IVBImageRequestListener {
    public void onCancelled(java.lang.String a0) {}
    public void onComplete(com.tencent.qqlive.modules.vb.image.export.IVBImageResult a0, java.lang.String a1, java.util.Map<java.lang.String, java.lang.Object> a2) {}
    public void onFailed(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Object> a1, java.lang.Throwable a2) {}
    public void onProgress(java.lang.String a0, float a1) {}
}
