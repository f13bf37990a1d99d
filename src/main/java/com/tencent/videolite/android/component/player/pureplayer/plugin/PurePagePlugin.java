/*
 * Page-level plugin that links the VMT page plugin system to a PurePlayer. The receiver type it
 * names, PurePagePluginReceiver, forwards player state updates and video ticks here, and this
 * class passes them on to the held PurePlayer. It also offers resume, which posts a play request
 * only from a paused or prepared state, and isPlaying, read from the player info. release drops
 * the PurePlayer reference, after which forwarded events are logged and dropped instead of
 * delivered. Every method may first hand the call to a redirector from PatchRedirectCenter.
 */
package com.tencent.videolite.android.component.player.pureplayer.plugin;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.pageplugin.impl.VMTBasePagePlugin;
import com.tencent.qqlive.modules.vb.pageplugin.impl.VMTBasePagePluginReceiver;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestPlayEvent;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import app.player.impl.PurePlayer;

public class PurePagePlugin extends VMTBasePagePlugin {
    public static final String TAG = "PurePagePlugin";
    /**
     * Public and nullable: set by the constructor, cleared by release, and checked before each
     * forward to the player.
     */
    public PurePlayer mVmtPurePlayer;

    public PurePagePlugin(PurePlayer vmtPurePlayer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8018, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, vmtPurePlayer);
            // When a redirector takes the constructor call it returns before this assignment, so
            // mVmtPurePlayer stays null unless the redirector sets it.
            return;
        }
        mVmtPurePlayer = vmtPurePlayer;
    }

    @Override
    public void didAttachToPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8018, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Adds nothing beyond the redirector check; the base attach logic runs unchanged.
        super.didAttachToPlayer();
    }

    @Override
    public Class<? extends VMTBasePagePluginReceiver<? extends VMTBasePagePlugin>> getDefaultReceiverType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8018, (short) 4);
        if (redirector != null) {
            return (Class) redirector.redirect((short) 4, this);
        }
        return PurePagePluginReceiver.class;
    }

    public void resume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8018, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Records the resume action with the current vid through LogTools.dispatchAction before
        // the state check, so it is logged even when nothing is played.
        LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl",
                mPlayerContext.getPlayerInfo().getVid(),
                "resume");
        // Only PAUSE and VIDEO_PREPARED lead to a play request; in any other state, such as one
        // already playing, resume does nothing.
        VMTPlayerState state = mPlayerContext.getPlayerInfo().getState();
        if (state == VMTPlayerState.PAUSE
                || state == VMTPlayerState.VIDEO_PREPARED) {
            postEvent(new RequestPlayEvent(true));
        }
    }

    public boolean isPlaying() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8018, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        // Reads the playing flag from getPlayerInfo, not from the held PurePlayer, so it still
        // answers after release.
        return getPlayerInfo().isPlaying();
    }

    public void onUpdatePlayerStateEvent(PlayerState state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8018, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, state);
            return;
        }
        // After release the player is null, so the state update is dropped with only a verbose
        // log.
        if (mVmtPurePlayer == null) {
            LogTools.logVerbose2(TAG, "onVideoTickEvent onUpdatePlayerStateEvent == null");
            return;
        }
        mVmtPurePlayer.onUpdatePlayerStateEvent(state);
    }

    public void onVideoTickEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8018, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // As with state updates, ticks that arrive after release are dropped with a log.
        if (mVmtPurePlayer == null) {
            LogTools.logVerbose2(TAG, "onVideoTickEvent mVmtPurePlayer == null");
            return;
        }
        mVmtPurePlayer.onVideoTickEvent();
    }

    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8018, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Clears only this reference; the PurePlayer itself is not told, and later forwarded
        // events stop here.
        mVmtPurePlayer = null;
    }
}
