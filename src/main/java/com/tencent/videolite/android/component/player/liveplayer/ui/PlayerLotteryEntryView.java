/*
 * Ties a lottery entry to one player: setPlayerContext hands the base view that player's reporter
 * and pid, and release drops the held context once the base class has released.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.videolite.android.business.videolive.view.lottery.LiveLotteryEntryView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * Lottery entry inside the player's controller layer: reports through the player it is bound to.
 */
public class PlayerLotteryEntryView extends LiveLotteryEntryView {
    private PlayerContext playerContext;

    public PlayerLotteryEntryView(Context context) {
        this(context, null, 0);
    }

    public PlayerLotteryEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerLotteryEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayerContext(PlayerContext playerContext) {
        this.playerContext = playerContext;
        // playerContext is dereferenced without a check, so a null argument throws here before the
        // field is of any use.
        setPlayerReporter(playerContext.getPlayerReporter());
        setPid(playerContext.getPid());
    }

    @Override
    public void release() {
        super.release();
        // Cleared after super.release(), so a released view no longer holds the player.
        playerContext = null;
    }
}
