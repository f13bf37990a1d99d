/*
 * Shows the live and replay viewer counts. initView binds one or two text views, depending on how
 * many unit ids it gets. Each UpdateWatchNumEvent shows a count that has text and hides one that
 * is empty, and reset hides both. Every helper checks its view for null first, so a layout given a
 * single id never shows the live count.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateWatchNumEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

/**
 * 看播人数
 *
 */
public class WatchNumUnit extends BaseUnit {

    public TextView tvLiveNum;
    public TextView tvReviewNum;

    public WatchNumUnit(@NonNull PlayerContext playerContext, int... unitIds) {
        super(playerContext, unitIds);
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... unitIds) {
        // With two ids, the first is the live count and the second the replay count; with one id,
        // only the replay view is bound and tvLiveNum stays null.
        if (unitIds.length > 1) {
            tvLiveNum = (TextView) panel.getUnitView(unitIds[0]);
            tvReviewNum = (TextView) panel.getUnitView(unitIds[1]);
        } else {
            tvReviewNum = (TextView) panel.getUnitView(unitIds[0]);
        }
    }

    @Override
    public void reset() {
        hideLiveNum();
        hideReviewNum();
    }

    @Override
    public void release() {
        super.release();
        getEventBus().unregister(this);
    }

    @Subscribe
    public void onUpdateWatchNumEvent(UpdateWatchNumEvent event) {
        // The event is not null-checked; the two counts are read as ready-made strings and shown
        // unchanged.
        String watchNum = event.getLiveNum();
        String playBackNum = event.getReviewNum();
        // TextUtils.isEmpty treats null and "" alike. For example, a live count of "120" with a
        // replay count of "" sets the live text to 120 and hides the replay view.
        if (!TextUtils.isEmpty(watchNum)) {
            showLiveNum(watchNum);
        } else {
            hideLiveNum();
        }
        if (!TextUtils.isEmpty(playBackNum)) {
            showReviewNum(playBackNum);
        } else {
            hideReviewNum();
        }
    }

    /**
     * The text is set before the view is made visible, so an old value never appears.
     */
    private void showReviewNum(String num) {
        if (tvReviewNum != null) {
            tvReviewNum.setText(num);
            tvReviewNum.setVisibility(View.VISIBLE);
        }
    }

    private void hideReviewNum() {
        if (tvReviewNum != null) {
            tvReviewNum.setVisibility(View.GONE);
        }
    }

    private void showLiveNum(String num) {
        if (tvLiveNum != null) {
            tvLiveNum.setText(num);
            tvLiveNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding keeps the old text, and the next show call replaces it.
     */
    private void hideLiveNum() {
        if (tvLiveNum != null) {
            tvLiveNum.setVisibility(View.GONE);
        }
    }


}
