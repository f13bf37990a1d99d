/*
 * Defines the carrier layer, a BaseBackLayer tagged LayerType.CARRIER. Its show, hide, setEnable
 * and reset overrides each log a verbose PlayerTracer event with the current video id and then
 * delegate to the base class unchanged, so the trace records the order of lifecycle calls for each
 * video. Each method first checks for a redirector under class id 6832 and its own index, and
 * returns early when one takes the call.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.carrier_layer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseBackLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class CarrierLayer extends BaseBackLayer {

    public CarrierLayer(PlayerContext playerContext, int priority) {
        super(playerContext, priority);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6832, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, priority);
        }
    }

    @Override
    public LayerType getLayerType() {
        // Index 6 is this method's key even though the method is declared second. Indices stay
        // fixed per method and do not follow source order.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6832, (short) 6);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 6, this);
        }
        return LayerType.CARRIER;
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6832, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The log is written before the base show, so it appears even if the base call throws.
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", mPlayerContext.getVid(), "show layer");
        super.show();
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6832, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, enable);
            return;
        }
        // The message carries the requested value, for example "set enable : false", logged before
        // BaseBackLayer applies it.
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", mPlayerContext.getVid(), "set enable : " + enable);
        super.setEnable(enable);
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6832, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", mPlayerContext.getVid(), "hide layer");
        super.hide();
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6832, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The log comes before the base reset, matching the log-then-delegate order of the other
        // overrides.
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Hierarchy_CarrierLayer", mPlayerContext.getVid(), "reset");
        super.reset();
    }
}
