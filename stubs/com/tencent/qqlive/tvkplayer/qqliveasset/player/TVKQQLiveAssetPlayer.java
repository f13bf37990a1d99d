// Stand-in for TVKQQLiveAssetPlayer of the player SDK, which is not served: the calls the trigger functions look up by name, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.player;

import com.tencent.thumbplayer.api.common.TPOnInfoParam;

public class TVKQQLiveAssetPlayer {
    public void start() {}
    public void pause() {}
    public long getCurrentPosition() { return 0; }
    public void onPrepared() {}
    public void onInfo(int what, TPOnInfoParam param) {}
    public void refreshPlayer() {}
    public void selectTrack(int trackIndex) {}
    public void deselectTrack(int trackIndex) {}
    public void startUpdateLiveVkey(long timeSec) {}
    public void seekForLive(long positionMs) {}
}
