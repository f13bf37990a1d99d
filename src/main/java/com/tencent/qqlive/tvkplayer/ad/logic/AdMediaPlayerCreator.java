/*
 * Factory that TVKAdInit.init registers with QAdManager; each createMediaPlayer call builds a new
 * AdMediaPlayer from the given arguments.
 */
package com.tencent.qqlive.tvkplayer.ad.logic;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.tencent.qqlive.playerinterface.IQAdMediaPlayer;
import com.tencent.qqlive.playerinterface.IQAdMediaPlayerCreator;
import com.tencent.qqlive.playerinterface.IQAdPlayerView;
import com.tencent.qqlive.tvkplayer.ad.player.AdMediaPlayer;

public class AdMediaPlayerCreator implements IQAdMediaPlayerCreator {
    @Override
    public IQAdMediaPlayer createMediaPlayer(Context context, IQAdPlayerView iQAdPlayerView, @Nullable Looper looper) {
        // A fresh player is built on every call, and the looper is passed through unchanged and
        // may be null, as annotated.
        return new AdMediaPlayer(context, iQAdPlayerView, looper);
    }
}
