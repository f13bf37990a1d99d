// Stand-in for TAVSourceImageGenerator of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tavkit.component;

public class TAVSourceImageGenerator {
    public TAVSourceImageGenerator(com.tencent.tavkit.composition.TAVSource a0, com.tencent.tav.coremedia.CGSize a1) { }
    protected TAVSourceImageGenerator() { }
    public android.graphics.Bitmap generateThumbnailAtTimeSync(com.tencent.tav.coremedia.CMTime a0) { return null; }
    private final com.tencent.tav.core.AssetImageGenerator assetImageGenerator = new com.tencent.tav.core.AssetImageGenerator();
    public com.tencent.tav.core.AssetImageGenerator getAssetImageGenerator() { return assetImageGenerator; }
}
