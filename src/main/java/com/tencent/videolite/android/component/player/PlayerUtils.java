package com.tencent.videolite.android.component.player;

import com.tencent.videolite.android.component.player.common.event.playerevents.ShowLastFrameBitmapBgEvent;
import com.tencent.videolite.android.component.player.error.PlayerErrorInfo;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public final class PlayerUtils {


    /**
     * The last-frame event is posted only when the player is paused, not casting and not playing
     * audio. A null context does nothing.
     */
    public static void showLastBitmapIfNeed(Player player){
        PlayerContext playerContext = player.getPlayerContext();
        if (playerContext == null){
            return;
        }
        boolean pause = PlayerState.isPausingState(playerContext.getPlayerInfo().getState());
        if (pause && !playerContext.isCasting() && !playerContext.getPlayerInfo().isAudioPlaying()) {
            playerContext.getGlobalEventBus().post(new ShowLastFrameBitmapBgEvent());
        }
    }

    /**
     * Turns a player error (model, code) into the error the player shows: no network gets its own
     * state, and the VOD code that asks for a retry is marked for replay.
     */
    public static PlayerErrorInfo handleMedisPlayerError(int what, int extra, Object o) {
        PlayerState state = extra == PlayerErrorInfo.PLAYER_ERROR_WHAT_NO_NET ? PlayerState.ERROR_NO_NET : PlayerState.ERROR_PLAYER_INNER;
        PlayerErrorInfo errorInfo = new PlayerErrorInfo(what, extra, state, null);
        errorInfo.isRetryPlay = extra == PlayerErrorInfo.PLAYER_ERROR_CODE_NEED_RETRY;
        return errorInfo;
    }

}
