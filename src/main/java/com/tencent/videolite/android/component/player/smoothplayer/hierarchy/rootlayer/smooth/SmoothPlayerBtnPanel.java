/*
 * Manages a play-button overlay on the smooth player: a container that is hidden or shown in
 * response to hide-mode events, and a button inside it that resumes or restarts playback. The
 * constructor registers the panel on its event bus and looks up both views from the layer, so
 * onSetPlayerHideModeEvent can act on them; release unregisters it. Showing is delayed through
 * showPlayBtnRunnable, and each hide cancels that runnable first, so a pending show cannot
 * override the hide.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.smooth;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.OnlyHideLoadingEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetPlayerHideModeEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.greenrobot.eventbus.Subscribe;

public class SmoothPlayerBtnPanel extends BasePanel {

    /**
     * A single shared instance, so removeCallbacks can match the exact Runnable that postDelayed
     * queued.
     */
    public Runnable showPlayBtnRunnable;
    public View mPlayBtnContainer;
    public View mPlayBtnView;

    public SmoothPlayerBtnPanel(PlayerContext playerContext, int panelId, Layer layer) {
        super(playerContext, panelId, layer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8087, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(panelId), layer});
            return;
        }
        showPlayBtnRunnable = new Runnable() {
            {
                // Instance initializer of the anonymous class; the redirector is only notified,
                // and construction goes on either way.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8086, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, SmoothPlayerBtnPanel.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8086, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                mPlayBtnContainer.setVisibility(View.VISIBLE);
            }
        };
        // Paired with the unregister in release.
        getEventBus().register(this);

        mPlayBtnContainer = layer.getPanelView(R.id.play_btn_container);
        mPlayBtnView = layer.getPanelView(R.id.play_btn_view);
        mPlayBtnView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8085, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, SmoothPlayerBtnPanel.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8085, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The overlay is hidden before playback is touched, so it disappears even when the
                // state is neither paused nor ended.
                mPlayBtnContainer.setVisibility(View.GONE);
                PlayerState state = mPlayerContext.getPlayerInfo().getState();
                // Paused states resume with startPlay, ended states use restartPlay, and any other
                // state makes no playback call.
                if (PlayerState.isPausingState(state)) {
                    mPlayerContext.getMediaPlayerApi().startPlay();
                } else if (PlayerState.isEndState(state)) {
                    mPlayerContext.getMediaPlayerApi().restartPlay();
                }
                // Posted on the global bus in every case, including when no play call was made.
                mPlayerContext.getGlobalEventBus().post(new OnlyHideLoadingEvent(true));
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Subscribe
    public void onSetPlayerHideModeEvent(SetPlayerHideModeEvent setPlayerHideModeEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8087, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, setPlayerHideModeEvent);
            return;
        }
        // Example: hide mode disabled and playback complete shows the button after 250 ms; hide
        // mode disabled while still playing hides it, since it only appears at completion.
        if (setPlayerHideModeEvent.isEnable() || !isPlayCompleteState()) {// 可以隐藏，或者未播放完成
            // Cancelling first stops an earlier delayed show from making the button visible after
            // this hide.
            HandlerUtils.removeCallbacks(showPlayBtnRunnable);
            mPlayBtnContainer.setVisibility(View.GONE);
        } else {
            // On Honeycomb and later the show waits 250 ms; on older releases it happens at once.
            if (AndroidUtils.hasHoneycomb()) {
                HandlerUtils.postDelayed(showPlayBtnRunnable, 250);
            } else {
                mPlayBtnContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isPlayCompleteState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8087, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        // A null context or null player info counts as not complete, which makes the event handler
        // hide the button.
        if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null) {
            return PlayerState.isCompleteState(mPlayerContext.getPlayerInfo().getState());
        }
        return false;
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8087, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // After super.release(), unregistering stops hide-mode events from reaching this panel.
        super.release();
        getEventBus().unregister(this);
    }

}
