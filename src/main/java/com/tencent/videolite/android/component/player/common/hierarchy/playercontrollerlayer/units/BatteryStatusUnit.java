/*
 * Binds a BatteryWidget from its panel as a player controller unit and adds no behaviour of its
 * own. initView casts the view for the first resource id to BatteryWidget and stores it, and reset
 * does nothing beyond the redirect check.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.unitview.BatteryWidget;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class BatteryStatusUnit extends BaseUnit {

    /**
     * Set in initView and null until it runs.
     */
    public BatteryWidget mBatteryWidget;

    public BatteryStatusUnit(@NonNull PlayerContext playerContext, int... ids) {
        super(playerContext, ids);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7048, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, ids);
        }
    }

    @Override
    public void initView(Panel panel, int... resIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7048, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, resIds);
            return;
        }
        // Only resIds[0] is used, and that view must be a BatteryWidget, or the cast throws
        // ClassCastException.
        mBatteryWidget = (BatteryWidget) panel.getUnitView(resIds[0]);
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7048, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }
}
