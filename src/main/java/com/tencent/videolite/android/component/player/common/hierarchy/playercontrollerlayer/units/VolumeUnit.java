/*
 * Shows a volume adjustment view preset to the device volume level, hides it again, and passes
 * drag deltas on to it.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.ui.panelview.AdjustVolumeView;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VolumeHelper;

public class VolumeUnit extends BaseUnit {
    public AdjustVolumeView volume_adjust_view;

    public VolumeUnit(@NonNull PlayerContext playerContext, int... unitIds) {
        super(playerContext, unitIds);
    }

    @Override
    public void initView(Panel panel, int... unitIds) {
        // The first unit id must resolve to an AdjustVolumeView.
        volume_adjust_view = panel.getUnitView(unitIds[0]);
    }

    @Override
    public void reset() {
    }

    @Override
    public void show() {
        // A new helper is created on every show, so the starting level is read fresh each time.
        VolumeHelper audioManager = new VolumeHelper();
        // Passes current volume divided by max volume as the starting degree.
        volume_adjust_view.setCurrentDegree(audioManager.getCurrentVolume() / audioManager.getMaxVolume());
        UIHelper.setViewVisibility(volume_adjust_view, View.VISIBLE);
        super.show();
    }
    @Override
    public void hide() {
        // INVISIBLE rather than GONE, so the view keeps its layout space while hidden.
        UIHelper.setViewVisibility(volume_adjust_view, View.INVISIBLE);
        super.hide();
    }

    public void updateProgress(float detaX) {
        // detaX is passed unchanged to setDeltaDegree.
        volume_adjust_view.setDeltaDegree(detaX);
    }
}
