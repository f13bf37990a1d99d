// Stand-in for TAVComposition of the video editing SDK, which is not served: the clips laid end to end, their render size and layout mode.
package com.tencent.tavkit.composition;

public class TAVComposition {
    private final java.util.List<TAVClip> clips = new java.util.ArrayList<>();
    public TAVComposition(java.util.List a0) { clips.addAll(a0); }
    public TAVComposition(java.util.ArrayList a0) { clips.addAll(a0); }
    public TAVComposition(java.util.List a0, java.util.List a1) { clips.addAll(a0); }
    protected TAVComposition() { }
    private com.tencent.tav.coremedia.CGSize mRenderSize;
    public void addAudioChannel(java.util.List a0) {}
    public com.tencent.tav.coremedia.CGSize getRenderSize() { return mRenderSize; }
    private com.tencent.tav.core.composition.VideoComposition.RenderLayoutMode mRenderLayoutMode = com.tencent.tav.core.composition.VideoComposition.RenderLayoutMode.aspectFit;
    public com.tencent.tav.core.composition.VideoComposition.RenderLayoutMode getRenderLayoutMode() { return mRenderLayoutMode; }
    public void setRenderLayoutMode(com.tencent.tav.core.composition.VideoComposition.RenderLayoutMode a0) { mRenderLayoutMode = a0; }
    public void setRenderSize(com.tencent.tav.coremedia.CGSize a0) { mRenderSize = a0; }
    /** The clips in play order, each with the part of its file it uses. */
    public java.util.List<TAVClip> getClips() { return clips; }
}
