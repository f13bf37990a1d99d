/*
 * Pauses playback while an app dialog or a login dialog is showing and resumes it once the last
 * one is dismissed. Two observers feed the same pair of handlers: a CommonDialogManager observer
 * and a LoginServer callback. Both share the counter mDialogShowingNum. The observers are
 * registered in the constructor and unregistered in release. No event-bus events are received, so
 * all input comes through these callbacks.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import login.callback.LoginCallback;
import app.dialog.CommonDialogManager;

public class DialogEventMgr extends BaseEventMgr {

    /**
     * Number of dialogs currently shown. Every show adds one, even when no pause happens, and
     * every dismiss takes one away; resume is only tried when it drops to zero.
     */
    public int mDialogShowingNum;

    public DialogEventMgr(PlayerContext playerContext) {
        super(playerContext);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6643, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext);
            return;
        }
        mDialogShowingNum = 0;
        // Forwards the CommonDialogManager show and dismiss callbacks into the shared counter
        // logic.
        mCallback = new CommonDialogManager.CommonDialogObserver() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6641, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, DialogEventMgr.this);
                }
            }

            @Override
            public void onDismiss(CommonDialog dialog) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6641, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, dialog);
                    return;
                }
                dealDialogDismiss();
            }

            @Override
            public void onShow(CommonDialog dialog) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6641, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, dialog);
                    return;
                }
                dealDialogShow(dialog);
            }
        };
        // Login dialogs pass a null dialog, so the interceptPausePlayOnShow opt-out is never
        // checked for them.
        mLoginCallback = new LoginCallback() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6642, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, DialogEventMgr.this);
                }
            }

            @Override
            public void onDialogDismiss() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6642, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this);
                    return;
                }
                dealDialogDismiss();
            }

            @Override
            public void onDialogShow() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6642, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                dealDialogShow(null);
            }
        };
        // Registering in the constructor means every instance must be released, or both singletons
        // keep these observers.
        CommonDialogManager.getInstance().registerObserver(mCallback);
        LoginServer.getInstance().registerObserver2(mLoginCallback);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6643, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The base release runs first, and the observers are removed afterwards.
        super.release();
        CommonDialogManager.getInstance().unregisterObserver(mCallback);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
    }

    @Override
    public boolean needRegisterEventBus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6643, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        // No event-bus registration is needed, since this manager subscribes to no bus events.
        return false;
    }

    public CommonDialogManager.CommonDialogObserver mCallback;
    public LoginCallback mLoginCallback;

    private void dealDialogShow(CommonDialog dialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6643, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dialog);
            return;
        }
        // Counted before any early return, so every show is matched by the decrement in
        // dealDialogDismiss.
        mDialogShowingNum += 1;
        // A dialog can opt out of pausing playback while still being counted.
        if (dialog != null && dialog.interceptPausePlayOnShow()) {
            return;
        }
        if (hasReleased()) {
            return;
        }
        if (!mPlayerContext.getPlayerInfo().isPlayerForeground()) {
            return;
        }
        // An existing pause, such as one by the user, is left alone, so dismissing the dialog will
        // not resume it.
        if (PlayerState.isPausingState(mPlayerContext.getPlayerInfo().getState())) {
            return;
        }
        if (mPlayerContext.getMediaPlayerApi().isPlaying()) {
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_Account", mPlayerContext.getVid(), "onDialogShow pause play, isPlaying : " + mPlayerContext.getMediaPlayerApi().isPlaying() + ", state : " + mPlayerContext.getPlayerInfo().getState());
            // Tags the pause as PAUSING_BY_DIALOG, which is one of the two states
            // dealDialogDismiss resumes from.
            mPlayerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_DIALOG);
        }
    }

    private void dealDialogDismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6643, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        mDialogShowingNum -= 1;
        // With two dialogs shown the count is 2; the first dismiss leaves 1 and returns here, and
        // only the second reaches 0 and can resume.
        if (mDialogShowingNum != 0) {
            return;
        }
        if (hasReleased()) {
            return;
        }
        if (!mPlayerContext.getPlayerInfo().isPlayerForeground()) {
            return;
        }
        // Resumes only from PAUSING_AD or PAUSING_BY_DIALOG; any other state is left unchanged.
        if (mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_AD) {
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_Account", mPlayerContext.getVid(), "onDialogDismiss resume play");
            mPlayerContext.getMediaPlayerApi().startPlay();
        } else if (mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_DIALOG) {
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_Account", mPlayerContext.getVid(), "onDialogDismiss resume play");
            mPlayerContext.getMediaPlayerApi().startPlay();
        }
    }
}
