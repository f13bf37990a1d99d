/*
 * Drives a progress bar that is visible only in picture-in-picture mode. On each VideoTickEvent
 * for non-live video, it converts the media player's position and duration into a value out of
 * PROGRESS_MAX_LENGTH. PiP mode changes and video loads decide visibility. Mode changes use the
 * event's own PiP flag and loads use PipControllerUtils.isInPip, and both also require
 * canShowSpeedForwardIcon. initView must have run before ticks arrive, since they write to
 * mSeekBar. Each method defers to a redirector from PatchRedirectCenter under class id 6961 when
 * one is returned.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.pip;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desc: 画中画进度条对象
 */
public class PipProgressUnit extends BaseUnit {

    /**
     * Progress scale: a position equal to the duration maps to 1000.
     */
    public static final int PROGRESS_MAX_LENGTH = 1000;
    public ProgressBar mSeekBar;

    public PipProgressUnit(@NonNull PlayerContext playerContext, int... elementIds) {
        super(playerContext, elementIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6961, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, elementIds);
            return;
        }
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... elementIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6961, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, elementIds);
            return;
        }
        mSeekBar = (ProgressBar) panel.getUnitView(elementIds[0]);
    }

    @Subscribe
    public void onVideoTickEvent(VideoTickEvent tickEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6961, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, tickEvent);
            return;
        }
        VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
        // Live streams get no progress updates, so the bar keeps whatever value it had.
        if (videoInfo != null && videoInfo.isLive()) {
            return;
        }

        // Progress is computed only when isOutOfStatus(1) reports true on the player info.
        if (mPlayerContext.getPlayerInfo().isOutOfStatus(1)) {
            long position = mPlayerContext.getMediaPlayerApi().getCurrentPosition();
            long duration = mPlayerContext.getMediaPlayerApi().getDuration();
            // Out-of-range readings, such as a negative position or one past the duration, are
            // ignored rather than clamped.
            if (position > duration || position < 0) {
                return;
            }
            // Float division keeps the fraction. For example, position 30000 and duration 120000
            // give 0.25 * 1000 = 250. If both are 0, the result is NaN, which the int cast turns
            // into 0.
            mSeekBar.setProgress((int) ((float) position / duration * PROGRESS_MAX_LENGTH));
        }
    }

    @Subscribe
    public void onPictureInPictureModeChangedEvent(PictureInPictureModeChangeEvent pictureInPictureModeChangeEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6961, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, pictureInPictureModeChangeEvent);
            return;
        }
        // The event's own flag is used here instead of querying PipControllerUtils, so the bar
        // follows the mode change as reported.
        if (pictureInPictureModeChangeEvent.isInPictureInPictureMode() && PipControllerUtils.canShowSpeedForwardIcon(this.mPlayerContext)) {
            UIHelper.setViewVisibility(mSeekBar, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(mSeekBar, View.GONE);
        }
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6961, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        // On load, the current PiP state is read from PipControllerUtils rather than from the
        // event.
        if (PipControllerUtils.isInPip(mPlayerContext) && PipControllerUtils.canShowSpeedForwardIcon(this.mPlayerContext)) {
            UIHelper.setViewVisibility(mSeekBar, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(mSeekBar, View.GONE);
        }
    }

     @Override
     public void reset() {
         // Without a redirector, reset leaves the bar's progress and visibility untouched.
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6961, (short) 6);
         if (redirector != null) {
             redirector.redirect((short) 6, this);
         }
     }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6961, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        super.release();
        getEventBus().unregister(this);
    }
}
