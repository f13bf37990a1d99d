/*
 * A BaseBackLayer reported as LayerType.VIP that wraps show, hide, setEnable and reset with a
 * verbose trace event before handing each call to the base class. Every method first asks
 * PatchRedirectCenter for a redirector, and when one exists the call goes to it and the method
 * returns without logging or calling super. The trace reads the vid from the inherited
 * mPlayerContext, so that context must be non-null before these methods run.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.viplayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseBackLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * vip 浮层
 *
 */
public class VipLayer extends BaseBackLayer {

    public VipLayer(PlayerContext playerContext, int layoutId) {
        super(playerContext, layoutId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7247, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, layoutId);
        }
    }

    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7247, (short) 6);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 6, this);
        }
        return LayerType.VIP;
    }

    @Override
    public void hide() {
        // The redirect check comes first and returns early, so a redirected hide skips both the
        // trace and super.hide(); the base class state changes only on the path without a
        // redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7247, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        LogTools.dispatchVerboseEvent(
                "PlayerTracer",
                "PlayerTrace_Hierarchy_CarrierLayer",
                mPlayerContext.getVid(),
                "hide layer");
        super.hide();
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7247, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        LogTools.dispatchVerboseEvent(
                "PlayerTracer",
                "PlayerTrace_Hierarchy_CarrierLayer",
                mPlayerContext.getVid(),
                "show layer");
        super.show();
    }

    @Override
    public void setEnable(boolean enable) {
        // The flag is appended to the trace message, for example "set enable : false", and
        // super.setEnable then receives the same value unchanged.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7247, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, enable);
            return;
        }
        LogTools.dispatchVerboseEvent(
                "PlayerTracer",
                "PlayerTrace_Hierarchy_CarrierLayer",
                mPlayerContext.getVid(),
                "set enable : " + enable);
        super.setEnable(enable);
    }

    @Override
    public void reset() {
        // Logs "reset" and then defers to BaseBackLayer.reset, which does whatever clearing the
        // layer needs; this override adds no state of its own.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7247, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        LogTools.dispatchVerboseEvent(
                "PlayerTracer",
                "PlayerTrace_Hierarchy_CarrierLayer",
                mPlayerContext.getVid(),
                "reset");
        super.reset();
    }
}
