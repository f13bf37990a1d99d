/*
 * Forwards each BulletPlayerApi call unchanged to one BulletPlayerImpl created with the wrapper,
 * adding no logic. State, context and lifecycle all live in that inner player.
 */
package com.tencent.videolite.android.component.player.bulletplayer.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.videolite.android.component.player.bulletplayer.api.BulletPlayerApi;

public class BulletPlayerWrapper implements BulletPlayerApi {
    /**
     * Public, so callers can also reach the inner player directly.
     */
    public BulletPlayerImpl simplePlayer;

    /**
     * The inner player exists from construction, but initPlayer must still be called before
     * playback.
     */
    public BulletPlayerWrapper() {
        simplePlayer = new BulletPlayerImpl();
    }

    @Override
    public Context getContext() {
        return simplePlayer.getContext();
    }

    @Override
    public int getPlayerState() {
        return simplePlayer.getPlayerState();
    }

    @Override
    public void initPlayer(Context context, ViewGroup playerContainer) {
        simplePlayer.initPlayer(context, playerContainer);
    }

    @Override
    public boolean isPlaying() {
        return simplePlayer.isPlaying();
    }

    @Override
    public void release() {
        simplePlayer.release();
    }

    @Override
    public void setPlayerSilent(boolean isSilent) {
        simplePlayer.setPlayerSilent(isSilent);
    }

    @Override
    public void startPlay(String url) {
        simplePlayer.startPlay(url);
    }

    @Override
    public void stopPlay() {
        simplePlayer.stopPlay();
    }
}
