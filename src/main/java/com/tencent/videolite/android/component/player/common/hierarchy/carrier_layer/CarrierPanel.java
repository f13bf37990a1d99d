/*
 * Controls the carrier panel's visibility. show runs the base show, shows every unit in mUnits,
 * then makes mPanelView visible. hide only runs the base hide and hides mPanelView. Each method
 * first defers to a redirector for class id 6833 when one is returned.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.carrier_layer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.Unit;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import java.util.List;

public class CarrierPanel extends BasePanel {

    public CarrierPanel(PlayerContext playerContext, int priority, Layer layer) {
        super(playerContext, priority, layer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6833, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(priority), layer});
        }
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6833, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // A null mUnits is skipped, so only the panel view is made visible in that case.
        super.show();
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6833, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Unlike show, this does not call hide on the units; only the base hide and the panel
        // view's visibility are applied.
        super.hide();
        AppUIUtils.setVisibility(mPanelView, false);
    }

}
