/*
 * Supplies a single lazily created factory whose createPlayer builds a new TVKPlayerManager for
 * each call and hands back the PlayerManagerProxy's proxy object as ITVKMediaPlayer. Callers
 * therefore reach the manager only through that proxy.
 */
package com.tencent.qqlive.tvkplayer.logic;

import android.content.Context;
import android.os.Looper;

import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;

public class MediaPlayerFactory {
    public static MediaPlayerFactory instance;

    public static MediaPlayerFactory getInstance() {
        if (instance == null) {
            instance = new MediaPlayerFactory();
        }

        return instance;
    }

    public ITVKMediaPlayer createPlayer(Context context, ITVKVideoViewBase videoViewBase, Looper looper) {
        return (ITVKMediaPlayer) new PlayerManagerProxy(new TVKPlayerManager(context, videoViewBase, looper))
                .getProxyInstance();
    }
}
