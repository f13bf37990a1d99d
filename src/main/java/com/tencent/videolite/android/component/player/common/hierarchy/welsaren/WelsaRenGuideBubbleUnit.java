/*
 * Shows the guide bubble view when a ShowWelsaRenGuideBubbleEvent arrives on this unit's event
 * bus, and hides it when the event's show flag is false or the screen style changes. On show, the
 * arrow's right margin is taken from the event's window x, so the arrow lines up under the target
 * icon. A hide is then scheduled for 3 seconds later. A single shared runnable lets each new event
 * cancel a pending auto-hide.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.welsaren;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowWelsaRenGuideBubbleEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.welsaren.WelsaRenReporter;

import org.greenrobot.eventbus.Subscribe;

public class WelsaRenGuideBubbleUnit extends BaseUnit {

    public static final String TAG = "WelsaRenGuideBubbleUnit";
    public View mArrowView;
    public View mView;
    /**
     * A single instance, so removeCallbacks can cancel exactly the pending auto-hide.
     */
    public Runnable hideRunnable = () -> hideBubble();

    public WelsaRenGuideBubbleUnit(@NonNull PlayerContext context, int... viewArr) {
        super(context, viewArr);
        getEventBus().register(this);
    }

    @Override
    public void reset() {

    }

    @Override
    public void initView(Panel panel, int... viewArr) {
        // viewArr[0] is the bubble and viewArr[1] is its arrow.
        mView = panel.getUnitView(viewArr[0]);
        mArrowView = panel.getUnitView(viewArr[1]);
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        hideBubble();
    }

    @Subscribe
    public void onShowWelsaRenGuideBubbleEvent(ShowWelsaRenGuideBubbleEvent event) {
        // Cancelling first means a new show gets a fresh 3-second window, and a hide leaves no
        // runnable pending.
        HandlerUtils.removeCallbacks(hideRunnable);
        if (event.getShow()) {
            WelsaRenReporter.reportSyncToast();
            UIHelper.setViewVisibility(mView, View.VISIBLE);
            int[] bubbleLocation = new int[2];
            ViewGroup parent = (ViewGroup) mView.getParent();
            int width = ((ViewGroup) mView.getParent()).getWidth();
            parent.getLocationInWindow(bubbleLocation);
            // The event x is made relative to the parent, measured from the parent's right edge,
            // and reduced by 36dp. Example: width 1000, parent x 20, icon x 800 and 36dp = 108px
            // give 1000 - 800 + 20 - 108 = 112.
            int arrowMarginRight = width - event.getLocation()[0] + bubbleLocation[0] - AppUIUtils.dip2px(36.0F);
            UIHelper.setMargins(mView, -100, -100, AppUIUtils.dip2px(16.0F), -100);
            UIHelper.setMargins(mArrowView, -100, -100, arrowMarginRight, -100);
            HandlerUtils.postDelayed(hideRunnable, 3000L);
        } else {
            hideBubble();
        }
    }

    private void hideBubble() {
        // Only mView's visibility changes; the margins set on the last show stay in place.
        UIHelper.setViewVisibility(mView, View.GONE);
    }

    @Override
    public void release() {
        super.release();
        getEventBus().unregister(this);
    }
}
