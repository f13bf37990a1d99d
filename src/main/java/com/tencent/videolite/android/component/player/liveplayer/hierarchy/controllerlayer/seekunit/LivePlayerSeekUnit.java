/*
 * Seek controls for the live player: a current-time label, a total-time label and a seek bar, with
 * every gesture, seek-bar callback, reset and release handed to a SeekUnitLogicWrapper. The unit
 * listens on the player's global event bus for LoadVideoEvent. Based on the loaded video's play
 * type, it tells the wrapper to switch between live and VOD logic, and it hides the three views
 * for both live types. initView must run before reset or any seek-bar callback, and release undoes
 * the event-bus registration made in the constructor.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.IdRes;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.ControllerGesturePanel;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveProgressBarUnit;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveShiftProgressBarUnit;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import org.greenrobot.eventbus.Subscribe;

public class LivePlayerSeekUnit extends BaseUnit implements ControllerGesturePanel.ISeekUnit {

    public SeekUnitLogicWrapper mSeekUnitLogicWrapper;
    public TimeTextView         mTvCurrentTime;
    public TimeTextView         mTvTotalTime;
    public SeekBar              mSeekBar;
    public Panel                mPanel;

    public LivePlayerSeekUnit(PlayerContext context, @IdRes int... resIds) {
        super(context, resIds);
        // Registering here lets onLoadVideoEvent receive load events; release unregisters, so each
        // constructed unit must be released or it stays subscribed.
        mPlayerContext.getGlobalEventBus().register(this);
        mSeekUnitLogicWrapper = new SeekUnitLogicWrapper(context);
    }

    /**
     * The gesture panel calls these three in order: start, repeated increments, end. They pass
     * straight to the wrapper, which keeps any state between them.
     */
    @Override
    public void startQuickSeek() {
        mSeekUnitLogicWrapper.onStartQuickSeek();
    }

    @Override
    public void quickSeek(float newIncrementProgress) {
        mSeekUnitLogicWrapper.onQuickSeek(newIncrementProgress);
    }

    @Override
    public void endQuickSeek() {
        mSeekUnitLogicWrapper.endQuickSeek();
    }

    @Subscribe
    public void onLoadVideoEvent(final LoadVideoEvent event) {
        VideoInfo videoInfo = event.getVideoInfo();
        // Time-shift and live playback both take the live logic and hide the labels and seek bar.
        // Every other play type takes the VOD logic and leaves view visibility untouched here.
        if (videoInfo.getPlayType() == PlayType.ONLINE_TIMESHIFT) {
            // mPanel is set only in initView, so a load event arriving earlier skips the
            // progress-bar wiring but still switches the logic.
            if (mPanel != null) {
                // If the panel has the time-shift progress bar unit, its setEventBus is called; if
                // not, the step is skipped.
                LiveShiftProgressBarUnit progressUnit = mPanel
                        .getUnit(LiveShiftProgressBarUnit.class);
                if (progressUnit != null) {
                    progressUnit.setEventBus();
                }
            }
            UIHelper.setViewVisibility(mTvCurrentTime, View.GONE);
            UIHelper.setViewVisibility(mTvTotalTime, View.GONE);
            UIHelper.setViewVisibility(mSeekBar, View.GONE);
            mSeekUnitLogicWrapper.switchToLiveLogicImpl();
        } else if (videoInfo.getPlayType() == PlayType.ONLINE_LIVE) {
            // 离开实时回看模式
            if (mPanel != null) {
                LiveProgressBarUnit progressUnit = mPanel.getUnit(LiveProgressBarUnit.class);
                if (progressUnit != null) {
                    progressUnit.setEventBus();
                }
            }
            mSeekUnitLogicWrapper.switchToLiveLogicImpl();
            UIHelper.setViewVisibility(mTvCurrentTime, View.GONE);
            UIHelper.setViewVisibility(mTvTotalTime, View.GONE);
            UIHelper.setViewVisibility(mSeekBar, View.GONE);
        } else  {
            // 离开实时
            mSeekUnitLogicWrapper.switchToVodImpl();
        }
    }

    @Override
    public void reset() {
        // Both labels and the bar are zeroed, but the wrapper's own reset runs only for the
        // MOMENT_LIVE player style.
        mTvCurrentTime.setTime(0);
        mTvTotalTime.setTime(0);
        mSeekBar.setProgress(0);
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
            mSeekUnitLogicWrapper.onReset();
        }
    }

    @Override
    public void initView(Panel panel, int... resIds) {
        mPanel = panel;
        // resIds must hold at least three ids, in the order current time, total time, seek bar;
        // fewer throws ArrayIndexOutOfBoundsException.
        mTvCurrentTime = (TimeTextView) panel.getUnitView(resIds[0]);
        mTvTotalTime = (TimeTextView) panel.getUnitView(resIds[1]);
        mSeekBar = (SeekBar) panel.getUnitView(resIds[2]);
        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        // mEnable comes from the base unit, so the bar starts in the unit's current enabled state.
        mSeekBar.setEnabled(mEnable);
        mTvCurrentTime.setTime(0);
        mTvTotalTime.setTime(0);
        mSeekUnitLogicWrapper.initView((BasePanel) panel, mTvCurrentTime, mTvTotalTime, mSeekBar);
    }

    @Override
    public void release() {
        // Unregistering before the wrapper is released stops a load event from switching the logic
        // during teardown.
        mPlayerContext.getGlobalEventBus().unregister(this);
        mSeekUnitLogicWrapper.onRelease();
        super.release();
    }

    public SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean byUser) {
            mSeekUnitLogicWrapper.onProgressChanged(seekBar, progress, byUser);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mSeekUnitLogicWrapper.onStartTrackingTouch(seekBar);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mSeekUnitLogicWrapper.onStopTrackingTouch(seekBar);
            // The touch end first goes to the wrapper, then the same event is passed to
            // EventCollector.
            EventCollector.getInstance().onStopTrackingTouch(seekBar);
        }
    };
}
