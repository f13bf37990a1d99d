/*
 * initView binds the first view id to an ImageView and attaches the click listener that closes the
 * stream; the unit holds no other state. Each method and the listener first ask
 * PatchRedirectCenter for a redirector (ids 7824 and 7823); when one exists the call is forwarded
 * and the rest of the body skipped, except in the constructor, where super has already run and
 * nothing follows.
 */
package com.tencent.videolite.android.component.player.multiliveplayer.hierarchy.unit;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.multiliveplayer.event.CloseQuataVanEvent;

/**
 * Close button for one multi-live stream; a tap posts a CloseQuataVanEvent with the current
 * stream id on the global event bus.
 */
public class QuataVanCloseUnit extends BaseUnit {

    /**
     * Null until initView runs.
     */
    public ImageView mCloseIv;

    public QuataVanCloseUnit(@NonNull PlayerContext context, @IdRes int... viewIds) {
        super(context, viewIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7824, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, viewIds);
        }
    }

    @Override
    public void initView(Panel panel, @IdRes int... viewId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7824, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, viewId);
            return;
        }
        // Only viewId[0] is used; an empty array throws ArrayIndexOutOfBoundsException.
        mCloseIv = panel.getUnitView(viewId[0]);
        mCloseIv.setOnClickListener(
                new View.OnClickListener() {
                    {
                        // Instance initializer of the anonymous listener; it runs when initView
                        // creates the listener and only forwards to a redirector if one is
                        // registered.
                        IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7823, (short) 1);
                        if (listenerRedirector != null) {
                            listenerRedirector.redirect((short) 1, this, QuataVanCloseUnit.this);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7823, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, v);
                            return;
                        }
                        // With no player context or no video info nothing is posted, but the click
                        // is still reported to EventCollector below.
                        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
                            mPlayerContext
                                    .getGlobalEventBus()
                                    .post(
                                            new CloseQuataVanEvent(
                                                    mPlayerContext
                                                            .getVideoInfo()
                                                            .getStreamId()));
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
    }

    @Override
    public void hide() {
        // Without a redirector this does nothing, so the close button is not hidden when the title
        // panel hides its other units.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7824, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }

    @Override
    public void reset() {
        // Also a no-op without a redirector; the unit keeps mCloseIv and its listener.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7824, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }
}
