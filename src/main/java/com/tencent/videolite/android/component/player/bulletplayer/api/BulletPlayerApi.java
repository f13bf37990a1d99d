/*
 * Contract a player implements: attach to a Context and a container view, start by vid, stop,
 * query state, mute, and release.
 */
package com.tencent.videolite.android.component.player.bulletplayer.api;

import android.content.Context;
import android.view.ViewGroup;

public interface BulletPlayerApi {
    void initPlayer(Context context, ViewGroup viewGroup);

    boolean isPlaying();

    void startPlay(String vid);

    void stopPlay();

    Context getContext();

    void release();

    int getPlayerState();

    void setPlayerSilent(boolean value);
}
