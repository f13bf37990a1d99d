/*
 * Provides the button that returns to the live point while casting. A click checks the TV
 * seek-back condition first and posts TvReturnToLiveEvent. Otherwise it checks live seek-back and
 * posts LiveReturnToLiveEvent, each with its own click report. Cast-state events and
 * TvSeekBackEvent both go through refreshVisibility. That method hides the button for connect-type
 * states and, for play-type states, shows it only while one of the seek-back conditions holds. The
 * unit is on the global bus from construction until release.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.dlna;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.TvReturnToLiveEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.TvSeekBackEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveReturnToLiveEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class DlnaReturnLiveUnit extends BaseUnit {

    public TextView mReturnLiveTv;

    public DlnaReturnLiveUnit(@NonNull PlayerContext playerContext, int... unitIds) {
        super(playerContext, unitIds);
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... unitIds) {
        mReturnLiveTv = (TextView) panel.getUnitView(unitIds[0]);
        mReturnLiveTv.setOnClickListener(view -> {
            // The TV case is checked first, so when both conditions hold only the TV event is
            // posted.
            if (isTvSeekBack()) {
                PlayerReportHelper.reportClick("backtolive_tv", mPlayerContext);
                mPlayerContext.getGlobalEventBus().post(new TvReturnToLiveEvent());
            } else if (isLiveSeekBack()) {
                PlayerReportHelper.reportClick("backlive", mPlayerContext);
                mPlayerContext.getGlobalEventBus().post(new LiveReturnToLiveEvent());
            }
            // This runs on every click, even when neither condition held and nothing was posted.
            EventCollector.getInstance().onViewClicked(view);
        });
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // The raw cast state is passed through. A state that DlnaPlayMgr classifies as neither
        // connect nor play leaves visibility unchanged.
        refreshVisibility(event.getState());
    }

    @Subscribe
    public void onTvSeekBackEvent(TvSeekBackEvent event) {
        // The fixed value 5 sends this event down the same path as a cast-state event carrying 5.
        // Which branch runs depends on how DlnaPlayMgr classifies that value.
        refreshVisibility(5);
    }

    @Override
    public void release() {
        super.release();
        mPlayerContext.getGlobalEventBus().unregister(this);
    }

    @Override
    public void reset() {

    }

    private boolean isLiveSeekBack() {
        // Live seek-back requires live content plus the live progress-bar status flag.
        return mPlayerContext.isLive() && mPlayerContext.isLiveProgressBarStatus();
    }

    private boolean isTvSeekBack() {
        // TV seek-back requires TV live content plus the seek-back status flag.
        return mPlayerContext.isTvLive() && mPlayerContext.isSeekBackStatus();
    }

    private void refreshVisibility(int state) {
        // The connect check comes first, so a state that passes both checks hides the button.
        if (DlnaPlayMgr.isConnectState(state)) {
            UIHelper.setViewVisibility(mReturnLiveTv, View.GONE);
        } else if (DlnaPlayMgr.isPlayState(state)) {
            boolean liveReturnCondition = isLiveSeekBack() || isTvSeekBack();
            if (liveReturnCondition) {
                Map<String, Object> map = new HashMap<>();
                map.put("is_fullscr", "1");
                // The exposure id is "backlive" for both the live and the TV case, with is_fullscr
                // "1". It is reported each time a play-type state finds the condition true.
                PlayerReportHelper.reportImp("backlive", mPlayerContext, map);
            }
            UIHelper.setViewVisibility(mReturnLiveTv, liveReturnCondition ? View.VISIBLE : View.GONE);
        }
    }
}
