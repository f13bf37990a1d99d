/*
 * Turns the video view's keep-screen-on flag on or off from player state updates. It is on while
 * the state is in the range from LOADING_VIDEO to PLAYING and off for every other state.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;

import org.greenrobot.eventbus.Subscribe;

/**
 * 控制VideoView的屏幕常亮
 */
public class MediaEventMgr extends BaseEventMgr {

    /**
     * A redirector here does not stop construction; the base constructor has already run.
     */
    public MediaEventMgr(PlayerContext context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6656, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    /**
     * Does nothing when the context has no video view. Otherwise each state update sets the flag
     * again, so the last update decides it.
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6656, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        PlayerState state = event.getPlayerState();
        VideoViewWrapper wrapper = mPlayerContext.getVideoView();
        if (wrapper == null) {
            return;
        }
        if (state.isInRange(PlayerState.LOADING_VIDEO, PlayerState.PLAYING)) {
            wrapper.getView().setKeepScreenOn(true);
        } else {
            wrapper.getView().setKeepScreenOn(false);
        }
    }

}
