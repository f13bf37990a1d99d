/*
 * Drives a program-list button on the player for live TV that plays locally rather than being
 * cast. The unit registers on the player's global event bus when constructed and unregisters in
 * release, and it recomputes visibility whenever the player state or media player changes. A click
 * asks the player bus for channel program data and logs a click. show logs an exposure only for a
 * visible button, and both reports share one parameter builder.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetTvChannelProgramDataEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import app.dialog.SafeClickListener;
import app.ai.digest.markdown.PageIdProvider;
import com.tencent.videolite.android.business.framework.report.ReportUtils;

public class TvProgramEntryUnit extends BaseUnit {
    public static final String TAG = "TvProgramEntryUnit";

    public TextView mTextView; //电视直播入口按钮

    public TvProgramEntryUnit(@NonNull PlayerContext playerContext, @IdRes int... ids) {
        super(playerContext, ids);
        // Registration happens before initView runs, so events can arrive while mTextView is still
        // null.
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, @IdRes int... ids) {
        mTextView = (TextView) panel.getUnitView(ids[0]);
        mTextView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The program data request goes only to the player-scoped bus, and the click
                // report uses the same parameters as the exposure in show.
                mPlayerContext.getGlobalEventBus().post(new GetTvChannelProgramDataEvent());
                ReportUtils.reportClick("columnlist", PageIdProvider.current(), getParams());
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
        mPlayerContext.getGlobalEventBus().unregister(this);
    }

    @Override
    public void show() {
        super.show();
        // Checking visibility first keeps a button that refreshVisibility has hidden from counting
        // as exposed, and the inherited screen-style check must also pass.
        if (mTextView != null && mTextView.getVisibility() == View.VISIBLE && curPlayerScreenStyleOperable()) {
            ReportUtils.reportExposure("columnlist", PageIdProvider.current(), getParams());
        }
    }

    /**
     * 状态刷新视图的显示逻辑
     */
    private void refreshVisibility() {
        // No playing-state check applies here: local TV-live playback keeps the button visible
        // whatever the player state, and casting hides it.
        boolean visible = mPlayerContext != null && !mPlayerContext.isCasting() && mPlayerContext.isTvLive();
        UIHelper.setViewVisibility(mTextView, visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a fresh map for each report; item_id is left out when there is no player context, and
     * is_fullscr is always "1".
     */
    private Map<String, Object> getParams() {
        Map<String, Object> augs = new HashMap<>();
        augs.put("eid", "columnlist");
        if (mPlayerContext != null) {
            augs.put("item_id", mPlayerContext.getPid());
        }
        augs.put("is_fullscr", "1");
        return augs;
    }
}
