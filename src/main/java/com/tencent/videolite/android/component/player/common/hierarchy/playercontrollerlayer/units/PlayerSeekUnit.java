/*
 * Drives a video player's seek bar and its current and total time labels from player events, and
 * turns user drags or gesture-driven quick seeks into seeks or restarts. Player events arrive
 * through the unit's event bus and keep the progress, buffer and time labels in step. The SeekBar
 * listener turns a drag into a seek on the media player, or into a restart from the chosen point
 * when playback has completed. Status flag 1 in the player info is set when a seek is issued and
 * cleared on the next PLAYING state, and tick updates of the bar are skipped while it is set. Each
 * public method first asks PatchRedirectCenter for a redirector and, if one is returned, hands the
 * call to it instead of running its own body.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.widget.SeekBar;

import androidx.annotation.IdRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.MediaPlayerApi;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.dlna.LandscapeLWDlnaRootPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.ControllerGesturePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.GestureAdjustPanel;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.hierarchy.HierarchyObserver;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy.panel.PortraitLiveLWDlnaPanel;

import app.config.flags.KvConfig;
import app.threading.ThreadDispatcher;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Seek unit bound to three views (current time, total time, seek bar), with progress kept on a
 * fixed 0..1000 scale where 1000 means the full duration; it also serves as the
 * ControllerGesturePanel's seek target through startQuickSeek, quickSeek and endQuickSeek.
 */
public class PlayerSeekUnit extends BaseUnit implements ControllerGesturePanel.ISeekUnit {
    public static final int PROGRESS_MAX_LENGTH = 1000;
    public TimeTextView mCurrentTime;
    public TimeTextView mTotalTime;
    public SeekBar mSeekBar;
    /**
     * True between startQuickSeek and endQuickSeek; while set, the shared listener skips the
     * progress report tag and the controller visibility events it posts for an ordinary drag.
     */
    public boolean quickSeeking;
    /**
     * Looked up only after the panel hierarchy finishes inflating, so it stays null until then and
     * every use is null-checked.
     */
    public GestureAdjustPanel gestureAdjustPanel;
    /**
     * One listener serves both real touch drags on the SeekBar and gesture quick seeks, which call
     * its start and stop methods directly.
     */
    public SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener;

    public PlayerSeekUnit(PlayerContext playerContext, @IdRes int... ids) {
        super(playerContext, ids);
        // When a redirector is returned, the whole constructor body is replaced, including the
        // listener setup and bus registration below.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext, ids);
            return;
        }
        this.quickSeeking = false;
        // Built in the constructor rather than in initView, so startQuickSeek and endQuickSeek can
        // use it before or without any touch on the bar.
        this.mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7123, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, PlayerSeekUnit.this);
                }
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7123, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, seekBar, Integer.valueOf(progress), Boolean.valueOf(fromUser));
                } else if (PlayerSeekUnit.this.mPlayerContext == null || !PlayerSeekUnit.this.mPlayerContext.getPlayerInfo().isLockState()) {
                    if (fromUser) {
                        // Maps progress to time: with progress 250 and a total of 120000 ms,
                        // fraction is 0.25 and the current label shows 30000 ms; the seek itself
                        // happens only when tracking stops.
                        float fraction = (progress * 1.0f) / 1000.0f;
                        long timeMs = (long) (PlayerSeekUnit.this.mTotalTime.getTimeMs() * fraction);
                        PlayerSeekUnit.this.mCurrentTime.setTime(timeMs);
                        // The overlay receives the same fraction so its preview matches the label,
                        // plus whether the context is TV live.
                        if (PlayerSeekUnit.this.gestureAdjustPanel != null) {
                            PlayerSeekUnit.this.gestureAdjustPanel.showQuickSeek(fraction, false, PlayerSeekUnit.this.mPlayerContext.isTvLive());
                        }
                    }
                } else {
                    if (PlayerSeekUnit.this.gestureAdjustPanel != null) {
                        PlayerSeekUnit.this.gestureAdjustPanel.hide();
                    }
                }
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7123, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, this, seekBar);
                    return;
                }
                // Ticks stop before the lock check, so they stay stopped even when a locked player
                // ignores the drag, and onVideoTickEvent cannot move the bar under the user's
                // finger.
                PlayerSeekUnit.this.mPlayerContext.getMediaPlayerApi().stopTick();
                if (PlayerSeekUnit.this.mPlayerContext != null && PlayerSeekUnit.this.mPlayerContext.getPlayerInfo().isLockState()) {
                    return;
                }
                // Quick seeks skip the report tag and the visibility event here; the tag is set
                // again when tracking stops in every case.
                if (!PlayerSeekUnit.this.quickSeeking) {
                    ReportCenter.getReportProvider().setElementId(seekBar, "progress");
                    PlayerSeekUnit.this.mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(4));
                }
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7123, (short) 4);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 4, this, seekBar);
                    return;
                }
                if (PlayerSeekUnit.this.gestureAdjustPanel != null) {
                    PlayerSeekUnit.this.gestureAdjustPanel.hide();
                }
                ReportCenter.getReportProvider().setElementId(seekBar, "progress");
                // Same 0..1000 mapping as onProgressChanged, but the result is narrowed to int
                // milliseconds for seekTo and setJumpStart.
                int timeMs = (int) (PlayerSeekUnit.this.mTotalTime.getTimeMs() * (seekBar.getProgress() / 1000.0f));
                // A completed video cannot be seeked, so the chosen point becomes the jump start
                // and playback restarts; with no VideoInfo nothing happens.
                if (PlayerState.isCompleteState(PlayerSeekUnit.this.mPlayerContext.getPlayerInfo().getState())) {
                    VideoInfo videoInfo = PlayerSeekUnit.this.mPlayerContext.getVideoInfo();
                    if (videoInfo != null) {
                        videoInfo.setJumpStart(timeMs);
                        PlayerSeekUnit.this.mPlayerContext.getMediaPlayerApi().restartPlay();
                    }
                } else if (!PlayerState.isTryPlayTimeoutState(PlayerSeekUnit.this.mPlayerContext.getPlayerInfo().getState())) {
                    // Flag 1 stays set until onUpdatePlayerStateEvent sees PLAYING; until then
                    // onVideoTickEvent leaves the bar where the user put it instead of reading a
                    // position that may not have caught up.
                    PlayerSeekUnit.this.mPlayerContext.getPlayerInfo().setStatusIn(1);
                    PlayerSeekUnit.this.mPlayerContext.getMediaPlayerApi().seekTo(timeMs);
                    // Restarts the ticks stopped in onStartTrackingTouch, only on this seek path.
                    PlayerSeekUnit.this.mPlayerContext.getMediaPlayerApi().startTick();
                    if (PlayerSeekUnit.this.mPlayerContext.getVideoInfo() != null) {
                        // Storing the target position lets onGetVideoDurationEvent restore it if a
                        // duration arrives later.
                        PlayerSeekUnit.this.mPlayerContext.getVideoInfo().setCurrentPosition(timeMs);
                    }
                    if (!PlayerSeekUnit.this.quickSeeking) {
                        PlayerSeekUnit.this.mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(3));
                    }
                }
                EventCollector.getInstance().onStopTrackingTouch(seekBar);
            }
        };
        // Paired with the unregister in release; the subscriber methods below are reached only
        // through this registration.
        getEventBus().register(this);
    }

    private void hideView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
            return;
        }
        // Inside the two DLNA panels the views become GONE (8), so they take no space; in any
        // other panel they become INVISIBLE (4) and keep their layout space.
        Panel panel = this.mParentPanel;
        if (panel instanceof LandscapeLWDlnaRootPanel) {
            this.mCurrentTime.setVisibility(8);
            this.mTotalTime.setVisibility(8);
            this.mSeekBar.setVisibility(8);
        } else if (panel instanceof PortraitLiveLWDlnaPanel) {
            this.mCurrentTime.setVisibility(8);
            this.mTotalTime.setVisibility(8);
            this.mSeekBar.setVisibility(8);
        } else {
            this.mCurrentTime.setVisibility(4);
            this.mTotalTime.setVisibility(4);
            this.mSeekBar.setVisibility(4);
        }
    }

    private void showView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
            return;
        }
        // Sets all three views to VISIBLE (0).
        this.mCurrentTime.setVisibility(0);
        this.mTotalTime.setVisibility(0);
        this.mSeekBar.setVisibility(0);
    }

    @Subscribe
    public void OnLoadVideoEvent(LoadVideoEvent loadVideoEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, loadVideoEvent);
        } else if (loadVideoEvent.getVideoInfo().isLive()) {
            hideView();
        } else {
            showView();
        }
    }

    @Override
    public void endQuickSeek() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this);
            return;
        }
        // If initView has not run the bar is null and the quick seek ends without seeking, leaving
        // quickSeeking unchanged.
        SeekBar seekBar = this.mSeekBar;
        if (seekBar == null) {
            return;
        }
        // Runs the full stop-tracking path while quickSeeking is still true, so the seek happens
        // but no visibility event is posted; the flag is cleared only afterwards.
        this.mOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
        this.quickSeeking = false;
    }

    @Override
    public void initView(Panel panel, int... ids) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, panel, ids);
            return;
        }
        // The ids must be ordered current time, total time, seek bar; the casts fail if the views
        // are of other types.
        this.mCurrentTime = (TimeTextView) panel.getUnitView(ids[0]);
        this.mTotalTime = (TimeTextView) panel.getUnitView(ids[1]);
        this.mSeekBar = (SeekBar) panel.getUnitView(ids[2]);
        // The sibling GestureAdjustPanel may not exist yet, so the lookup waits for inflation to
        // finish through the parent layer; the listener removes itself, so it runs at most once.
        HierarchyObserver.InflateListener inflateListener = new HierarchyObserver.InflateListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(7124, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, PlayerSeekUnit.this);
                }
            }

            @Override // com.tencent.videolite.android.component.player.hierarchy.HierarchyObserver.InflateListener
            public void onInflateFinish() {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(7124, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this);
                    return;
                }
                Layer layer = ((BasePanel) PlayerSeekUnit.this.mParentPanel).getParentPanel();
                PlayerSeekUnit.this.gestureAdjustPanel = (GestureAdjustPanel) layer.getPanel(GestureAdjustPanel.class);
                PlayerSeekUnit.this.mPlayerContext.getHierarchyObserver().removeInflateListener(this);
            }
        };
        this.mPlayerContext.getHierarchyObserver().addInflateListener(inflateListener);
        this.mSeekBar.setOnSeekBarChangeListener(this.mOnSeekBarChangeListener);
        // The bar's maximum is the 1000-step scale every progress calculation in this class
        // divides by.
        this.mSeekBar.setMax(1000);
        // Enabled state comes from the base unit's mEnable at the time the view is bound.
        this.mSeekBar.setEnabled(this.mEnable);
        this.mCurrentTime.setTime(0);
        this.mTotalTime.setTime(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent castVideoStateChangeEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, castVideoStateChangeEvent);
            return;
        }
        PlayerContext playerContext = this.mPlayerContext;
        // Without a context, or on a live stream, the views are hidden whatever the cast state.
        if (playerContext == null || playerContext.isLiveStream()) {
            hideView();
            return;
        }
        int state = castVideoStateChangeEvent.getState();
        // Connecting to a cast device hides the seek views and a playing cast shows them; any
        // other state leaves them as they are.
        if (DlnaPlayMgr.isConnectState(state)) {
            hideView();
        } else if (DlnaPlayMgr.isPlayState(state)) {
            showView();
        }
    }

    @Override
    public void quickSeek(float offset) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, Float.valueOf(offset));
            return;
        }
        SeekBar seekBar = this.mSeekBar;
        // The offset is a fraction of the whole duration: 0.05 adds 50 progress units, which is
        // 6000 ms of a 120000 ms video. SeekBar clamps progress to 0..1000, and the label is
        // computed from the clamped value.
        seekBar.setProgress(seekBar.getProgress() + ((int) (offset * 1000.0f)));
        this.mCurrentTime.setTime((long) ((1.0d * this.mSeekBar.getProgress()) / 1000.0d * this.mTotalTime.getTimeMs()));
    }

    @Override
    public void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, this);
            return;
        }
        // Unregistering before the base release stops bus events from reaching views that are
        // being torn down.
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void reset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, this);
            return;
        }
        // Clears the labels and the bar but not the secondary buffer progress.
        this.mCurrentTime.setTime(0);
        this.mTotalTime.setTime(0);
        this.mSeekBar.setProgress(0);
    }

    @Override
    public void startQuickSeek() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
            return;
        }
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = this.mOnSeekBarChangeListener;
        if (onSeekBarChangeListener == null) {
            return;
        }
        // Set before calling the listener so onStartTrackingTouch already sees a quick seek; with
        // no listener the flag stays false.
        this.quickSeeking = true;
        onSeekBarChangeListener.onStartTrackingTouch(this.mSeekBar);
    }

    @Subscribe
    public void onGetVideoDurationEvent(GetVideoDurationEvent getVideoDurationEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, this, getVideoDurationEvent);
            return;
        }
        // The start position is the larger of the stored current position and the skip start, and
        // the skip start counts only when KvConfig.skipVideo is true; with no VideoInfo it is 0.
        long currentPosition = this.mPlayerContext.getVideoInfo() != null ? Math.max(((Boolean) KvConfig.skipVideo.getValue()).booleanValue() ? this.mPlayerContext.getVideoInfo().getVideoSkipStart() : 0L, this.mPlayerContext.getVideoInfo().getCurrentPosition()) : 0L;
        long duration = getVideoDurationEvent.getDuration();
        // The bar and current label move only when the position lies within 0..duration: 30000 of
        // 120000 ms gives progress 250. The total label is updated in either case.
        if (currentPosition <= duration && currentPosition >= 0) {
            this.mSeekBar.setProgress((int) (((((float) currentPosition) * 1.0f) / ((float) duration)) * 1000.0f));
            this.mCurrentTime.setTime(currentPosition);
        }
        this.mTotalTime.setTime(getVideoDurationEvent.getDuration());
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent updatePlayerStateEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this, updatePlayerStateEvent);
        } else if (updatePlayerStateEvent.getPlayerState() == PlayerState.PLAY_COMPLETION) {
            this.mCurrentTime.setTime(this.mTotalTime.getTimeMs());
            this.mSeekBar.setProgress(1000);
        } else if (updatePlayerStateEvent.getPlayerState() == PlayerState.PLAYING && this.mPlayerContext.getPlayerInfo().isInStatus(1)) {
            this.mPlayerContext.getPlayerInfo().setStatusOut(1);
        }
    }

    @Subscribe
    public void onVideoTickEvent(VideoTickEvent videoTickEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7127, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, videoTickEvent);
            return;
        }
        VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
        // Live videos skip both the position update and the buffer update.
        if (videoInfo == null || !videoInfo.isLive()) {
            // Position updates wait while flag 1 is set by a pending seek from
            // onStopTrackingTouch.
            if (this.mPlayerContext.getPlayerInfo().isOutOfStatus(1)) {
                long currentPosition = this.mPlayerContext.getMediaPlayerApi().getCurrentPosition();
                long duration = this.mPlayerContext.getMediaPlayerApi().getDuration();
                // The total label is updated on every tick before the range check, so it follows
                // the player's duration even when the position is out of range.
                this.mTotalTime.setTime(duration);
                if (currentPosition <= this.mTotalTime.getTimeMs() && currentPosition >= 0) {
                    this.mSeekBar.setProgress((int) (((((float) currentPosition) * 1.0f) / ((float) this.mTotalTime.getTimeMs())) * 1000.0f));
                    this.mCurrentTime.setTime(currentPosition);
                    // A position of 0 is not stored, so an early zero tick does not overwrite a
                    // position saved by a seek or an earlier tick.
                    if (this.mPlayerContext.getVideoInfo() != null && currentPosition != 0) {
                        this.mPlayerContext.getVideoInfo().setCurrentPosition(currentPosition);
                    }
                }
            }
            // The buffer percentage is read inside a task posted through ThreadDispatcher, not in
            // the tick handler itself.
            ThreadDispatcher.getInstance().postToHandler(new Runnable() { // from class: com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayerSeekUnit.3
                {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(7126, (short) 1);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 1, this, PlayerSeekUnit.this);
                    }
                }

                @Override // java.lang.Runnable
                public void run() {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(7126, (short) 2);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 2, this);
                    } else if (!PlayerSeekUnit.this.hasReleased()) {
                        MediaPlayerApi mediaPlayerApi = PlayerSeekUnit.this.mPlayerContext.getMediaPlayerApi();
                        if (mediaPlayerApi == null) {
                            return;
                        }
                        // buffer percent scaled to the 0..1000 progress range
                        final int bufferPercent = mediaPlayerApi.getBufferPercent() * 10;
                        // Captured only to be handed to the inner task's redirector; the inner
                        // task's own body does not use it.
                        final Runnable bufferTask = this;
                        // The secondary progress is set in a second task posted through
                        // HandlerUtils, separate from the task that read the buffer value.
                        HandlerUtils.post(new Runnable() { // from class: com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayerSeekUnit.3.1
                            {
                                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(7125, (short) 1);
                                if (iPatchRedirector2 != null) {
                                    iPatchRedirector2.redirect((short) 1, this, bufferTask, Integer.valueOf(bufferPercent));
                                }
                            }

                            @Override // java.lang.Runnable
                            public void run() {
                                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(7125, (short) 2);
                                if (iPatchRedirector2 != null) {
                                    iPatchRedirector2.redirect((short) 2, this);
                                } else {
                                    PlayerSeekUnit.this.mSeekBar.setSecondaryProgress(bufferPercent);
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
