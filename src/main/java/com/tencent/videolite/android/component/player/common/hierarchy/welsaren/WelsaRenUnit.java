/*
 * Drives a landscape operate panel tied to WelsaRenPlayerMgr's syncing state, with a collapse
 * button that folds and unfolds the inner WelsaRenPlayerView. The unit listens on both its player
 * event bus and the default EventBus: BoolHolder events show or hide the whole panel, Placeholder
 * events refresh play state, and a loaded video triggers refresh. refresh shows the panel only
 * when the current video is syncing, restores the expanded state, posts an IntPair when a player
 * API exists, and refreshes play state. mOperateViewVisible mirrors the inner view's visibility
 * and is reset to true alongside it.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.welsaren;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.welsaren.WelsaRenLandscapeOperateView;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerView;

import app.welsaren.IntPair;
import app.welsaren.Placeholder;
import app.welsaren.BoolHolder;
import app.welsaren.SyncSession;
import app.welsaren.WelsaRenReporter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WelsaRenUnit extends BaseUnit {

    public WelsaRenLandscapeOperateView mView;
    public ImageView mCollapseIv;
    public WelsaRenPlayerView mOperateView;
    /**
     * Starts true and each collapse click flips it, so it must stay in step with the inner view's
     * visibility and the collapse icon.
     */
    public boolean mOperateViewVisible = true;

    public WelsaRenUnit(@NonNull PlayerContext playerContext, int... eventCodes) {
        super(playerContext, eventCodes);
        // Registered on two buses, so release unregisters from both.
        getEventBus().register(this);
        EventBus.getDefault()
                .register(this);
    }

    @Override
    public void initView(Panel panel, int... viewIds) {
        mView = (WelsaRenLandscapeOperateView) panel.getUnitView(viewIds[0]);
        mCollapseIv = (ImageView) mView.findViewById(R.id.collapse_iv);
        mOperateView = (WelsaRenPlayerView) mView.findViewById(R.id.sync_listen_operate_view);
        // Paired with unregister in release.
        mOperateView.register();
        mCollapseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report gets the state from before the toggle: clicking while expanded
                // reports true, hides the view, sets the flag false and switches to the collapse
                // icon.
                WelsaRenReporter.reportPanelFold(v, mOperateViewVisible);
                AppUIUtils.setVisibility(mOperateView, !mOperateViewVisible);
                mOperateViewVisible = !mOperateViewVisible;
                int resId = mOperateViewVisible ? R.drawable.player_module_icon_sync_listen_expand : R.drawable.player_module_icon_sync_listen_collapse;
                mCollapseIv.setImageResource(resId);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Subscribe
    public void onWelsaRenStateChangeEvent(BoolHolder event) {
        AppUIUtils.setVisibility(mView, event.flag);
        // Hiding the panel also restores the expanded state, so it reappears unfolded next time.
        if (!event.flag) {
            resetOperateView();
        }
    }

    @Subscribe
    public void onWelsaRenMuteChangeEvent(Placeholder event) {
        if (mOperateView != null) {
            mOperateView.refreshPlayState();
        }
    }

    @Subscribe
    public void onLoadVideoEvent(final LoadVideoEvent event) {
        refresh();
    }

    public void refresh() {
        boolean currentVideoSyncing = WelsaRenPlayerMgr.getInstance().isCurrentVideoSyncing(mPlayerContext.getVideoInfo());
        // When the current video is not syncing nothing changes, so a panel already showing stays
        // as it is.
        if (currentVideoSyncing) {
            AppUIUtils.setVisibility(mView, true);
            resetOperateView();
            recoverCache();
            if (mOperateView != null) {
                mOperateView.refreshPlayState();
            }
        }
    }

    private void recoverCache() {
        if (!WelsaRenPlayerMgr.getInstance().hasPlayerApi()) {
            return;
        }
        int playerWindowType = SyncSession.getInstance()
                .getCount();
        // The pair carries this unit's hash code together with the SyncSession count.
        EventBus.getDefault()
                .post(new IntPair(hashCode(), playerWindowType));
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        resetOperateView();
    }

    private void resetOperateView() {
        mOperateViewVisible = true;
        // Uses mCollapseIv without a null check, so initView must have run before any event
        // reaches this.
        mCollapseIv.setImageResource(R.drawable.player_module_icon_sync_listen_expand);
        AppUIUtils.setVisibility(mOperateView, true);
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault()
                .unregister(this);
        getEventBus().unregister(this);
        if (mOperateView != null) {
            mOperateView.unregister();
        }
    }

    @Override
    public void reset() {
        // Hides the unit and then restores the expanded state so the next showing starts unfolded.
        hide();
        resetOperateView();
    }

}
