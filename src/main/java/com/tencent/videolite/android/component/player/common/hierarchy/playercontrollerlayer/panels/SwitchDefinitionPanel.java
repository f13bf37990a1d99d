/*
 * Panel whose units follow it: showing or hiding the panel through the base class also shows or
 * hides each unit in mUnits. Each method may be taken over by PatchRedirectCenter under class id
 * 7024, in which case the base call is skipped.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.Unit;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class SwitchDefinitionPanel extends BasePanel {

    public SwitchDefinitionPanel(PlayerContext pc, int viewStubLayoutIdRes, Layer layer) {
        super(pc, viewStubLayoutIdRes, layer);
        // No return follows the redirect here, but nothing else runs after it anyway.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7024, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, pc, Integer.valueOf(viewStubLayoutIdRes), layer});
        }
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7024, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Base panel is hidden first, then each unit.
        super.hide();
        for (Unit unit : mUnits) {
            unit.hide();
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7024, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.release();
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7024, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Base panel is shown first, then each unit.
        super.show();
        for (Unit unit : mUnits) {
            unit.show();
        }
    }
}
