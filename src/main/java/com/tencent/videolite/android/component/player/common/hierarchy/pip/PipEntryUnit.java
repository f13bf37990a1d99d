/*
 * Drives the picture-in-picture entry button in the player controls. The unit listens on both the
 * player's event bus and the default EventBus. After a video load, a definition switch or a
 * SplitSupportJob event, it shows the button only when PiP mode is supported and
 * PipControllerUtils does not ask to hide it for this player. A click reports the entry, posts an
 * EnterPictureInPictureModeEvent and posts two bubble events. initView must run before those
 * events because they act on mEntryView. Each method runs a redirector from PatchRedirectCenter
 * under class id 6958 instead of its body when one is returned.
 */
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
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowBubbleEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PipReportHelper;

import app.split.SplitSupportJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PipEntryUnit extends BaseUnit {
    /**
     * The button found through the first element id in initView; it is null until then.
     */
    public ImageView mEntryView;

    public PipEntryUnit(@NonNull PlayerContext playerContext, int... elementIds) {
        super(playerContext, elementIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6958, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, elementIds);
            return;
        }
        getEventBus().register(this);
        // Because the unit is registered on the default bus as well as the player bus, its
        // subscribers can receive events posted on either, and release must unregister both.
        EventBus.getDefault().register(this);
    }

    private void refreshPipEntryVisibility() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6958, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Both conditions must hold for VISIBLE. If either fails, the button becomes GONE rather
        // than INVISIBLE, so it takes no layout space.
        if (PipControllerUtils.canSupportPipMode() && !PipControllerUtils.needHideEntry(mPlayerContext)) {
            UIHelper.setViewVisibility(mEntryView, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(mEntryView, View.GONE);
        }
    }



    @Override
    public void initView(Panel panel, int... elementIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6958, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, elementIds);
            return;
        }
        // Only the first element id is used, so the button view is expected at that id.
        mEntryView = (ImageView) panel.getUnitView(elementIds[0]);
        mEntryView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6957, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PipEntryUnit.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6957, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                PipReportHelper.reportEntryClick(v, mPlayerContext);
                // Entering PiP is posted first. Then come two ShowBubbleEvent instances, each with
                // a null first argument, a false flag and zero, for the "dlna" and "audio" keys.
                // Only after that is the click passed to EventCollector.
                getEventBus().post(new EnterPictureInPictureModeEvent());
                getEventBus().post(new ShowBubbleEvent(null, false, 0, "dlna", 2));
                getEventBus().post(new ShowBubbleEvent(null, false, 0, "audio", 1));
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Subscribe
    public void onLoadEvent(LoadVideoEvent loadVideoEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6958, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, loadVideoEvent);
            return;
        }
        // Each newly loaded video re-evaluates visibility, since the hide check is made against
        // the current player context.
        refreshPipEntryVisibility();
    }

    @Subscribe
    public void onSwitchDefFinishEvent(SwitchDefFinishEvent switchDefFinishEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6958, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, switchDefFinishEvent);
            return;
        }
        refreshPipEntryVisibility();
    }

    @Subscribe
    public void onTempSplitChangedEvent(SplitSupportJob splitSupportJob) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6958, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, splitSupportJob);
            return;
        }
        refreshPipEntryVisibility();
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6958, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        super.release();
        getEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reset() {
        // Without a redirector, reset does nothing; the entry's visibility is recomputed only by
        // the subscribed events.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6958, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        }
    }
}
