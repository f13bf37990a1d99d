/*
 * Shows and hides a text button that adds the current video to one-click cast, and starts that add
 * when it is tapped. The unit subscribes on both its player event bus and the default EventBus,
 * and release unregisters from both. Three event handlers decide visibility: cast state changes,
 * explicit show requests and BoolHolder state events. isCastPlayState is written by the cast state
 * handler and read later by the BoolHolder handler. initView must run before any event arrives,
 * because every handler uses tvAddOneClickCast without a null check.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import app.welsaren.BoolHolder;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.ShowAddOneClickCastUnitEvent;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.config.flags.KvConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 一键投屏加入点击逻辑
 */
public class DlnaAddOneClickCastUnit extends BaseUnit {

    public TextView tvAddOneClickCast;
    /**
     * Records whether the most recent CastVideoStateChangeEvent was a play state, so the
     * BoolHolder handler can decide later without a state of its own.
     */
    public boolean isCastPlayState;

    public DlnaAddOneClickCastUnit(@NonNull PlayerContext context, int... attachedPanelIds) {
        super(context, attachedPanelIds);
        getEventBus().register(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void reset() {

    }

    @Override
    public void initView(Panel rootPanel, int... unitIdPath) {
        tvAddOneClickCast = (TextView) rootPanel.getUnitView(unitIdPath[0]);
        tvAddOneClickCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayerContext.getVideoInfo() != null) {
                    DLNAReport.reportOneClickCastAdd("clck", mPlayerContext.getPid(), true, false);
                    DlnaController dlnaPlayer = ServiceRegistry.getInstance(DlnaController.class);
                    // With no last device on the controller, the tap only sends the click report
                    // and starts nothing.
                    if(dlnaPlayer.getLastDevice() != null){
                        MoreUtils.startOneClickCastAdd(mPlayerContext.getVideoInfo(), dlnaPlayer, mPlayerContext.getActivity());
                    }
                }
            }
        });
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent e) {
        int state = e.getState();
        if (DlnaPlayMgr.isPlayState(state)) {
            // Updated on every event, before the hide check returns early, so the flag follows the
            // latest state even while the button stays hidden.
            isCastPlayState = true;
        } else {
            isCastPlayState = false;
        }

        // The button is hidden in any of three cases: a connect state, the current video already
        // casting while oneClickCastSwitch is true, or the one-click cast switch being off. The
        // return skips the show branch below.
        if (DlnaPlayMgr.isConnectState(state) || (OneClickCastUtils.isCastingCurrentVideo() && ((Boolean) KvConfig.oneClickCastSwitch.getValue())) || !OneClickCastUtils.isOneClickCastSwitchOn()) {
            tvAddOneClickCast.setVisibility(View.GONE);
            return;
        }

        // Requiring the view to be GONE means the impression report fires only when the button
        // goes from hidden to shown, not on repeated play events. For example, a second state-5
        // event while the button is visible reports nothing.
        if (DlnaPlayMgr.isPlayState(state) && mPlayerContext.isTvLive() && tvAddOneClickCast.getVisibility() == View.GONE && !WelsaRenPlayerMgr.getInstance().hasPlayerApi()) {
            if(state == 5){
                DLNAReport.reportOneClickCastAdd("imp", mPlayerContext.getPid(), true, false);
            }
            // On a cloud TV cast the button stays hidden, but the impression above has already
            // been reported for state 5.
            if(e.isCloudTvCasting){
                tvAddOneClickCast.setVisibility(View.GONE);
            }else {
                tvAddOneClickCast.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onShowAddOneClickCastUnitOnPlayerEvent(ShowAddOneClickCastUnitEvent e) {
        // An event arriving with no pid is ignored and visibility is left unchanged.
        if (e == null || TextUtils.isEmpty(mPlayerContext.getPid())) {
            return;
        }
        // The button is hidden for the pid that is already the current one, unless the event
        // forces it to show.
        if (OneClickCastUtils.isCurrentPid(mPlayerContext.getPid()) && !e.isForceShow()) {
            tvAddOneClickCast.setVisibility(View.GONE);
        } else if (mPlayerContext.isTvLive() && tvAddOneClickCast.getVisibility() == View.GONE&& !WelsaRenPlayerMgr.getInstance().hasPlayerApi()) {
            DlnaController dlnaPlayer = ServiceRegistry.getInstance(DlnaController.class);
            final int state = dlnaPlayer.getPlayState();
            // Here the impression depends on the controller's current play state equal to 4,
            // unlike the state-change handler, which checks 5.
            if(state == 4){
                DLNAReport.reportOneClickCastAdd("imp", mPlayerContext.getPid(), true, false);
            }
            tvAddOneClickCast.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onWelsaRenStateChangeEvent(BoolHolder enableClick) {
        // A true flag always hides the button. A false flag shows it only when needCastGuide
        // agrees, given the last recorded play flag, and otherwise leaves visibility unchanged.
        if (enableClick.flag) {
            tvAddOneClickCast.setVisibility(View.GONE);
        } else {
            if (OneClickCastUtils.needCastGuide(mPlayerContext, isCastPlayState)) {
                tvAddOneClickCast.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void release() {
        getEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
        super.release();
    }
}
