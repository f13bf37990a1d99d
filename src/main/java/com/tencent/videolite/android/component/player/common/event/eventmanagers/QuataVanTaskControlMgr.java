package com.tencent.videolite.android.component.player.common.event.eventmanagers;


import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.PauseRecordFromQuataVanPlayerEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartRecordFromQuataVanPlayerEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuataVanTaskControlMgr extends com.tencent.videolite.android.component.player.event.BaseEventMgr {
    
    @NotNull
    public static final java.lang.String TAG = "CCTVTaskQuataVanTaskControlMgr";
    @NotNull
    public static final com.tencent.videolite.android.component.player.common.event.eventmanagers.QuataVanTaskControlMgr.Companion Companion;

    static {
        // hotfix hook: a registered patch replaces the original initialisation
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7422, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            Companion = null;
        } else {
            Companion = new Companion();
        }
    }
    
    @org.greenrobot.eventbus.Subscribe()
    public final void onUpdatePlayerStateEvent(@org.jetbrains.annotations.NotNull()
    com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7422, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        PlayerState playerState = event.getPlayerState();
        boolean playingState = PlayerState.isPlayingState(playerState);
        LogTools.logVerbose2(TAG, "onUpdatePlayerStateEvent:id: "
                + (this.mPlayerContext != null ? this.mPlayerContext.getPid() : null)
                + " - state " + playerState + " isPlaying: " + playingState + ' ');
        Activity activity = this.mPlayerContext != null ? this.mPlayerContext.getActivity() : null;
        Integer activityHash = activity != null ? Integer.valueOf(activity.hashCode()) : null;
        // playing starts the multi-live record, anything else pauses it
        if (playingState) {
            EventBus.getDefault().post(new StartRecordFromQuataVanPlayerEvent(
                    this.mPlayerContext != null ? this.mPlayerContext.getPid() : null, activityHash));
        } else {
            EventBus.getDefault().post(new PauseRecordFromQuataVanPlayerEvent(
                    this.mPlayerContext != null ? this.mPlayerContext.getPid() : null, activityHash));
        }
    }
    
    public QuataVanTaskControlMgr(@Nullable
    com.tencent.videolite.android.component.player.meta.PlayerContext playerContext) {
        super(playerContext);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7422, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext);
        }
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7421, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
}
