/*
 * Controls the fullscreen button of the cast view. The constructor registers the unit on
 * getEventBus(), and initView binds the click handler. A tap in a portrait live activity that is
 * already at landscape screen style requests PORTRAIT_SW. Every other tap requests LANDSCAPE_LW
 * and schedules a fold collapse reset. Cast state events set the button's visibility, but a
 * portrait stream in a portrait live activity keeps it hidden in every state.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;

import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.fold.FoldTransitionGuard;

import org.greenrobot.eventbus.Subscribe;

/**
 * 投屏视图全屏按钮
 */
public class DlnaFullScreenUnit extends BaseUnit {

    public View mFullView;

    public DlnaFullScreenUnit(@NonNull PlayerContext context, int... viewTypes) {
        super(context, viewTypes);
        getEventBus().register(this);
    }

    @Override
    public void reset() {
    }

    @Override
    public void initView(Panel panel, int... viewTypes) {
        // onCastVideoStateChangeEvent passes this field to AppUIUtils, so initView should have run
        // before cast state events arrive.
        mFullView = panel.getUnitView(viewTypes[0]);
        mFullView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayerContext != null) {
                    // The SET_MAXIMUM report is sent only inside portrait live activities,
                    // whichever direction the tap switches.
                    if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)){
                        DLNAReport.reportOperation("SET_MAXIMUM",
                                DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());
                    }
                    // Both checks must hold to go back to portrait. In any other activity, a
                    // landscape screen style still takes the else branch and requests LANDSCAPE_LW
                    // again.
                    if(PortraitLiveLayoutUtils.isLandscapeScreenStyle(mPlayerContext)
                            && PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
                        RequestPlayerScreenStyleEvent event = new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW);
                        //发布播放器尺寸修改请求
                        getEventBus().post(event);
                    }else {
                        RequestPlayerScreenStyleEvent event = new RequestPlayerScreenStyleEvent(PlayerScreenStyle.LANDSCAPE_LW);
                        //发布播放器尺寸修改请求
                        getEventBus().post(event);
                        // The collapse reset is scheduled only on the branch that moves to
                        // landscape, after the request is posted.
                        FoldTransitionGuard.scheduleCollapseReset(mPlayerContext.getActivity());
                    }
                }
            }
        });
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        int state = event.getState();
        // This check comes before the state checks, so a portrait stream in a portrait live
        // activity hides the button even in a play state.
        if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)
                && PortraitLiveLayoutUtils.isPortraitStream(mPlayerContext)) {
            AppUIUtils.setVisibility(mFullView,false);
        } else {
            // States that are neither connect states nor play states leave the button's visibility
            // unchanged.
            if (DlnaPlayMgr.isConnectState(state)) {
                AppUIUtils.setVisibility(mFullView,false);
            }else if (DlnaPlayMgr.isPlayState(state)) {
                AppUIUtils.setVisibility(mFullView,true);
            }
        }
    }

    @Override
    public void release() {
        // Unlike the other units, this one calls the base release before it unregisters from the
        // bus.
        super.release();
        getEventBus().unregister(this);
    }
}
