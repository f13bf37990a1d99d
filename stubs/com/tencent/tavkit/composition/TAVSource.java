// Stand-in for TAVSource of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tavkit.composition;

public class TAVSource {
    public com.tencent.tav.asset.Asset getAsset() { return null; }
    public java.lang.Object getAudioMix() { return null; }
    public java.lang.Object getVideoComposition() { return null; }
}
