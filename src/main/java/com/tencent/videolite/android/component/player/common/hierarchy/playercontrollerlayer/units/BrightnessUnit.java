/*
 * Shows a brightness adjustment indicator in the player controls. show reads the current level
 * from BrightnessControl to set the starting value of AdjustBrightnessView, makes the view visible
 * and calls the base show. updateProgress then passes gesture deltas to the view, and hide makes
 * it invisible before calling the base hide. initView must run before any of these, because it
 * sets the view they all use.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.ui.panelview.AdjustBrightnessView;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.device.levels.BrightnessControl;

public class BrightnessUnit extends BaseUnit {

    /**
     * Taken from the panel in initView using the first resource id.
     */
    public AdjustBrightnessView brightness_adjust_view;


    public BrightnessUnit(@NonNull PlayerContext playerContext, int... ids) {
        super(playerContext, ids);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7049, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, ids);
        }
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7049, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        }
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7049, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // INVISIBLE rather than GONE keeps the view's space in the layout while it is hidden.
        UIHelper.setViewVisibility(brightness_adjust_view, View.INVISIBLE);
        super.hide();
    }

    @Override
    public void initView(Panel panel, int... resIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7049, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, resIds);
            return;
        }
        brightness_adjust_view = (AdjustBrightnessView) panel.getUnitView(resIds[0]);
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7049, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // A new BrightnessControl is created on each show so the starting degree reflects the
        // level at that moment; the degree is the level divided by the maximum level.
        BrightnessControl brightnessControl = new BrightnessControl();
        brightness_adjust_view.setCurrentDegree(brightnessControl.getLevel() / brightnessControl.getMaxLevel());
        UIHelper.setViewVisibility(brightness_adjust_view, View.VISIBLE);
        super.show();
    }

    /**
     * Passes deltaBr to setDeltaDegree as a change; the starting point is the degree set by the
     * last show.
     */
    public void updateProgress(float deltaBr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7049, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Float.valueOf(deltaBr)});
            return;
        }
        brightness_adjust_view.setDeltaDegree(deltaBr);
    }
}
