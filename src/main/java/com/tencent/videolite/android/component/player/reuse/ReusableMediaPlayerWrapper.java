/*
 * Media-player wrapper that can move between player contexts: recycleToPool stops playback and
 * removes its listeners, tick callback, pending UI messages and event-bus registration, and
 * reBuild re-adds them for a new context when mMediaPlayer is non-null.
 */
package com.tencent.videolite.android.component.player.reuse;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.wrapper.MediaPlayerWrapper;

public class ReusableMediaPlayerWrapper extends MediaPlayerWrapper {

    public ReusableMediaPlayerWrapper(@NonNull PlayerContext playerContext) {
        super(playerContext);
    }

    public void reBuild(PlayerContext playerContext) {
        this.mPlayerContext = playerContext;
        // With no media player only the context is swapped, and no listener, tick callback or
        // event-bus registration is added.
        if (mMediaPlayer == null) return;
        mVideoTick.addListener(mTickCallback);
        bindListener();
        mPlayerContext.getGlobalEventBus().register(this);
    }

    public void recycleToPool() {
        unBindListener();
        stopPlay();
        mVideoTick.removeListener(mTickCallback);
        mVideoTick.stop();
        // A null token removes every pending callback and message on this handler.
        mUiHandler.removeCallbacksAndMessages(null);
        mPlayerContext.getGlobalEventBus().unregister(this);
    }
}
