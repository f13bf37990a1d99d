/*
 * Controls the player's lock button view. It shows the button only in the LANDSCAPE_LW screen
 * style when nothing is being cast, and hides it on reset or when the cast state changes to 1. The
 * unit registers itself on the global event bus when constructed and unregisters in release(), so
 * it keeps receiving cast events until it is released. Each method first asks PatchRedirectCenter
 * for a redirector and, if one is returned, hands the work to it and skips its own body.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.ui.panelview.LockView;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;

import org.greenrobot.eventbus.Subscribe;

public class LockUnit extends BaseUnit {
    public LockView mLockView;

    public LockUnit(@NonNull PlayerContext playerContext, int... resId) {
        super(playerContext, resId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6980, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, resId);
            return;
        }
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6980, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        AppUIUtils.setVisibility(mLockView, false);
        super.hide();
    }

    @Override
    public void initView(Panel panel, int... resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6980, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, resId);
            return;
        }
        // Needs a non-null panel and at least one id; only the first id is used.
        mLockView = (LockView) panel.getUnitView(resId[0]);
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent castVideoStateChangeEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6980, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, castVideoStateChangeEvent);
            return;
        }
        // State 1 hides the button. Other states leave it as it is.
        if (castVideoStateChangeEvent.getState() == 1) {
            hide();
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6980, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        super.release();
        // The super release runs before this unit leaves the global bus.
        mPlayerContext.getGlobalEventBus().unregister(this);
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6980, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        hide();
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6980, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Casting takes priority: the button is hidden even in landscape.
        if (mPlayerContext.isCasting()) {
            hide();
            return;
        }
        if (this.mPlayerContext != null) {
            // In any style other than LANDSCAPE_LW, show() leaves the current visibility unchanged
            // instead of hiding the button.
            if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                AppUIUtils.setVisibility(mLockView, true);
            }
        }
    }
}
