/*
 * Blocks requests to show the controller while the player info reports that it cannot be shown. A
 * top-priority subscriber cancels delivery of such visibility events on the global bus, so
 * subscribers such as ControllerUIEventMgr never receive them. Hide and other requests pass
 * through.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.eventbus.index.log.api.LogHelper;

import org.greenrobot.eventbus.Subscribe;

public class EventFilterMgr extends BaseEventMgr {
    public static final String TAG = "EventFilterMgr";

    public EventFilterMgr(PlayerContext context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6644, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    /**
     * Priority 10000 puts this subscriber ahead of lower-priority ones, and EventBus only allows
     * cancelEventDelivery during delivery in the default posting thread mode.
     */
    @Subscribe(priority = 10000)
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6644, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // Only show requests are checked; every other visibility event passes.
        if (event.needShow() && !mPlayerContext.getPlayerInfo().isCanShowController()) {
            LogHelper.logInfo(TAG, "onMainControllerVisibilityEvent cancel");
            // Cancelling stops the rest of the delivery, so lower-priority subscribers never see
            // the event.
            mPlayerContext.getGlobalEventBus().cancelEventDelivery(event);
        }
    }
}
