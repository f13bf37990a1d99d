/*
 * Shows the live-status labels built from the video's decor list. The labels refresh only when a
 * video loads, and are hidden when playback stops or the unit is reset.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class LiveStatusUnit extends BaseUnit {
    /**
     * Bound in initView from the first id; it must be a MarkLabelView or the cast throws.
     */
    public MarkLabelView liveStatusView;

    public LiveStatusUnit(@NonNull PlayerContext playerContext, int... ids) {
        super(playerContext, ids);
        // Registered at construction, before initView, and unregistered in release().
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... ids) {
        liveStatusView = (MarkLabelView) panel.getUnitView(ids[0]);
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        // A video load is the only refresh trigger here; no quick-video-info event is handled.
        updateStatus();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Only STOP_PLAY hides the view; after that, it shows again only on the next video load.
        if (event.getPlayerState() == PlayerState.STOP_PLAY) {
            AppUIUtils.setVisibility(liveStatusView, false);
        }
    }

    private void updateStatus() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null && videoInfo.getDecorList() != null) {
            ArrayList<Decor> decorList = videoInfo.getDecorList();
            // An empty list hides the view; for example, a list of three decors shows three labels
            // built by ONAViewHelper.
            if (decorList != null && decorList.size() > 0) {
                liveStatusView.setVisibility(View.VISIBLE);
                liveStatusView.setLabelAttr(ONAViewHelper.buildDecorList(decorList));
            } else {
                liveStatusView.setVisibility(View.GONE);
            }
        } else {
            AppUIUtils.setVisibility(liveStatusView, false);
        }
    }

    @Override
    public void reset() {
        // Hides the view but leaves its labels set until the next refresh replaces them.
        AppUIUtils.setVisibility(liveStatusView, false);
    }

    @Override
    public void release() {
        super.release();
        // Runs after the base release, so events can still be delivered during it.
        getEventBus().unregister(this);
    }
}
