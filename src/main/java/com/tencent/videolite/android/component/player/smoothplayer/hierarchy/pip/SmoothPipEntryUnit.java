/*
 * Shows a picture-in-picture entry button on the smooth player and handles taps on it. A tap is
 * reported first, and if PipControllerUtils does not handle it as a pip-off case, it either
 * re-dispatches the player's Action with a "needEnterPip" flag or posts an
 * EnterPictureInPictureModeEvent. The button is visible only while the page is outside feed mode,
 * the device supports pip and the entry is not flagged as hidden. Bus registration happens in
 * initView, so page and definition events only update the button after the view is bound.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.pip;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.EnterPictureInPictureModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchDefFinishEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PipReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.route2.ActionUtils;
import org.greenrobot.eventbus.Subscribe;

public class SmoothPipEntryUnit extends BaseUnit {

    public ImageView pipEntry;

    /**
     * Defaults to false, so the entry stays in its initial state until a page-environment event
     * arrives.
     */
    public boolean   isInSmooth;

    public SmoothPipEntryUnit(@NonNull PlayerContext playerContext, int ...re) {
        super(playerContext, re);
    }

    @Override
    public void initView(Panel panel, int... re) {
        // re[0] is the view id of the pip icon inside the panel.
        pipEntry = (ImageView) panel.getUnitView(re[0]);
        pipEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PipReportHelper.reportEntryClick(v, mPlayerContext);
                // A true result means the pip-off path handled the tap, so no new pip entry is
                // started.
                if (!PipControllerUtils.handleOnPipOff(mPlayerContext, true)) {
                    if (mPlayerContext.getAction() != null) {
                        Action action = mPlayerContext.getAction();
                        // The action is copied so that adding the flag to the URL does not change
                        // the Action held by the player context.
                        Action action0 = new Action(action.url, action.reportEventId,action.reportKey, action.reportParams );
                        action0.url = ActionUtils.createUrlBuilder(action0.url).addParam("needEnterPip", "true").build();
                        ActionUtils.dispatchAction(v.getContext(), action0);
                    } else {
                        getEventBus().post(new EnterPictureInPictureModeEvent());
                    }
                }
                // The click is passed to the collector on every tap, whichever branch ran.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        getEventBus().register(this);
    }

    @Subscribe
    public void onSmoothPageEnvChangedEvent(SmoothPageEnvChangedEvent event) {
        if (event.newSmoothPageEnvType == SmoothPageEnvType.Feed) {
            isInSmooth = false;
        } else {
            // Any environment other than Feed, such as Detail, counts as smooth mode for the
            // entry.
            isInSmooth = true;
        }
        refreshPipEntryVisibility();
    }

    @Subscribe
    public void onSwitchDefFinishEvent(SwitchDefFinishEvent event) {
        // A definition switch can change whether the entry must be hidden, so visibility is
        // checked again.
        refreshPipEntryVisibility();
    }

    private void refreshPipEntryVisibility() {
        String TAG = "refreshPipEntryVisibility: " + PipControllerUtils.needHideEntry(mPlayerContext);

        // All three conditions must hold, so on a device without pip support the button is always
        // gone.
        if (PipControllerUtils.canSupportPipMode() && !PipControllerUtils.needHideEntry(mPlayerContext) && isInSmooth) {
            UIHelper.setViewVisibility(pipEntry, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(pipEntry, View.GONE);
        }
    }

    @Override
    public void release() {
        super.release();
        getEventBus().unregister(this);
    }

    @Override
    public void reset() {

    }

}
