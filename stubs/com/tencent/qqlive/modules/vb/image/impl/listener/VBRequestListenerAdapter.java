// Stand-in for VBRequestListenerAdapter of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl.listener;

public class VBRequestListenerAdapter implements com.facebook.imagepipeline.listener.RequestListener {
    public VBRequestListenerAdapter(com.tencent.qqlive.modules.vb.image.impl.VBImageLoadCollector a0) { }
    protected VBRequestListenerAdapter() { }
    public void onProducerEvent(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public void onProducerFinishWithCancellation(java.lang.String a0, java.lang.String a1, java.util.Map<java.lang.String,java.lang.String> a2) {}
    public void onProducerFinishWithFailure(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2, java.util.Map<java.lang.String,java.lang.String> a3) {}
    public void onProducerFinishWithSuccess(java.lang.String a0, java.lang.String a1, java.util.Map<java.lang.String,java.lang.String> a2) {}
    public void onProducerStart(java.lang.String a0, java.lang.String a1) {}
    public void onRequestCancellation(java.lang.String a0) {}
    public void onRequestFailure(com.facebook.imagepipeline.request.ImageRequest a0, java.lang.String a1, java.lang.Throwable a2, boolean a3) {}
    public void onRequestStart(com.facebook.imagepipeline.request.ImageRequest a0, java.lang.Object a1, java.lang.String a2, boolean a3) {}
    public void onRequestSuccess(com.facebook.imagepipeline.request.ImageRequest a0, java.lang.String a1, boolean a2) {}
    public void onUltimateProducerReached(java.lang.String a0, java.lang.String a1, boolean a2) {}
    public boolean requiresExtraMap(java.lang.String a0) { return false; }
}
