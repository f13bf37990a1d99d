/*
 * Live-playback variant of CommonSeekUnitLogic that turns off seek-bar dragging: its three
 * seek-bar callbacks are empty. It keeps the total-time label hidden whenever the views are shown,
 * and it hides a separately supplied return-to-live view on hide.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class LiveSeekUnitLogic extends CommonSeekUnitLogic {

    /**
     * This view is supplied through setView and only hideView reads it.
     */
    public TextView tvReturnToLive;

    public LiveSeekUnitLogic(PlayerContext mPlayerContext) {
        super(mPlayerContext);
    }

    @Override
    public void onSwitched() {
        // do nothing
    }

    @Override
    public void onClearSwitched() {
        // do nothing
    }

    @Override
    public boolean curPlayerScreenStyleOperable() {
        return super.curPlayerScreenStyleOperable();
    }

    @Override
    public void setView(TextView tvReturnToLive) {
        this.tvReturnToLive = tvReturnToLive;
    }

    @Override
    public void initView(BasePanel panel, TimeTextView mTvCurrentTime, TimeTextView mTvTotalTime, SeekBar seekBar) {
        super.initView(panel, mTvCurrentTime, mTvTotalTime, seekBar);
    }

    @Override
    public void showView() {
        // Hiding the total-time label after the parent's showView keeps it hidden even after the
        // parent has shown the views.
        super.showView();
        UIHelper.setViewVisibility(mTvTotalTime, View.GONE);
    }

    @Override
    public void hideView() {
        UIHelper.setViewVisibility(tvReturnToLive, View.GONE);
        super.hideView();
    }

    /**
     * These empty overrides replace the parent's seek-bar handling, so dragging the bar neither
     * updates the time labels nor seeks.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean byUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }
}
