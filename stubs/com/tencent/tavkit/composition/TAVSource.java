// Stand-in for TAVSource of the video editing SDK, which is not served: a composition as one asset, as long as its clips together and of its render size.
package com.tencent.tavkit.composition;

public class TAVSource {
    private final com.tencent.tav.asset.Asset asset;
    public TAVSource(final TAVComposition composition) {
        asset = new com.tencent.tav.asset.Asset() {
            {
                for (TAVClip clip : composition.getClips()) {
                    duration = duration.add(clip.getDuration());
                }
                if (composition.getRenderSize() != null) {
                    naturalSize = composition.getRenderSize();
                }
            }
        };
    }
    public com.tencent.tav.asset.Asset getAsset() { return asset; }
    public java.lang.Object getAudioMix() { return null; }
    public java.lang.Object getVideoComposition() { return null; }
}
