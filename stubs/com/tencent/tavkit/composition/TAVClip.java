// Stand-in for TAVClip of the video editing SDK, which is not served: an asset, the part of it used (source time range), its duration and video configuration.
package com.tencent.tavkit.composition;

import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;

public class TAVClip implements Cloneable {
    private Resource resource = new Resource(null);
    private CMTime duration;
    private com.tencent.tavkit.composition.model.TAVVideoConfiguration videoConfiguration = new com.tencent.tavkit.composition.model.TAVVideoConfiguration();
    private com.tencent.tavkit.composition.model.TAVAudioConfiguration audioConfiguration;
    public TAVClip(com.tencent.tav.asset.URLAsset a0) { resource = new Resource(a0); }
    public TAVClip(com.tencent.tavkit.ciimage.CIImage a0, CMTime a1) { duration = a1; resource.setSourceTimeRange(new CMTimeRange(CMTime.CMTimeZero, a1)); }
    protected TAVClip() { }
    /** The explicit duration when one is set, else the length of the source time range. */
    public CMTime getDuration() { return duration != null ? duration : resource.getSourceTimeRange().getDuration(); }
    public Resource getResource() { return resource; }
    public CMTimeRange getTimeRange() { return new CMTimeRange(CMTime.CMTimeZero, getDuration()); }
    public com.tencent.tavkit.composition.model.TAVVideoConfiguration getVideoConfiguration() { return videoConfiguration; }
    public void setAudioConfiguration(com.tencent.tavkit.composition.model.TAVAudioConfiguration a0) { audioConfiguration = a0; }
    public void setDuration(CMTime a0) { duration = a0; }
    @Override
    public TAVClip clone() {
        TAVClip copy = new TAVClip();
        copy.resource = resource.copy();
        copy.duration = duration;
        copy.videoConfiguration = videoConfiguration;
        copy.audioConfiguration = audioConfiguration;
        return copy;
    }

    /** The media a clip plays, and which part of it. */
    public static class Resource {
        private final com.tencent.tav.asset.Asset asset;
        private CMTimeRange sourceTimeRange;
        Resource(com.tencent.tav.asset.Asset asset) {
            this.asset = asset;
            sourceTimeRange = new CMTimeRange(CMTime.CMTimeZero, asset == null ? CMTime.CMTimeZero : asset.getDuration());
        }
        public com.tencent.tav.asset.Asset getAsset() { return asset; }
        public CMTimeRange getSourceTimeRange() { return sourceTimeRange; }
        public void setSourceTimeRange(CMTimeRange a0) { sourceTimeRange = a0; }
        Resource copy() {
            Resource copy = new Resource(asset);
            copy.sourceTimeRange = sourceTimeRange.clone();
            return copy;
        }
    }
}
