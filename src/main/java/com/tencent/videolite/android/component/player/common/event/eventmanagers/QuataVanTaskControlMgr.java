package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import kotlin.Metadata;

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

@Metadata(d1 = {"\u0000 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u0000 \t2\u00020\u0001:\u0001\tB\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0007\u00a8\u0006\n"}, d2 = {"Lcom/tencent/videolite/android/component/player/common/event/eventmanagers/QuataVanTaskControlMgr;", "Lcom/tencent/videolite/android/component/player/event/BaseEventMgr;", "playerContext", "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "(Lcom/tencent/videolite/android/component/player/meta/PlayerContext;)V", "onUpdatePlayerStateEvent", "", "event", "Lcom/tencent/videolite/android/component/player/common/event/playerevents/UpdatePlayerStateEvent;", "Companion", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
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
    
    @kotlin.Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0005"}, d2 = {"Lcom/tencent/videolite/android/component/player/common/event/eventmanagers/QuataVanTaskControlMgr$Companion;", "", "()V", "TAG", "", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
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
