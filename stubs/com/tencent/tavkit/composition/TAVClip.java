// Stand-in for TAVClip of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tavkit.composition;

public class TAVClip {
    public TAVClip(com.tencent.tav.asset.URLAsset a0) { }
    protected TAVClip() { }
    public static com.tencent.tav.coremedia.CMTime getDuration() { return null; }
    public java.lang.Object getResource() { return null; }
    public java.lang.Object getTimeRange() { return null; }
    public com.tencent.tavkit.composition.model.TAVVideoConfiguration getVideoConfiguration() { return null; }
    public void setAudioConfiguration(com.tencent.tavkit.composition.model.TAVAudioConfiguration a0) {}
    public void setDuration(com.tencent.tav.coremedia.CMTime a0) {}
}
