// Stand-in for VBImageRequestInfo of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl.firstframe.delegate;

public class VBImageRequestInfo {
    public com.facebook.pipeline_context.NetworkPipelineContext getContext() { return null; }
    public java.lang.String getImgUrl() { return null; }
    public com.facebook.imagepipeline.request.ImageRequest.RequestLevel getRequestLevel() { return null; }
}
