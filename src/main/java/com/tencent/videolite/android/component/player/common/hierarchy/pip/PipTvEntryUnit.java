package com.tencent.videolite.android.component.player.common.hierarchy.pip;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.EnterPictureInPictureModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchDefFinishEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TvNetworkChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowBubbleEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateCurPlayCopyRightEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PipReportHelper;

import app.split.SplitSupportJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 画中画模式入口Unit<br>
 */
public class PipTvEntryUnit extends BaseUnit {

    /**
     * The entry image taken from the parent panel in initView; it stays null until initView has
     * run.
     */
    public ImageView mEntryView;

    public PipTvEntryUnit(@NonNull PlayerContext playerContext, int... viewStubIds) {
        super(playerContext, viewStubIds);
        // Each method first asks PatchRedirectCenter for a redirector keyed by this class id and
        // the method's index. When one is returned, the arguments are handed to it and the
        // method's own body is skipped. The same check opens every method below; in reset there is
        // no body after it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6963, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, viewStubIds);
            return;
        }
        // The unit is registered on both buses so that events posted to either reach the
        // @Subscribe handlers. release must undo both registrations, or the global bus keeps
        // holding this unit.
        getEventBus().register(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Panel parentPanel, int... viewStubIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6963, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, parentPanel, viewStubIds);
            return;
        }
        // Only the first stub id is read, so an empty array throws ArrayIndexOutOfBoundsException.
        // The cast requires the stub's view to be an ImageView.
        mEntryView = (ImageView) parentPanel.getUnitView(viewStubIds[0]);
        mEntryView.setOnClickListener(new View.OnClickListener() {
            {
                // The anonymous listener uses its own redirector id, consulted in its instance
                // initializer with the enclosing unit passed along. Nothing is skipped here, since
                // an initializer has no body to bypass.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6962, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PipTvEntryUnit.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(6962, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, v);
                    return;
                }
                // The click is reported before the enter-picture-in-picture event is posted. Next
                // come two ShowBubbleEvents that differ only in their tag ("dlna", then "audio")
                // and in their last argument. Finally the view goes to EventCollector.
                PipReportHelper.reportEntryClick(v, mPlayerContext);
                getEventBus().post(new EnterPictureInPictureModeEvent());
                getEventBus().post(new ShowBubbleEvent(null, false, 0, "dlna", 2));
                getEventBus().post(new ShowBubbleEvent(null, false, 0, "audio", 1));
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Subscribe
    public void onLoadEvent(LoadVideoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6963, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, event);
            return;
        }
        // The event's contents are not read; any video load just re-runs the shared visibility
        // check.
        refreshPipEntryVisibility();
    }

    @Subscribe
    public void onTempSplitChangedEvent(SplitSupportJob event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6963, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        refreshPipEntryVisibility();
    }

    @Subscribe
    public void onTvNetworkChangeEvent(TvNetworkChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6963, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // A connect value of 2 hides the entry at once, without checking the other conditions. Any
        // other value falls through to the full check in refreshPipEntryVisibility.
        if (event.connect == 2) {
            UIHelper.setViewVisibility(mEntryView, View.GONE);
            return;
        }
        refreshPipEntryVisibility();
    }

    @Subscribe
    public void onUpdateCurPlayCopyRightEvent(UpdateCurPlayCopyRightEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6963, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, event);
            return;
        }
        refreshPipEntryVisibility();
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6963, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // The base release runs before the unit leaves both buses.
        super.release();
        getEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6963, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
        }
    }

    /**
     * This is true only when a parent panel exists and the player context reports TV live. The
     * null check comes first, so isTvLive is not asked when there is no parent panel.
     */
    private boolean isTvFeed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6963, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        return mParentPanel != null && mPlayerContext.isTvLive();
    }

    /**
     * The event's contents are not read; this re-runs the same visibility check as the subscribed
     * handlers.
     */
    public void onSwitchDefFinishEvent(SwitchDefFinishEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6963, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        refreshPipEntryVisibility();
    }

    private void refreshPipEntryVisibility() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6963, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // All three conditions must hold for the entry to show. For example, a TV-live feed on a
        // device that supports the mode still ends up GONE when needHideEntry returns true. GONE,
        // rather than INVISIBLE, also frees the entry's layout space.
        if (isTvFeed()
                && PipControllerUtils.canSupportPipMode()
                && PipControllerUtils.needHideEntry(mPlayerContext) == false) {
            UIHelper.setViewVisibility(mEntryView, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(mEntryView, View.GONE);
        }
    }
}
