/*
 * Implements ITPRichMediaSynchronizer with no behavior: every call returns at once without
 * throwing, and getFeatures reports no features.
 */
package com.tencent.qqlive.tvkplayer.h.c;

import com.tencent.thumbplayer.api.asset.ITPUrlMediaAsset;
import com.tencent.thumbplayer.api.richmedia.ITPRichMediaSynchronizer;
import com.tencent.thumbplayer.api.richmedia.ITPRichMediaSynchronizerListener;
import com.tencent.thumbplayer.api.richmedia.TPRichMediaFeature;
import com.tencent.thumbplayer.api.richmedia.TPRichMediaOptParam;

public class StubRichMediaSynchronizer implements ITPRichMediaSynchronizer {

    /**
     * Holds no resources, so release and reset may be called repeatedly and in any order.
     */
    @Override
    public void release() {

    }

    @Override
    public void reset() throws IllegalStateException {

    }

    /**
     * The listener is not stored, so it never receives callbacks, even after prepareAsync.
     */
    @Override
    public void setListener(ITPRichMediaSynchronizerListener listener) {

    }

    @Override
    public void setRichMediaSource(ITPUrlMediaAsset rmSrc) throws IllegalStateException, IllegalArgumentException {

    }

    @Override
    public void prepareAsync() throws IllegalStateException {

    }

    @Override
    public TPRichMediaFeature[] getFeatures() throws IllegalStateException {
        // Returns a new zero-length array on each call, so callers see no features but never get
        // null.
        return new TPRichMediaFeature[0];
    }

    /**
     * Index and conf are not checked, so any index is accepted even though the feature list is
     * empty.
     */
    @Override
    public void selectFeatureAsync(int index, TPRichMediaOptParam conf) throws IllegalStateException, IllegalArgumentException {

    }

    @Override
    public void deselectFeatureAsync(int index) throws IllegalStateException, IllegalArgumentException {

    }
}
