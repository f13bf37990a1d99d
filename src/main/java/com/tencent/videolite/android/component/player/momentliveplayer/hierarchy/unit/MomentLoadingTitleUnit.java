/*
 * Shows the video title in its layout while the moment live player loads. Each LoadVideoEvent
 * makes the layout visible and fills the text from the player context's video info. hide() and
 * reset() set it to INVISIBLE, so it keeps its space in the layout, unlike GONE. The unit is on
 * the event bus from construction until release().
 */
package com.tencent.videolite.android.component.player.momentliveplayer.hierarchy.unit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

public class MomentLoadingTitleUnit extends BaseUnit {

    public TextView title;
    public View titleLayout;

    public MomentLoadingTitleUnit(@NonNull PlayerContext playerContext, int... units) {
        super(playerContext, units);
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... units) {
        // units[0] is the title text view and units[1] the layout around it; both come from
        // mParentPanel.
        title = (TextView) mParentPanel.getUnitView(units[0]);
        titleLayout = mParentPanel.getUnitView(units[1]);
    }

    @Override
    public void hide() {
        super.hide();
        UIHelper.setViewVisibility(titleLayout, View.INVISIBLE);
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        UIHelper.setViewVisibility(titleLayout, View.VISIBLE);
        // Without video info the layout is still shown, but the text from the previous load stays.
        if (mPlayerContext.getVideoInfo() != null) {
            title.setText(mPlayerContext.getVideoInfo().getTitle());
            // This asks for a fresh layout pass after the text changes, so the view is measured
            // for the new title.
            title.requestLayout();
        }
    }

    @Override
    public void reset() {
        UIHelper.setViewVisibility(titleLayout, View.INVISIBLE);
    }

    @Override
    public void release() {
        super.release();
        getEventBus().unregister(this);
    }
}
