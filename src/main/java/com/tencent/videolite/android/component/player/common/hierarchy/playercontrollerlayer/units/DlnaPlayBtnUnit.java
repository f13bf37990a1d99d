/*
 * Drives the play/pause button of the cast controls. The constructor builds the click listener and
 * registers for player state and screen style events, and initView attaches the listener to the
 * view. A click chooses pause, start, restart or reload from the current PlayerState. refreshView
 * decides visibility, icon and report element id from the screen size, the stream orientation, the
 * activity and the state. The enabled flag is applied in initView and again whenever setEnable is
 * called.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import app.live.comment.portrait.PortraitLiveLayoutUtils;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

public class DlnaPlayBtnUnit extends BaseUnit {

    public ImageView playBtn;
    public View.OnClickListener mOnClickListener;

    public DlnaPlayBtnUnit(@NonNull PlayerContext context, int... viewTypes) {
        super(context, viewTypes);
        // The listener is built before initView creates playBtn, and it only reads playBtn when a
        // click happens.
        this.mOnClickListener = v -> {
            // If the context, video info, player info or media player API is null, the tap does
            // nothing, including the reports.
            if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getPlayerInfo() != null && mPlayerContext
                    .getMediaPlayerApi() != null) {
                PlayerState state = mPlayerContext.getPlayerInfo().getState();
                // Both click reports are sent before the action, in every state that gets past the
                // null checks.
                PlayerReportHelper.reportClick("play", mPlayerContext);
                ReportCenter.getReportProvider().reportEvent(ReportCenter.CLICK_EVENT, playBtn, null);
                // A playing state pauses with PAUSING_BY_USER, so the pause is recorded as
                // user-initiated.
                if (PlayerState.isPlayingState(state)) {
                    mPlayerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_USER);
                } else if (PlayerState.isPausingState(state) || state == PlayerState.VIDEO_PREPARED) {
                    if (!TextUtils.isEmpty(mPlayerContext.getVideoInfo().getStreamId())) {//切流
                        mPlayerContext.getMediaPlayerApi().restartPlay();
                    } else {
                        mPlayerContext.getMediaPlayerApi().startPlay();
                    }
                } else if (state == PlayerState.STOP_PLAY) {
                    if (mPlayerContext.getVideoInfo() != null) {
                        mPlayerContext.getMediaPlayerApi().loadVideo(mPlayerContext.getVideoInfo());
                    }
                } else {
                    // Every remaining state falls back to restartPlay.
                    mPlayerContext.getMediaPlayerApi().restartPlay();
                }
            }

        };
        getEventBus().register(this);
    }

    @Override
    public void reset() {

    }

    @Override
    public void initView(Panel panel, int... viewTypes) {
        playBtn = (ImageView) panel.getUnitView(viewTypes[0]);
        // The button starts with the play icon and the "play" element id until the first
        // refreshView changes them.
        playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.player_module_icon_play));
        playBtn.setOnClickListener(mOnClickListener);
        // This applies an enabled flag that may have been set before the view existed, since
        // setEnable skips the view while playBtn is null.
        playBtn.setEnabled(mEnable);
        ReportCenter.getReportProvider().setElementId(playBtn, "play");
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        refreshView(event.getPlayerState());
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event){
        // The screen style event carries no player state, so the stored state from player info is
        // used.
        refreshView(mPlayerContext.getPlayerInfo().getState());
    }

    private void refreshView(PlayerState state) {
        // The button appears only on a small screen with a landscape stream, and is GONE
        // everywhere else. For example, a small screen with a landscape stream in a before-playing
        // state gives INVISIBLE, which keeps its layout space.
        if (mPlayerContext.getPlayerInfo().isSmallScreen() && PortraitLiveLayoutUtils.isLandscapeStream(mPlayerContext)) {
            if (PlayerState.isBeforePlayingState(state)) {
                UIHelper.setViewVisibility(playBtn, View.INVISIBLE);
            } else if(PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext) && PortraitLiveLayoutUtils.isLiveStatusOngoing(mPlayerContext)) {
                UIHelper.setViewVisibility(playBtn, View.GONE);
            }else {
                UIHelper.setViewVisibility(playBtn, View.VISIBLE);
                // The element id is switched in every activity, but the icon only in portrait live
                // activities. Elsewhere the icon keeps what it had, the play icon from initView
                // unless another caller changed it.
                if (PlayerState.isPlayingState(state)) {
                    if(PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
                        playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.player_module_icon_pause));
                    }
                    ReportCenter.getReportProvider().setElementId(playBtn, "pause");
                } else {
                    if(PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
                        playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.player_module_icon_play));
                    }
                    ReportCenter.getReportProvider().setElementId(playBtn, "play");
                }

            }

        } else {
            UIHelper.setViewVisibility(playBtn, View.GONE);
        }
    }

    @Override
    public void release() {
        // Unregistering before the base release stops further refreshView calls on a unit being
        // torn down.
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void setEnable(boolean isEnable) {
        super.setEnable(isEnable);
        // The null check covers setEnable calls made before initView; initView then applies
        // mEnable.
        if (playBtn != null) {
            playBtn.setEnabled(isEnable);
        }
    }
}
