/*
 * Holds three SeekUnitLogic implementations built from one PlayerContext and forwards seek-bar and
 * quick-seek events to whichever one mCurImpl points at. The switch methods choose the active
 * logic, calling onClearSwitched on the old one before onSwitched on the new one. Until a switch
 * method runs, mCurImpl is null and forwarded events are dropped. initView binds all three to the
 * same views so any of them can take over. Every method first asks PatchRedirectCenter for a
 * redirector under its own index; if one is returned, the call goes to it and the body is skipped.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit;

import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class SeekUnitLogicWrapper {

    public SeekUnitLogic mVodLogicImpl;
    public SeekUnitLogic mTimeShiftLogicImpl;
    public SeekUnitLogic mLiveShiftLogicImpl;

    /**
     * Receives the forwarded events. Only the switch methods that assign it set it, and onRelease
     * and onReset clear it; when set, it is one of the three fields above.
     */
    public SeekUnitLogic mCurImpl;

    public void endQuickSeek() {
        // Like the other forwarding methods, this does nothing when mCurImpl is null, so events
        // that arrive before any switch or after a reset are ignored.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, new Object[]{this});
        } else if (mCurImpl != null) {
            mCurImpl.endQuickSeek();
        }
    }

    public void initView(BasePanel detailPanel, TimeTextView positionView, TimeTextView durationView, SeekBar seekBar) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, detailPanel, positionView, durationView, seekBar});
            return;
        }
        // Every logic gets the same views, and only the one a switch method selects acts on later
        // events. This must not run after onRelease, which nulls these fields.
        mVodLogicImpl.initView(detailPanel, positionView, durationView, seekBar);
        mTimeShiftLogicImpl.initView(detailPanel, positionView, durationView, seekBar);
        mLiveShiftLogicImpl.initView(detailPanel, positionView, durationView, seekBar);
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, new Object[]{this, seekBar, Integer.valueOf(progress), Boolean.valueOf(fromUser)});
        } else if (mCurImpl != null) {
            mCurImpl.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    public void onQuickSeek(float ratio) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, new Object[]{this, Float.valueOf(ratio)});
        } else if (mCurImpl != null) {
            mCurImpl.onQuickSeek(ratio);
        }
    }

    public void onRelease() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this});
            return;
        }
        // Only the active logic gets onRelease; the other two instances are dropped without their
        // own release call.
        if (mCurImpl != null) {
            mCurImpl.onRelease();
        }
        // After this, initView and the switch methods must not be called, because they dereference
        // the logic fields without null checks.
        mCurImpl = null;
        mVodLogicImpl = null;
        mTimeShiftLogicImpl = null;
        mLiveShiftLogicImpl = null;
    }

    public void onReset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, new Object[]{this});
        } else if (mCurImpl != null) {
            // Unlike onRelease, only the active logic is released and unset, and the three
            // instances survive. A later switch therefore finds mCurImpl null and calls onSwitched
            // on the chosen logic with no onClearSwitched beforehand.
            mCurImpl.onRelease();
            mCurImpl = null;
        }
    }

    public void onStartQuickSeek() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, new Object[]{this});
        } else if (mCurImpl != null) {
            mCurImpl.onStartQuickSeek();
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, new Object[]{this, seekBar});
        } else if (mCurImpl != null) {
            mCurImpl.onStartTrackingTouch(seekBar);
        }
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, new Object[]{this, seekBar});
        } else if (mCurImpl != null) {
            mCurImpl.onStopTrackingTouch(seekBar);
        }
    }

    public void switchToLiveLogicImpl() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, new Object[]{this});
        } else if (mCurImpl != null) {
            // Only tells the current logic it is no longer active. mCurImpl still points at it, so
            // later events keep reaching it.
            mCurImpl.onClearSwitched();
        }
    }

    public void switchToLiveShiftLogicImpl() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, new Object[]{this});
            return;
        }
        // Three cases: with no active logic, live-shift is selected and gets onSwitched; another
        // active logic first gets onClearSwitched; if live-shift is already active, onSwitched is
        // called again, which the time-shift and VOD switches do not do.
        if (mCurImpl == null) {
            mCurImpl = mLiveShiftLogicImpl;
            mCurImpl.onSwitched();
        } else if (mCurImpl != mLiveShiftLogicImpl) {
            mCurImpl.onClearSwitched();
            mCurImpl = mLiveShiftLogicImpl;
            mCurImpl.onSwitched();
        } else {
            mCurImpl.onSwitched();
        }
    }

    public void switchToTimeShiftImpl() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, new Object[]{this});
            return;
        }
        // When time-shift is already active, nothing happens, so onSwitched runs only on an actual
        // change.
        if (mCurImpl == null) {
            mCurImpl = mTimeShiftLogicImpl;
            mCurImpl.onSwitched();
        } else if (mCurImpl != mTimeShiftLogicImpl) {
            mCurImpl.onClearSwitched();
            mCurImpl = mTimeShiftLogicImpl;
            mCurImpl.onSwitched();
        }
    }

    public void switchToVodImpl() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, new Object[]{this});
            return;
        }
        // Same pattern as the time-shift switch: a VOD logic that is already active gets no second
        // onSwitched.
        if (mCurImpl == null) {
            mCurImpl = mVodLogicImpl;
            mCurImpl.onSwitched();
        } else if (mCurImpl != mVodLogicImpl) {
            mCurImpl.onClearSwitched();
            mCurImpl = mVodLogicImpl;
            mCurImpl.onSwitched();
        }
    }

    public void initView(BasePanel detailPanel, TimeTextView positionView, TimeTextView durationView, SeekBar seekBar, TextView progressTextView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, detailPanel, positionView, durationView, seekBar, progressTextView});
            return;
        }
        // Same binding as the four-argument initView. Only the live-shift logic receives the extra
        // text view, through setView after its initView.
        mVodLogicImpl.initView(detailPanel, positionView, durationView, seekBar);
        mTimeShiftLogicImpl.initView(detailPanel, positionView, durationView, seekBar);
        mLiveShiftLogicImpl.initView(detailPanel, positionView, durationView, seekBar);
        mLiveShiftLogicImpl.setView(progressTextView);
    }

    public SeekUnitLogicWrapper(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7688, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, new Object[]{this, playerContext});
            return;
        }
        // All three logics share the same PlayerContext, and none is active until a switch method
        // runs.
        mVodLogicImpl = new VodLogicImpl(playerContext);
        mTimeShiftLogicImpl = new TimeShiftLogicImpl(playerContext);
        mLiveShiftLogicImpl = new LiveShiftLogicImpl(playerContext);
    }
}
