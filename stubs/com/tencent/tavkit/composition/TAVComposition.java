// Stand-in for TAVComposition of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tavkit.composition;

public class TAVComposition {
    public TAVComposition(java.util.List a0) { }
    public TAVComposition(java.util.ArrayList a0) { }
    public TAVComposition(java.util.List a0, java.util.List a1) { }
    protected TAVComposition() { }
    private com.tencent.tav.coremedia.CGSize mRenderSize;
    public void addAudioChannel(java.util.List a0) {}
    public com.tencent.tav.coremedia.CGSize getRenderSize() { return mRenderSize; }
    private com.tencent.tav.core.composition.VideoComposition.RenderLayoutMode mRenderLayoutMode = com.tencent.tav.core.composition.VideoComposition.RenderLayoutMode.aspectFit;
    public com.tencent.tav.core.composition.VideoComposition.RenderLayoutMode getRenderLayoutMode() { return mRenderLayoutMode; }
    public void setRenderLayoutMode(com.tencent.tav.core.composition.VideoComposition.RenderLayoutMode a0) { mRenderLayoutMode = a0; }
    public void setRenderSize(com.tencent.tav.coremedia.CGSize a0) { mRenderSize = a0; }
}
