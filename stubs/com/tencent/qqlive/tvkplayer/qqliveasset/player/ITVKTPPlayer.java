// Stand-in for the asset player's core player handle of the player SDK, which is not served: only the calls the app makes, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.player;

import com.tencent.thumbplayer.api.asset.ITPMediaAsset;
import com.tencent.thumbplayer.api.common.TPTrackInfo;

public interface ITVKTPPlayer {
    void start() throws IllegalStateException;

    void pause() throws IllegalStateException;

    long getCurrentPositionMs();

    TPTrackInfo[] getTrackInfo();

    void selectTrack(int trackIndex, long opaque);

    void deselectTrack(int trackIndex, long opaque);

    void selectTrackWithAsset(ITPMediaAsset mediaAsset, int trackType, long opaque);

    void updateMediaAsset(ITPMediaAsset mediaAsset);
}
