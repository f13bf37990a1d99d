/*
 * Drives a channel-switch button on the player that appears only while a live TV stream is being
 * cast over DLNA and is playing. The unit registers on the player's global event bus when
 * constructed and unregisters in release. Player-state and media-player-switch events both
 * recompute visibility through one shared check. A click asks the player bus for DLNA channel data
 * in the LANDSCAPE_LW style, or posts a dialog request on the default EventBus in any other style,
 * and then records the operation.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetTvChannelDataEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.ShowTvDlnaChannelDialogEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dialog.SafeClickListener;

public class TvDlnaChannelEntryUnit extends BaseUnit {
    public static final String TAG = "TvDlnaChannelEntryUnit";

    public TextView mTextView; //电视直播入口按钮

    public TvDlnaChannelEntryUnit(@NonNull PlayerContext playerContext, @IdRes int... ids) {
        super(playerContext, ids);
        // Registration happens before initView binds mTextView, so subscriber methods can run
        // while the view is still unset.
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, @IdRes int... ids) {
        // Only the first id is used, and that view must be a TextView or the cast fails.
        mTextView = (TextView) panel.getUnitView(ids[0]);
        mTextView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // LANDSCAPE_LW goes through the player-scoped bus, while other styles go to the
                // default EventBus, so the dialog's listener must be registered there rather than
                // on the player bus.
                if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                    mPlayerContext.getGlobalEventBus().post(new GetTvChannelDataEvent(GetTvChannelDataEvent.SourceType.Dlna));
                } else {
                    EventBus.getDefault().post(new ShowTvDlnaChannelDialogEvent());
                }
                // This runs after either branch, so every accepted click is logged as SET_CHANNEL
                // with the current DLNA device and video.
                DlnaPlayMgr dlnaPlayMgr = DlnaPlayMgr.getInstance();
                DLNAReport.reportOperation("SET_CHANNEL", dlnaPlayMgr.getPlayDevice(), dlnaPlayMgr.getCurrentVideoInfo());
            }
        });
    }

    @Override
    public void reset() {

    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        refreshVisibility();
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(MediaPlayerSwitchEvent event) {
        refreshVisibility();
    }

    @Override
    public void release() {
        super.release();
        // Without this, the bus would keep delivering state events to a released unit.
        mPlayerContext.getGlobalEventBus().unregister(this);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 状态刷新视图的显示逻辑
     */
    private void refreshVisibility() {
        // All four conditions must hold: a cast TV-live stream whose state fails isPlayingState
        // hides the button, and so does any playback that is not cast.
        boolean visible =
            mPlayerContext != null && mPlayerContext.isCasting() && PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())
                && mPlayerContext.isTvLive();
        UIHelper.setViewVisibility(mTextView, visible ? View.VISIBLE : View.GONE);
    }

}
