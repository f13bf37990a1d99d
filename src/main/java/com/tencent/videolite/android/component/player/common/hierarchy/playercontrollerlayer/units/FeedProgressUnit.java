/*
 * Moves a ProgressBar with playback and shows it only for VOD videos. The unit registers on the
 * event bus in its constructor, initView binds mSeekBar, and release unregisters. Each
 * VideoTickEvent maps position and duration onto a 0 to 1000 scale, and each LoadVideoEvent sets
 * the bar visible or gone. Each method and the static initializer first consult
 * PatchRedirectCenter and hand the call to a redirector when one is returned.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.ProgressBar;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 展示普通视频播放进度
 */
public final class FeedProgressUnit extends BaseUnit {
    /**
     * Scale for progress values. For example, a ratio of 0.25 gives 250.
     */
    public static final int PROGRESS_MAX_LENGTH = 1000;

    @NotNull
    public static final Companion Companion;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7100, (short) 8);
        // If a redirector is returned, Companion stays null.
        Companion companion = null;
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            companion = new Companion(null);
        }
        Companion = companion;
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7099, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * Runs the no-arg constructor and then checks its own redirector. Neither constructor
         * returns early, since no code follows the check.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7099, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    /**
     * Null until initView binds it, or when initView receives a null panel.
     */
    @Nullable
    public ProgressBar mSeekBar;

    public FeedProgressUnit(@NotNull PlayerContext playerContext, @NotNull int... resId) {
        // Passes super a copy of resId, so the base class holds its own array.
        super(playerContext, Arrays.copyOf(resId, resId.length));
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7100, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, resId);
            return;
        }
        getEventBus().register(this);
    }

    @Subscribe
    public final void onVideoTickEvent(@Nullable VideoTickEvent videoTickEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7100, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, videoTickEvent);
            return;
        }
        // Progress updates only while isOutOfStatus(1) holds; otherwise the tick is ignored.
        if (mPlayerContext.getPlayerInfo().isOutOfStatus(1)) {
            long current = mPlayerContext.getMediaPlayerApi().getCurrentPosition();
            long duration = mPlayerContext.getMediaPlayerApi().getDuration();
            // Ticks with a negative position, or a position past the duration, are dropped. With a
            // duration of 0, a position of 0 passes, 0/0f is NaN, and (int) NaN is 0, so progress
            // becomes 0.
            boolean isInRange = (0 <= current && current <= duration);
            if (!isInRange) {
                return;
            }

            if (mSeekBar != null) {
                // Float division keeps the fraction. For example, a position of 30000 with a
                // duration of 120000 gives 0.25, which becomes progress 250; integer division
                // would give 0.
                float progressRatio = current / (float) duration;
                mSeekBar.setProgress((int) (PROGRESS_MAX_LENGTH * progressRatio));
            }

        }
    }

    @Subscribe
    public final void onLoadVideoEvent(@Nullable LoadVideoEvent loadVideoEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7100, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, loadVideoEvent);
            return;
        }
        refreshVisibility();
    }

    private final void refreshVisibility() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7100, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        // isVod may be null. areEqual(null, true) is false, so the bar is visible only when video
        // info exists and isVod is true; in every other case it is gone.
        if (Intrinsics.areEqual((videoInfo == null) ? null : videoInfo.isVod(), true)) {
            if (mSeekBar != null) {
                mSeekBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (mSeekBar != null) {
                mSeekBar.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7100, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // The base release runs before the unit leaves the event bus.
        super.release();
        getEventBus().unregister(this);
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7100, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Clears progress but leaves visibility for the next LoadVideoEvent to decide.
        if (mSeekBar != null) {
            mSeekBar.setProgress(0);
        }
    }

    @Override
    public void initView(@Nullable Panel panel, @NotNull int... resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7100, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, panel, resId);
            return;
        }
        // Only the first id is used. A null panel leaves mSeekBar null, so the tick and visibility
        // handlers skip the bar.
        mSeekBar = (panel == null) ? null : (ProgressBar) panel.getUnitView(resId[0]);
    }
}
