package com.tencent.videolite.android.component.player;

import com.tencent.videolite.android.component.player.common.event.playerevents.ShowLastFrameBitmapBgEvent;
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

}
