// Stand-in for TVKRichMediaFeature of the player SDK, which is not served: a rich media feature's id and flags.
package com.tencent.qqlive.tvkplayer.api.richmedia;

public class TVKRichMediaFeature {
    protected final String mFeatureId;
    protected boolean mActivated;
    protected boolean mInternal;

    public TVKRichMediaFeature(String featureId) {
        mFeatureId = featureId;
    }

    public String getFeatureId() { return mFeatureId; }
    public boolean isActivated() { return mActivated; }
    public boolean isInternal() { return mInternal; }
}
