// Stand-in for VBImageLoadCollector of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl;

public class VBImageLoadCollector implements com.facebook.drawee.controller.ControllerListener {
    public VBImageLoadCollector(boolean needStat, com.tencent.qqlive.modules.vb.image.export.listeners.IVBImageLoadListener loadListener) { }
    protected VBImageLoadCollector() { }
    public void onFailure(java.lang.String a0, java.lang.Throwable a1) {}
    public void onFinalImageSet(java.lang.String a0, java.lang.Object a1, android.graphics.drawable.Animatable a2) {}
    public void onIntermediateImageFailed(java.lang.String a0, java.lang.Throwable a1) {}
    public void onIntermediateImageSet(java.lang.String a0, java.lang.Object a1) {}
    public void onRelease(java.lang.String a0) {}
    public void onSubmit(java.lang.String a0, java.lang.Object a1) {}
    public void addRecordInfoListener(com.tencent.qqlive.modules.vb.image.export.listeners.VBImageRecordInfoListener a0) {}
    public void renderEnd() {}
    public void reset() {}
}
