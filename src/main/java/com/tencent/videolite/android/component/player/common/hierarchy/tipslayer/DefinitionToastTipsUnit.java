/*
 * Shows an animated toast when the current definition has an HDR or audio-vivid flag, once for
 * each arming of isNeedShow. A VIDEO_PREPARED state event checks the definition and the casting
 * state. It then checks a per-scenario counter held in DefinitionHelper2. While that counter is
 * below its max, it posts LoadVideoHDRDefEvent instead of a toast. Otherwise it posts
 * DefinitionAnimationEvent START and calls showDHRToast after DELAY milliseconds. When the toast's
 * hide animation ends, onHideEnd posts the dismiss event and END, and switching streams or a TV
 * refresh re-arms the unit.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.DefinitionAnimationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.HDRToastDismissEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoHDRDefEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchStreamEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TVRefreshReLoadEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.ui.panelview.DefinitionToastView;
import com.tencent.videolite.android.component.player.zalrezo.event.ShowControllerEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;

import app.feed.model2.FlagHolder;
import app.ai.digest.markdown.DefinitionHelper2;
import app.live.comment.portrait.PortraitLiveLayoutUtils;

import org.greenrobot.eventbus.Subscribe;

public class DefinitionToastTipsUnit extends BaseUnit implements DefinitionToastView.AnimatorListener {

    /**
     * Milliseconds between posting START and running showDHRToast through
     * HandlerUtils.postDelayed.
     */
    public static final int DELAY = 500;
    public DefinitionToastView definitionToastView;
    /**
     * True from the moment a toast is started until onHideEnd, so dismiss and END are posted once
     * for each toast.
     */
    public boolean isShow;
    /**
     * Starts true, is cleared by the first VIDEO_PREPARED that reaches the check, and is set again
     * only by SwitchStreamEvent or TVRefreshReLoadEvent.
     */
    public boolean isNeedShow;

    public DefinitionToastTipsUnit(@NonNull PlayerContext playerContext, int... attachId) {
        super(playerContext, attachId);
        isShow = false;
        isNeedShow = true;
        // The unit subscribes for its whole life; release is what unregisters it.
        getEventBus().register(this);
    }


    @Override
    public void initView(Panel panel, int... viewId) {
        // Only the first id is used, and the view behind it must be a DefinitionToastView or the
        // cast throws.
        definitionToastView = (DefinitionToastView) panel.getUnitView(viewId[0]);
        // Registering here is what lets onHideEnd run when the toast's hide animation finishes.
        definitionToastView.setAnimatorListener(this);
    }

    @Override
    public void reset() {
        hide();
    }

    @Override
    public void release() {
        super.release();
        getEventBus().unregister(this);
    }

    @Override
    public void hide() {
        super.hide();
        if (definitionToastView != null) {
            // Stops any running animation first, so it cannot make the view visible again after it
            // is set to GONE.
            definitionToastView.cancelAnimator();
            UIHelper.setViewVisibility(definitionToastView, View.GONE);
        }
    }

    @Subscribe
    public void onAudioOrVideoChangeEvent(FlagHolder holder) {
        // Only a holder that reports enabled hides the toast; a disabled one is ignored.
        if (holder.getEnabled()) {
            hide();
        }
    }

    private void showDHRToast() {
        // The context is checked again because this runs DELAY ms after being scheduled, and the
        // video or definition may have changed by then.
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null
                || mPlayerContext.getCurrentDefinition() == null) {
            return;
        }
        // These are the same four flags tested in onUpdatePlayerStateEvent; if none is set now,
        // nothing is shown and isShow is left unchanged.
        if ((mPlayerContext.getCurrentDefinition().isHDRAudioVivid() || mPlayerContext
                .getCurrentDefinition().isHDRFakeAudioVivid() || mPlayerContext
                .getCurrentDefinition().isHDR() || mPlayerContext.getCurrentDefinition()
                .isAudioVivid())) {
            if (definitionToastView != null) {
                definitionToastView.cancelAnimator();
                // isShow is set before the animation starts, so the onHideEnd of this showing
                // posts the dismiss events.
                isShow = true;
                definitionToastView.setData(mPlayerContext.getCurrentDefinition());
                // The existing params are edited in place, and the cast needs the toast to sit in
                // a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) definitionToastView
                        .getLayoutParams();
                // The top margin is 120dp for a portrait stream in the portrait live activity,
                // 40dp for other streams there, and 50dp everywhere else.
                if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
                    if (PortraitLiveLayoutUtils.isPortraitStream(mPlayerContext)) {
                        layoutParams.topMargin = AppUIUtils.dip2px(120);
                    } else {
                        layoutParams.topMargin = AppUIUtils.dip2px(40);
                    }
                } else {
                    layoutParams.topMargin = AppUIUtils.dip2px(50);
                }
                definitionToastView.startShowingWithAnimation();
            }
        }
    }

    @Override
    public void onHideStart() {

    }

    @Override
    public void onShowEnd() {

    }

    @Override
    public void onShowStart() {

    }

    @Override
    public void onHideEnd() {
        // Guarded by isShow, so a hide that follows no started toast posts nothing.
        if (isShow) {
            getEventBus().post(new HDRToastDismissEvent());
            isShow = false;
            if(mPlayerContext != null && getEventBus() != null) {
                getEventBus().post(new DefinitionAnimationEvent(DefinitionAnimationEvent.AnimationState.END));
            }
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent castIconStateChangedEvent) {
        // Only state 1 hides the toast; every other state leaves it as it is.
        if (castIconStateChangedEvent.getState() == 1) {
            hide();
        }
    }

    @Subscribe
    public void onStartCastVideoEvent(StartCastVideoEvent startCastVideoEvent) {
        hide();
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent quitCastVideoEvent) {
        // Leaving a cast only asks for the controller to be shown; the toast is left as it is.
        getEventBus().post(new ShowControllerEvent());
    }


    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (PlayerState.VIDEO_PREPARED == event.getPlayerState() && isNeedShow) {
            isNeedShow = false;
            if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null || mPlayerContext.getCurrentDefinition() == null) {
                // END is posted even without a toast, so listeners waiting on the animation state
                // still get a close.
                getEventBus().post(new DefinitionAnimationEvent(DefinitionAnimationEvent.AnimationState.END));
                return;
            }
            if (mPlayerContext.getCurrentDefinition().isHDRAudioVivid() || mPlayerContext.getCurrentDefinition().isHDRFakeAudioVivid() ||
                    mPlayerContext.getCurrentDefinition().isHDR() || mPlayerContext.getCurrentDefinition().isAudioVivid()) {
                //  投屏中
                if (mPlayerContext.isCasting()) {
                    // While casting, the handler returns without posting START or END, and
                    // isNeedShow is already cleared.
                    return;
                }
                //  集锦直播
                if (mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
                    // In MOMENT_LIVE, a counter below its max is incremented and
                    // LoadVideoHDRDefEvent is posted instead of the toast. Once the counter
                    // reaches its max, control falls through to the live and non-live counters
                    // below.
                    if (DefinitionHelper2.getDranoZoMax() > DefinitionHelper2.dranoZoCount) {
                        ++DefinitionHelper2.dranoZoCount;
                        getEventBus().post(new LoadVideoHDRDefEvent(mPlayerContext.getCurrentDefinition()));
                        return;
                    }
                }
                //  直播
                if (mPlayerContext.isLive()) {
                    //  竖屏直播
                    if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
                        // For example, if getLiveMax() returns 2 and liveCount is 0, the first two
                        // qualifying prepares raise it to 1 and then 2. The third fails 2 > 2 and
                        // goes on to the toast. The counters are static fields on
                        // DefinitionHelper2, so every unit shares them.
                        if (DefinitionHelper2.getLiveMax() > DefinitionHelper2.liveCount) {
                            ++DefinitionHelper2.liveCount;
                            getEventBus().post(new LoadVideoHDRDefEvent(mPlayerContext.getCurrentDefinition()));
                            return;
                        }
                    } else {
                        if (mPlayerContext.isTvLive()) {
                            if (DefinitionHelper2.getTvLiveMax() > DefinitionHelper2.tvLiveCount) {
                                ++DefinitionHelper2.tvLiveCount;
                                getEventBus().post(new LoadVideoHDRDefEvent(mPlayerContext.getCurrentDefinition()));
                                return;
                            }
                        } else {
                            if (DefinitionHelper2.getDefaultMax() > DefinitionHelper2.defaultCount) {
                                ++DefinitionHelper2.defaultCount;
                                getEventBus().post(new LoadVideoHDRDefEvent(mPlayerContext.getCurrentDefinition()));
                                return;
                            }
                        }
                    }
                } else {
                    if (DefinitionHelper2.getNonLiveMax() > DefinitionHelper2.nonLiveCount) {
                        ++DefinitionHelper2.nonLiveCount;
                        getEventBus().post(new LoadVideoHDRDefEvent(mPlayerContext.getCurrentDefinition()));
                        return;
                    }
                }
                // Here START is posted at once, while END comes later from onHideEnd when the
                // toast's hide animation ends.
                getEventBus().post(new DefinitionAnimationEvent(DefinitionAnimationEvent.AnimationState.START));
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showDHRToast();
                    }
                },DELAY);

            } else {
                // A definition with none of the four flags posts END at once and schedules no
                // toast.
                getEventBus().post(new DefinitionAnimationEvent(DefinitionAnimationEvent.AnimationState.END));
            }
        }
    }

    @Subscribe
    public void onSwitchStreamEvent(SwitchStreamEvent event) {
        // Re-arms the toast for the next VIDEO_PREPARED.
        isNeedShow = true;
    }
    @Subscribe
    public void onTVRefreshReLoadEvent(TVRefreshReLoadEvent event) {
        isNeedShow = true;
    }

}
