/*
 * Shows or hides a decoration overlay on the live picture, driven by ShowLiveDecorEvent messages
 * from the player's global EventBus. The constructor registers the panel on that bus and keeps a
 * typed reference to the panel view. Release unregisters it before the parent's release. Each
 * method may be passed to a PatchRedirectCenter redirector under class id 7638, in which case its
 * own body does not run.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.liveplayer.event.ShowLiveDecorEvent;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveDecorPanelView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

/**
 * 直播画面装饰面板
 */
public class LiveDecorPanel extends BasePanel {


    public LiveDecorPanelView liveDecorPanelView;


    public LiveDecorPanel(PlayerContext playerContext, int layerId, Layer layer) {
        super(playerContext, layerId, layer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7638, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(layerId), layer});
            // Returning here skips both the bus registration and the view cast, so a redirected
            // constructor leaves liveDecorPanelView null unless the redirector sets it.
            return;
        }
        mPlayerContext.getGlobalEventBus().register(this);
        // mPanelView comes from the parent and must be a LiveDecorPanelView, or this cast throws
        // ClassCastException.
        liveDecorPanelView = (LiveDecorPanelView) mPanelView;

    }


    @Subscribe
    public void onShowLiveDecorEvent(ShowLiveDecorEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7638, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // A null list hides the whole view; any non-null list, even an empty one, shows it and
        // passes the list on.
        if (event.decorList == null) {
            UIHelper.setViewVisibility(liveDecorPanelView, View.GONE);
        } else {
            UIHelper.setViewVisibility(liveDecorPanelView, View.VISIBLE);
            liveDecorPanelView.setDecor(event.decorList);
        }
    }


    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7638, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        mPlayerContext.getGlobalEventBus().unregister(this);
        super.release();
    }
}
