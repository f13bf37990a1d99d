/*
 * Layer base that announces its own visibility: show and hide post a RootBackVisibilityEvent on
 * the player's global event bus with true or false, then run BaseLayer's normal show or hide of
 * the view and panels.
 */
package com.tencent.videolite.android.component.player.hierarchy.base;

import androidx.annotation.LayoutRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RootBackVisibilityEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * 返回按钮层
 */
public abstract class BaseBackLayer extends BaseLayer {

    /**
     * The super constructor must run first, so the redirector is consulted only after the base
     * layer has inflated its view.
     */
    public BaseBackLayer(PlayerContext playerContext, @LayoutRes int layoutId) {
        super(playerContext, layoutId);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7552, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) playerContext, layoutId);
        }
    }

    @Override
    public void show() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7552, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
            return;
        }
        // The event is posted before the view and its panels are made visible.
        mPlayerContext.getGlobalEventBus().post(new RootBackVisibilityEvent(true));
        super.show();
    }

    @Override
    public void hide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7552, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this);
            return;
        }
        // The event is posted before the view and its panels are hidden.
        mPlayerContext.getGlobalEventBus().post(new RootBackVisibilityEvent(false));
        super.hide();
    }
}
