/*
 * Drives the AD panel's visibility together with its units. show and hide call the base method,
 * then every unit in mUnits, then toggle mPanelView, so the units change state before the panel's
 * view does. release also drops the panel's event-bus registration. As in the other hierarchy
 * classes, each method defers to a PatchRedirectCenter redirector when one is returned for its
 * index.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.adlayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.Unit;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import java.util.List;

public class ADPanel extends BasePanel {
    public ADPanel(PlayerContext playerContext, int priority, Layer layer) {
        super(playerContext, priority, layer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6826, (short) 1);
        if (redirector != null) {
            // The arguments are boxed into an Object array, with priority wrapped as an Integer.
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(priority), layer});
        }
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6826, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        super.show();
        // A null unit list is skipped, so a panel without units still makes its own view visible.
        List<BaseUnit> units = mUnits;
        if (units != null) {
            for (Unit unit : units) {
                unit.show();
            }
        }
        AppUIUtils.setVisibility(mPanelView, true);
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6826, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // This mirrors show: the base hide runs first, then each unit's hide, then the panel view
        // is hidden.
        super.hide();
        List<BaseUnit> units = mUnits;
        if (units != null) {
            for (Unit unit : units) {
                unit.hide();
            }
        }
        AppUIUtils.setVisibility(mPanelView, false);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6826, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.release();
        // Unregistering after the base release stops this panel from receiving bus events once it
        // has been released.
        getEventBus().unregister(this);
    }

}
