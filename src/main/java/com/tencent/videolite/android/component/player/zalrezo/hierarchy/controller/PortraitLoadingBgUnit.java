/*
 * Hides the video view while a video is loading or has not reached playback, and shows it again
 * once playback has started. At construction it registers on the player context's global event
 * bus. From then on, LoadVideoEvent and UpdatePlayerStateEvent decide between hiding and showing.
 * reset forces the visible state, and release unregisters from the bus. Hiding makes the root
 * background transparent and the video view INVISIBLE. Showing makes the root background black and
 * the video view VISIBLE.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.greenrobot.eventbus.Subscribe;

/**
 * 视频Loading前显示的背景图
 */
public class PortraitLoadingBgUnit extends BaseUnit {
    /**
     * Used as the log tag for the debug lines below.
     */
    public static final String TAG = "LoadingBgUnit";

    public PortraitLoadingBgUnit(@NonNull PlayerContext playerContext, int... ids) {
        super(playerContext, ids);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8409, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, ids);
            return;
        }
        // Events start arriving as soon as the unit exists. Only release undoes this, so a unit
        // that is never released stays subscribed.
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @SuppressLint("ResourceType")
    @Override
    public void initView(Panel panel, int... ids) {
        // No views are bound here; the body does nothing beyond forwarding to a redirector when
        // one exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8409, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, ids);
        }
    }

    private void hidePlayerContainerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8409, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Hiding does nothing when the context, the wrapper or the wrapper's view is missing.
        if (mPlayerContext == null || mPlayerContext.getVideoViewWrapper() == null
                || mPlayerContext.getVideoViewWrapper().getView() == null) {
            return;
        }
        mPlayerContext.getPlayerRootView().setBackgroundColor(Color.TRANSPARENT);
        // INVISIBLE keeps the video view's layout space, unlike GONE, so showing it again does not
        // change the layout.
        UIHelper.setViewVisibility(mPlayerContext.getVideoViewWrapper().getView(), View.INVISIBLE);
    }

    private void showPlayerContainerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8409, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        if (mPlayerContext == null || mPlayerContext.getVideoViewWrapper() == null
                || mPlayerContext.getVideoViewWrapper().getView() == null) {
            return;
        }
        // The black background is restored only when a root view exists; the video view is made
        // visible either way.
        if (mPlayerContext.getPlayerRootView() != null) {
            mPlayerContext.getPlayerRootView().setBackgroundColor(Color.BLACK);
        }
        UIHelper.setViewVisibility(mPlayerContext.getVideoViewWrapper().getView(), View.VISIBLE);
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8409, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        LogTools.logDebug(TAG, "LoadVideoEvent: ");
        // A new load hides the video at once, before any state update arrives, so a previous frame
        // is not left showing.
        hidePlayerContainerView();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8409, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, event);
            return;
        }
        LogTools.logDebug(TAG, "onUpdatePlayerStateEvent: " + event.getPlayerState());

        // Every state that isBeforePlayingState accepts hides the video, and every other state
        // shows it. Successive updates can therefore toggle visibility in both directions.
        if (PlayerState.isBeforePlayingState(event.getPlayerState())) {
            hidePlayerContainerView();
        } else {
            showPlayerContainerView();
        }
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8409, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // reset always ends in the visible state, whatever the current player state is.
        showPlayerContainerView();
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8409, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Unregistering happens before the base release, so no event handler runs while the base
        // class tears down.
        mPlayerContext.getGlobalEventBus().unregister(this);
        super.release();
    }

}
