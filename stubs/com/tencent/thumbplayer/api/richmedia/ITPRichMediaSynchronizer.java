// Stand-in for ITPRichMediaSynchronizer of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.richmedia;

public interface ITPRichMediaSynchronizer {
    void deselectFeatureAsync(int a0);
    com.tencent.thumbplayer.api.richmedia.TPRichMediaFeature[] getFeatures();
    void prepareAsync();
    void release();
    void reset();
    void selectFeatureAsync(int a0, com.tencent.thumbplayer.api.richmedia.TPRichMediaOptParam a1);
    void setListener(com.tencent.thumbplayer.api.richmedia.ITPRichMediaSynchronizerListener a0);
    void setRichMediaSource(com.tencent.thumbplayer.api.asset.ITPUrlMediaAsset a0);
}
