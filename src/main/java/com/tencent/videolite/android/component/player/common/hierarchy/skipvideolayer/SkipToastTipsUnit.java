/*
 * On each VisibilityHolder from the global bus with visible true, it sets the skip label, shows
 * the toast and reschedules hideRunnable after SkipVideoTipsUnit.DIFF. visible false is ignored,
 * so only that timer, reset or release hides the toast.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.skipvideolayer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

import app.feed.model2.VisibilityHolder;

/**
 * Toast of the skip-video layer: when the user turns opening/ending skipping on (SkipVideoTipsUnit
 * posts VisibilityHolder(true)), it shows the skip label for SkipVideoTipsUnit.DIFF ms.
 */
public class SkipToastTipsUnit extends BaseUnit {

    public View toastView;
    public TextView tips;

    /**
     * One fixed instance, so removeCallbacks can find and cancel the pending hide.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public SkipToastTipsUnit(@NonNull PlayerContext playerContext, int... viewIds) {
        super(playerContext, viewIds);
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... viewId) {
        toastView = panel.getUnitView(viewId[0]);
        tips = toastView.findViewById(R.id.tips);
        toastView.setVisibility(View.GONE);
    }

    @Subscribe
    public void onSwitchSkipVideoEvent(VisibilityHolder visibilityHolder) {
        // Also ignored before initView, while toastView is still null.
        if (!visibilityHolder.visible || toastView == null) {
            return;
        }
        tips.setText(R.string.oper_skip);
        toastView.setVisibility(View.VISIBLE);
        // Removing before posting restarts the countdown. Two events one second apart keep the
        // toast up until DIFF after the second.
        HandlerUtils.removeCallbacks(hideRunnable);
        HandlerUtils.postDelayed(hideRunnable, SkipVideoTipsUnit.DIFF);
    }

    @Override
    public void reset() {
        // The pending hide is cancelled, so an old timer cannot fire into the next playback.
        HandlerUtils.removeCallbacks(hideRunnable);
        hide();
    }

    @Override
    public void hide() {
        super.hide();
        if (toastView != null) {
            toastView.setVisibility(View.GONE);
        }
    }

    @Override
    public void release() {
        super.release();
        // Removed so the delayed hide cannot run on a released unit.
        HandlerUtils.removeCallbacks(hideRunnable);
        mPlayerContext.getGlobalEventBus().unregister(this);
    }
}
