/*
 * Shows decoration labels on a title mark view, using the video's full decor list. The labels are
 * refreshed when a video loads or quick video info updates, and are hidden when playback stops or
 * the unit is reset.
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
import com.tencent.videolite.android.component.player.longvideo_player.event.UpdateQuickVideoInfoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class LiveLandscapeLwTitleMarkUnit extends BaseUnit {
    /**
     * Bound in initView from the first id; it must be a MarkLabelView or the cast throws.
     */
    public MarkLabelView markLabelView;

    public LiveLandscapeLwTitleMarkUnit(@NonNull PlayerContext playerContext, int... ids) {
        super(playerContext, ids);
        // Registered at construction and unregistered in release(), so events can arrive before
        // initView binds the view.
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... ids) {
        markLabelView = (MarkLabelView) panel.getUnitView(ids[0]);
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        updateStatus();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Only STOP_PLAY hides the labels; other states leave them as they are until the next
        // refresh.
        if (event.getPlayerState() == PlayerState.STOP_PLAY) {
            AppUIUtils.setVisibility(markLabelView, false);
        }
    }

    @Subscribe
    public void onUpdateQuickVideoInfoEvent(UpdateQuickVideoInfoEvent event) {
        // Quick video info updates refresh the labels the same way a video load does.
        updateStatus();
    }

    private void updateStatus() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        // The null check is on getDecorList, but the labels come from getFullDecorList; if the
        // decor list is null, the view is hidden even when the full list has entries.
        if (videoInfo != null && videoInfo.getDecorList() != null) {
            ArrayList<Decor> decorList = videoInfo.getFullDecorList();
            // An empty full list hides the view; for example, two decors show the view with two
            // labels built by ONAViewHelper.
            if (decorList != null && decorList.size() > 0) {
                markLabelView.setVisibility(View.VISIBLE);
                markLabelView.setLabelAttr(ONAViewHelper.buildDecorList(decorList));
            } else {
                markLabelView.setVisibility(View.GONE);
            }
        } else {
            AppUIUtils.setVisibility(markLabelView, false);
        }
    }

    @Override
    public void reset() {
        // Hides the labels without clearing their contents; the next refresh rebuilds them.
        AppUIUtils.setVisibility(markLabelView, false);
    }

    @Override
    public void release() {
        // Base release runs before unregistering, so events may still be delivered while the base
        // class releases.
        super.release();
        getEventBus().unregister(this);
    }
}
