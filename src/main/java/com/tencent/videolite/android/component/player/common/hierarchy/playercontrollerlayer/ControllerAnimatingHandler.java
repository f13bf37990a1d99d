/*
 * Listens for the end or cancellation of a controller animation and then records a status change
 * in the player info. Callers set the animation kind with updateVisibilityType before the
 * animation stops. End and cancel both lead to the same refresh, so an interrupted animation still
 * updates the status. After release clears the player context, the callbacks do nothing.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class ControllerAnimatingHandler extends AnimatorListenerAdapter {
    /**
     * Cleared by release; refreshControllerStatus returns early when it is null.
     */
    public PlayerContext mPlayerContext;
    // 1 ：显示动画， 2 ： 隐藏动画
    public int mEventType;

    public ControllerAnimatingHandler(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6965, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext);
            return;
        }
        mPlayerContext = playerContext;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6965, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, animator);
            return;
        }
        // The refresh reads whatever type was last stored; it is not taken from the animator.
        refreshControllerStatus();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6965, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, animator);
            return;
        }
        refreshControllerStatus();
    }

    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6965, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Dropping the context turns later animation callbacks into no-ops.
        mPlayerContext = null;
    }

    public void updateVisibilityType(int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6965, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type);
            return;
        }
        // The type is only stored here and is read when the animation ends or is cancelled, so it
        // must be set before then.
        mEventType = type;
    }

    private void refreshControllerStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6965, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (mPlayerContext == null) {
            return;
        }
        // Types 1 and 4 both call setStatusIn(4), and type 2 calls setStatusOut(4). For example,
        // updateVisibilityType(2) followed by a cancel calls setStatusOut(4), while type 3 changes
        // nothing.
        if (mEventType == 1 || mEventType == 4) {
            mPlayerContext.getPlayerInfo().setStatusIn(4);
        } else if (mEventType == 2) {
            mPlayerContext.getPlayerInfo().setStatusOut(4);
        }
    }

}
