/*
 * Play/pause button on the DLNA player panel. The constructor builds the click listener and
 * registers the unit on its event bus, and initView binds the button with a play icon and report
 * ids. Each UpdatePlayerStateEvent then flows through onUpdatePlayerStateEvent into refreshView,
 * which shows, hides and re-icons the button, and release unregisters the unit from the bus. The
 * click listener reads the current PlayerState and turns it into a call to pausePlay, loadVideo,
 * restartPlay or startPlay on the media player API. Every method first hands the call to a
 * PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.dlna;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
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

    public DlnaPlayBtnUnit(@NonNull PlayerContext playerContext, int ... unitIds) {
        super(playerContext, unitIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6904, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, new Object[]{this, playerContext, unitIds});
            return;
        }
        // The listener is built once, in the constructor, so initView can attach the same instance
        // to whatever button view it receives.
        this.mOnClickListener = v -> {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6904, (short)8);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short)8, new Object[]{this, v});
                return;
            }
            // All four context pieces must be non-null. If any is missing, the tap does nothing
            // except the EventCollector report below.
            if (this.mPlayerContext != null && this.mPlayerContext.getVideoInfo() != null && this.mPlayerContext.getPlayerInfo() != null && this.mPlayerContext.getMediaPlayerApi() != null) {
                PlayerState playerState = this.mPlayerContext.getPlayerInfo().getState();
                // Every acting tap is reported as "play", including one that pauses.
                PlayerReportHelper.reportClick("play", this.mPlayerContext);
                if (PlayerState.isPlayingState(playerState)) {
                    // While playing, the tap pauses playback and tags it as a pause made by the
                    // user.
                    this.mPlayerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_USER);
                } else if (!PlayerState.isPausingState(playerState) && playerState != PlayerState.VIDEO_PREPARED) {
                    if (playerState == PlayerState.STOP_PLAY) {
                        if (this.mPlayerContext.getVideoInfo() != null) {
                            this.mPlayerContext.getMediaPlayerApi().loadVideo(this.mPlayerContext.getVideoInfo());
                        }
                    } else {
                        this.mPlayerContext.getMediaPlayerApi().restartPlay();
                    }
                } else if (!TextUtils.isEmpty(this.mPlayerContext.getVideoInfo().getStreamId())) {
                    this.mPlayerContext.getMediaPlayerApi().restartPlay();
                } else {
                    this.mPlayerContext.getMediaPlayerApi().startPlay();
                }
            }
            // Runs for every tap, whether or not a player action was taken.
            EventCollector.getInstance().onViewClicked(v);
        };
        // This registration pairs with the unregister in release; without it,
        // onUpdatePlayerStateEvent would never be called.
        this.getEventBus().register(this);
    }

    @Override
    public void reset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6904, (short)6);
        if (iPatchRedirector == null) return;
        iPatchRedirector.redirect((short)6, new Object[]{this});
    }

    @Override
    public void initView(Panel panel, int ... unitIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6904, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, new Object[]{this, panel, unitIds});
            return;
        }
        // Only the first unit id is used, so an empty unitIds array throws
        // ArrayIndexOutOfBoundsException.
        this.playBtn = (ImageView)panel.getUnitView(unitIds[0]);
        this.playBtn.setImageDrawable(this.getContext().getResources().getDrawable(R.drawable.player_module_dlna_play));
        this.playBtn.setOnClickListener(this.mOnClickListener);
        // Applies the stored mEnable, so a setEnable call made before the view existed still takes
        // effect here.
        this.playBtn.setEnabled(this.mEnable);
        // The element id starts as "play" to match the initial icon; refreshView later rewrites it
        // together with the icon.
        ReportCenter.getReportProvider().setElementId(this.playBtn, "play");
        ReportCenter.getReportProvider().bindExposure(this.playBtn);
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6904, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, new Object[]{this, enable});
            return;
        }
        super.setEnable(enable);
        // Before initView there is no button, so only the stored flag changes here and initView
        // applies it later.
        if (this.playBtn == null) return;
        this.playBtn.setEnabled(enable);
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6904, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, new Object[]{this, event});
            return;
        }
        this.refreshView(event.getPlayerState());
    }

    @Override
    public void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6904, (short)7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)7, new Object[]{this});
            return;
        }
        // Unregistering before super.release stops state events from reaching the unit once it is
        // released.
        this.getEventBus().unregister(this);
        super.release();
    }

    private void refreshView(PlayerState playState) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6904, (short)4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)4, new Object[]{this, playState});
            return;
        }
        if (PlayerState.isBeforePlayingState(playState)) {
            // INVISIBLE (4) rather than GONE, so the button keeps its layout space while hidden
            // before playback.
            UIHelper.setViewVisibility(this.playBtn, 4);
        } else if (PortraitLiveLayoutUtils.isPortraitLiveActivity(this.mPlayerContext) && PortraitLiveLayoutUtils.isLiveStatusOngoing(this.mPlayerContext)) {
            UIHelper.setViewVisibility(this.playBtn, 4);
        } else {
            UIHelper.setViewVisibility(this.playBtn, 0);
            // The icon shows the action a tap would perform: pause while playing, play otherwise.
            // Portrait live screens use their own pair of drawables.
            if (PlayerState.isPlayingState(playState)) {
                if (PortraitLiveLayoutUtils.isPortraitLiveActivity(this.mPlayerContext)) {
                    this.playBtn.setImageDrawable(this.getContext().getResources().getDrawable(R.drawable.player_module_icon_pause));
                } else {
                    this.playBtn.setImageDrawable(this.getContext().getResources().getDrawable(R.drawable.player_module_dlna_pause));
                }
                // The report element id follows the icon, so exposure and click data name the
                // action being displayed.
                ReportCenter.getReportProvider().setElementId(this.playBtn, "pause");
                return;
            } else {
                if (PortraitLiveLayoutUtils.isPortraitLiveActivity(this.mPlayerContext)) {
                    this.playBtn.setImageDrawable(this.getContext().getResources().getDrawable(R.drawable.player_module_icon_play));
                } else {
                    this.playBtn.setImageDrawable(this.getContext().getResources().getDrawable(R.drawable.player_module_dlna_play));
                }
                ReportCenter.getReportProvider().setElementId(this.playBtn, "play");
            }
        }
    }
}
