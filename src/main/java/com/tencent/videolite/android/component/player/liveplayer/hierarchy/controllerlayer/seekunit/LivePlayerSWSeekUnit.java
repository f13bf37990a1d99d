/*
 * Live-player seek unit that binds the panel's time labels, seek bar and an optional
 * return-to-live label. It forwards seek bar callbacks and gesture quick-seeks to a
 * SeekUnitLogicWrapper. The constructor builds the seek bar listener, registers the unit on the
 * global event bus and creates the wrapper; initView then looks up the views by id and hands them
 * to the wrapper. Each LoadVideoEvent switches the wrapper to time-shift, live-shift or VOD
 * handling by play type, and an UpdateLiveDataEvent selects live-shift handling again while the
 * current video is live. release unregisters from the bus before releasing the wrapper and the
 * base unit.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.ControllerGesturePanel;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveReturnToLiveEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLiveDataEvent;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.live.comment.portrait.PortraitLiveLayoutUtils;

/**
 * 直播播放器的 seek unit，具体逻辑交给 SeekUnitLogicWrapper 处理
 */

public class LivePlayerSWSeekUnit extends BaseUnit implements ControllerGesturePanel.ISeekUnit {


    public TimeTextView mTvCurrentTime;
    public TimeTextView mTvTotalTime;
    public SeekBar mSeekBar;
    /**
     * Bound only when initView receives a fourth id; otherwise it stays null and is passed to the
     * wrapper as null.
     */
    public TextView tvReturnLive;
    /**
     * Created in the constructor; every seek bar callback and quick-seek call from this unit is
     * forwarded to it.
     */
    public SeekUnitLogicWrapper mSeekUnitLogicWrapper;

    public LivePlayerSWSeekUnit(PlayerContext playerContext, @IdRes int... ids) {
        super(playerContext, ids);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7680, (short) 1);
        if (redirector != null)  {
            redirector.redirect( (short) 1,  this, playerContext, ids);
            return;
        }

        // Built here, but attached to the seek bar only in initView, so no callback can arrive
        // before the views are bound.
        mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(7678, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect( (short) 1,  this, LivePlayerSWSeekUnit.this);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7678, (short) 2);
                if (redirector != null)  {
                    redirector.redirect( (short) 2,  new Object[] { this, seekBar, progress, fromUser });
                    return;
                }

                // Android also calls this for programmatic progress changes such as reset's
                // setProgress(0), with fromUser false, and the wrapper receives those too.
                mSeekUnitLogicWrapper.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7678, (short) 3);
                if (redirector != null)  {
                    redirector.redirect( (short) 3,  this, seekBar);
                    return;
                }

                mSeekUnitLogicWrapper.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7678, (short) 4);
                if (redirector != null)  {
                    redirector.redirect( (short) 4,  this, seekBar);
                    return;
                }

                mSeekUnitLogicWrapper.onStopTrackingTouch(seekBar);
                // The finished drag is reported to the EventCollector only after the wrapper has
                // handled it.
                EventCollector.getInstance().onStopTrackingTouch(seekBar);
            }
        };
        // Registering is what lets onLoadVideoEvent and onUpdateLiveDataEvent receive events;
        // release undoes it.
        mPlayerContext.getGlobalEventBus().register(this);
        mSeekUnitLogicWrapper = new SeekUnitLogicWrapper(playerContext);
    }

    @Override
    public void initView(Panel panel, int... ids) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7680, (short) 2);
        if (redirector != null)  {
            redirector.redirect( (short) 2,  this, panel, ids);
            return;
        }

        // ids must hold at least three entries, in the order current time, total time, seek bar;
        // fewer throws ArrayIndexOutOfBoundsException.
        mTvCurrentTime = (TimeTextView) panel.getUnitView(ids[0]);
        mTvTotalTime = (TimeTextView) panel.getUnitView(ids[1]);
        mSeekBar = (SeekBar) panel.getUnitView(ids[2]);

        // A fourth id is optional and names the return-to-live label; any ids beyond the fourth
        // are ignored.
        if (ids.length > 3) {
            tvReturnLive = (TextView) panel.getUnitView(ids[3]);
            tvReturnLive.setOnClickListener(new View.OnClickListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(7679, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect( (short) 1,  this, LivePlayerSWSeekUnit.this);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7679, (short) 2);
                    if (redirector != null)  {
                        redirector.redirect( (short) 2,  this, v);
                        return;
                    }

                    // Only posts a LiveReturnToLiveEvent on the global bus; this unit does not
                    // seek itself, and whichever subscriber handles the event performs the return.
                    mPlayerContext.getGlobalEventBus().post(new LiveReturnToLiveEvent());
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }

        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        // mEnable is inherited from the base unit, so the seek bar starts with the unit's current
        // enabled state.
        mSeekBar.setEnabled(mEnable);
        // Both labels start at zero.
        mTvCurrentTime.setTime(0);
        mTvTotalTime.setTime(0);

        // Must come after the views are bound above, because the wrapper receives these same
        // references.
        initSeekLogicWrapper((BasePanel) panel);
    }

    public void initSeekLogicWrapper(BasePanel parentPanel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7680, (short) 3);
        if (redirector != null)  {
            redirector.redirect( (short) 3,  this, parentPanel);
            return;
        }

        // tvReturnLive is null here when initView got only three ids.
        mSeekUnitLogicWrapper.initView(parentPanel, mTvCurrentTime, mTvTotalTime, mSeekBar, tvReturnLive);
    }

    public SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener;

    @org.greenrobot.eventbus.Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7680, (short) 5);
        if (redirector != null)  {
            redirector.redirect( (short) 5,  this, event);
            return;
        }

        VideoInfo videoInfo = event.getVideoInfo();
        // Play type picks the wrapper mode: ONLINE_TIMESHIFT selects time-shift, ONLINE_LIVE
        // selects live-shift, and any other value, null included, falls through to VOD.
        if (videoInfo.getPlayType() == PlayType.ONLINE_TIMESHIFT) {
            mSeekUnitLogicWrapper.switchToTimeShiftImpl();
        } else if (videoInfo.getPlayType() == PlayType.ONLINE_LIVE) {
            mSeekUnitLogicWrapper.switchToLiveShiftLogicImpl();
        } else {
            mSeekUnitLogicWrapper.switchToVodImpl();
        }

        // The portrait-live shortcut is tried only when the screen style allows operation.
        if (curPlayerScreenStyleOperable()) {
            showPanelImmediatelyInPortraitLive();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onUpdateLiveDataEvent(UpdateLiveDataEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7680, (short) 4);
        if (redirector != null)  {
            redirector.redirect( (short) 4,  this, event);
            return;
        }

        // Skips the case where no video is loaded; for non-live types the mode chosen by
        // onLoadVideoEvent is left unchanged.
        if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getPlayType() == PlayType.ONLINE_LIVE) {
            mSeekUnitLogicWrapper.switchToLiveShiftLogicImpl();
        }
    }

    /**
     * Shows the whole parent panel at once, but only inside the portrait live activity, only when
     * the current definition is neither HDR nor an audio-vivid variant nor "auto", and only when
     * the seek bar is already visible.
     */
    private void showPanelImmediatelyInPortraitLive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7680, (short) 6);
        if (redirector != null)  {
            redirector.redirect( (short) 6,  this);
            return;
        }

        if (!PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
            return;
        }

        if (mPlayerContext.getCurrentDefinition() != null &&
                (mPlayerContext.getCurrentDefinition().isHDR()
                        || mPlayerContext.getCurrentDefinition().isAudioVivid()
                        || mPlayerContext.getCurrentDefinition().isHDRAudioVivid()
                        || mPlayerContext.getCurrentDefinition().isAudioVivid())) {
            return;
        }

        // A null definition passes both this check and the previous one, so the panel can still be
        // shown.
        if (mPlayerContext.getCurrentDefinition() != null
                && mPlayerContext.getCurrentDefinition().getFn().equals("auto")) {
            return;
        }

        // Makes the parent panel's view visible, not the seek bar; if the seek bar is hidden, the
        // panel is left untouched.
        if (isShowSeekBar()) {
            UIHelper.setViewVisibility(mParentPanel.getPanelView(), View.VISIBLE);
        }
    }

    @Override
    public void quickSeek(float seekValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7680, (short) 8);
        if (redirector != null)  {
            redirector.redirect( (short) 8,  this, seekValue);
            return;
        }

        // Gesture quick-seek calls pass straight through to the wrapper without any handling here.
        mSeekUnitLogicWrapper.onQuickSeek(seekValue);
    }

    @Override
    public void startQuickSeek() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7680, (short) 7);
        if (redirector != null)  {
            redirector.redirect( (short) 7,  this);
            return;
        }

        mSeekUnitLogicWrapper.onStartQuickSeek();
    }

    @Override
    public void endQuickSeek() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7680, (short) 9);
        if (redirector != null)  {
            redirector.redirect( (short) 9,  this);
            return;
        }

        mSeekUnitLogicWrapper.endQuickSeek();
    }

    public boolean isShowSeekBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7680, (short) 10);
        if (redirector != null)  {
            return (Boolean) redirector.redirect( (short) 10,  this);
        }

        // A seek bar that has not been bound yet counts as hidden.
        return mSeekBar != null && mSeekBar.getVisibility() == View.VISIBLE;
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7680, (short) 12);
        if (redirector != null)  {
            redirector.redirect( (short) 12,  this);
            return;
        }

        // Before initView these references are null and this throws; setProgress(0) also reaches
        // the wrapper through onProgressChanged.
        mTvCurrentTime.setTime(0);
        mTvTotalTime.setTime(0);
        mSeekBar.setProgress(0);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7680, (short) 13);
        if (redirector != null)  {
            redirector.redirect( (short) 13,  this);
            return;
        }

        // Unregistering first stops bus events from reaching the wrapper once it is released.
        mPlayerContext.getGlobalEventBus().unregister(this);
        mSeekUnitLogicWrapper.onRelease();
        super.release();
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7680, (short) 11);
        if (redirector != null)  {
            redirector.redirect( (short) 11,  this);
            return;
        }

        // No extra work beyond the base unit's hide.
        super.hide();
    }

}
