/*
 * Implements every TPPlayerListener callback with an empty body or a fixed return value, so each
 * event it receives is discarded. A subclass can override just the callbacks it cares about and
 * leave the rest silent.
 */
package com.tencent.qqlive.tvkplayer.ad.player;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.tpplayer.api.TPPlayerListener;
import com.tencent.thumbplayer.api.common.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.common.TPDebugTrackingInfo;
import com.tencent.thumbplayer.api.common.TPError;
import com.tencent.thumbplayer.api.common.TPOnInfoParam;
import com.tencent.thumbplayer.api.common.TPSubtitleData;
import com.tencent.thumbplayer.api.common.TPVideoFrameBuffer;
import com.tencent.thumbplayer.api.player.ITPMediaAssetRequest;

public class NoOpPlayerListener implements TPPlayerListener {

    /**
     * Returns null instead of the given buffer, so no processed audio frame is handed back.
     */
    @Override
    public TPAudioFrameBuffer onAudioProcessFrameOut(TPAudioFrameBuffer tpAudioFrameBuffer) {
        return null;
    }

    /**
     * Prepare, completion and error notices are dropped here, so nothing reacts to a failed
     * playback unless a subclass overrides these.
     */
    @Override
    public void onPrepared() {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onError(@NonNull TPError tpError) {

    }

    @Override
    public void onInfo(int i, TPOnInfoParam tpOnInfoParam) {

    }

    @Override
    public void onVideoSizeChanged(int i, int i1) {

    }

    @Override
    public void onVideoFrameOut(TPVideoFrameBuffer tpVideoFrameBuffer) {

    }

    @Override
    public void onAudioFrameOut(TPAudioFrameBuffer tpAudioFrameBuffer) {

    }

    @Override
    public void onSeekComplete(long l) {

    }

    @Override
    public void onSnapshotSuccess(long l, long l1, @NonNull TPVideoFrameBuffer tpVideoFrameBuffer) {

    }

    @Override
    public void onSnapshotFailed(long l, @NonNull TPError tpError) {

    }

    @Override
    public void onMediaAssetExpire(ITPMediaAssetRequest iTPMediaAssetRequest) {

    }

    @Override
    public void onSubtitleDataOut(TPSubtitleData tpSubtitleData) {

    }

    @Override
    public void onDebugTrackingInfo(TPDebugTrackingInfo tpDebugTrackingInfo) {

    }

    /**
     * Reports zero remaining time. This and the audio process hook are the only callbacks here
     * that return a value.
     */
    @Override
    public long onGetRemainTimeBeforePlayMs() {
        return 0;
    }
}
