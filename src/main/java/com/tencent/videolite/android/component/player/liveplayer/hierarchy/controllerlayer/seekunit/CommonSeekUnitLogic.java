/*
 * Shared base for seek-unit logic variants. It holds the two time labels and the seek bar handed
 * over by initView, fixes the bar's range at 0 to PROGRESS_MAX_LENGTH, and shows or hides the
 * three views together. The constructor must run first, because initView reads mPlayerContext to
 * register an inflate listener. Once the hierarchy finishes inflating, that listener finds the
 * GestureAdjustPanel through the parent panel's parent layer and then unregisters itself. Every
 * method first asks PatchRedirectCenter for a redirector and, when one is returned, hands the call
 * to it instead of running its own code.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit;

import android.view.View;
import android.widget.SeekBar;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.GestureAdjustPanel;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.hierarchy.HierarchyObserver;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public abstract class CommonSeekUnitLogic implements SeekUnitLogic {


    /**
     * Set by initView and null before it, so curPlayerScreenStyleOperable and the inflate listener
     * both depend on initView having run.
     */
    public BasePanel mParentPanel;

    /**
     * Progress on the seek bar is a value from 0 to 1000 whatever the media length, not a time in
     * its own units.
     */
    public static final int PROGRESS_MAX_LENGTH = 1000;

    public TimeTextView mTvCurrentTime;
    public TimeTextView mTvTotalTime;
    public SeekBar mSeekBar;
    /**
     * Assigned only inside the inflate listener, so it stays null until the hierarchy observer
     * reports that inflation has finished.
     */
    public GestureAdjustPanel mGestureAdjustPanel;
    public PlayerContext mPlayerContext;

    /**
     * False from the constructor and switched to true by onRelease.
     */
    public boolean hasReleased;

    public boolean curPlayerScreenStyleOperable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7677, (short) 6);
        if (redirector != null)  {
            return (Boolean) redirector.redirect( (short) 6,  this);
        }

        // Delegates to the parent panel, so calling this before initView throws
        // NullPointerException.
        return mParentPanel.curPlayerScreenStyleOperable();
    }

    public void hideView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7677, (short) 4);
        if (redirector != null)  {
            redirector.redirect( (short) 4,  this);
            return;
        }

        // INVISIBLE rather than GONE keeps the three views' layout space, so neighbouring views do
        // not shift when the controls hide.
        mTvCurrentTime.setVisibility(View.INVISIBLE);
        mTvTotalTime.setVisibility(View.INVISIBLE);
        mSeekBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView(BasePanel parentPanel, TimeTextView tvCurrentTime, TimeTextView tvTotalTime, SeekBar seekBar) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7677, (short) 2);
        if (redirector != null)  {
            redirector.redirect( (short) 2,  this, parentPanel, tvCurrentTime, tvTotalTime, seekBar);
            return;
        }

        mParentPanel = parentPanel;
        mTvCurrentTime = tvCurrentTime;
        mTvTotalTime = tvTotalTime;
        mSeekBar = seekBar;

        // Set here so every subclass works on the same 0 to 1000 scale.
        mSeekBar.setMax(PROGRESS_MAX_LENGTH);

        // The gesture panel lookup waits until the hierarchy observer reports that inflation is
        // finished, rather than running now inside initView.
        mPlayerContext.getHierarchyObserver().addInflateListener(new HierarchyObserver.InflateListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(7676, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect( (short) 1,  this, CommonSeekUnitLogic.this);
                }
            }

            @Override
            public void onInflateFinish() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7676, (short) 2);
                if (redirector != null)  {
                    redirector.redirect( (short) 2,  this);
                    return;
                }

                // Goes up two levels, from this logic's panel to its parent layer, and searches
                // that layer for a GestureAdjustPanel by class.
                Layer parentPanel = mParentPanel.getParentPanel();
                mGestureAdjustPanel = parentPanel.getPanel(GestureAdjustPanel.class);
                // Removing itself makes the lookup run only once; if it stayed registered, every
                // later inflation would assign mGestureAdjustPanel again.
                mPlayerContext.getHierarchyObserver().removeInflateListener(this);
            }
        });
    }

    public CommonSeekUnitLogic(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7677, (short) 1);
        if (redirector != null)  {
            redirector.redirect( (short) 1,  this, playerContext);
            return;
        }

        hasReleased = false;
        this.mPlayerContext = playerContext;
    }

    @Override
    public void onRelease() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7677, (short) 5);
        if (redirector != null)  {
            redirector.redirect( (short) 5,  this);
            return;
        }

        // Only records the flag; the view and panel references stay held.
        hasReleased = true;
    }

    public void showView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7677, (short) 3);
        if (redirector != null)  {
            redirector.redirect( (short) 3,  this);
            return;
        }

        // Mirror of hideView: all three views change visibility together.
        mTvCurrentTime.setVisibility(View.VISIBLE);
        mTvTotalTime.setVisibility(View.VISIBLE);
        mSeekBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartQuickSeek() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7677, (short) 7);
        // The three quick-seek hooks do nothing here beyond the redirector check.
        if (redirector != null)  {
            redirector.redirect( (short) 7,  this);
        }

    }

    @Override
    public void onQuickSeek(float seekValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7677, (short) 8);
        if (redirector != null)  {
            redirector.redirect( (short) 8,  this, seekValue);
        }

    }

    @Override
    public void endQuickSeek() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7677, (short) 9);
        if (redirector != null)  {
            redirector.redirect( (short) 9,  this);
        }

    }
}
