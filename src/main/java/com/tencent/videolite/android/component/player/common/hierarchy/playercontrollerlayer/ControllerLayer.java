/*
 * Defines the CONTROLLER layer of the player hierarchy, built by BaseLayer from a stub id. show,
 * hide, setEnable and reset log a "PlayerTracer" action with the current video id under a
 * controller-layer tag, then delegate to BaseLayer. setGestureEnable finds the layer's
 * ControllerGesturePanel and forwards the flag to it, and does nothing when the layer has no such
 * panel. Each method first hands the call to a registered redirector when one exists; all but the
 * constructor then skip their own body.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.ControllerGesturePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class ControllerLayer extends BaseLayer {

    public ControllerLayer(PlayerContext playerContext, int stubId) {
        // The stub id goes straight to BaseLayer. The redirector check after it has no further
        // body to skip.
        super(playerContext, stubId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6966, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, stubId);
        }
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6966, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // getVid needs a non-null mPlayerContext. The trace is logged before the base show runs,
        // so it appears even if that call fails.
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", mPlayerContext.getVid(), "show layer");
        super.show();
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6966, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", mPlayerContext.getVid(), "hide layer");
        super.hide();
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6966, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, enable);
            return;
        }
        // The flag is appended to the message, for example "set enable : true".
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", mPlayerContext.getVid(), "set enable : " + enable);
        super.setEnable(enable);
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6966, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The reset is logged first, then BaseLayer's reset runs.
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ControllerLayer", mPlayerContext.getVid(), "reset");
        super.reset();
    }

    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6966, (short) 7);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 7, this);
        }
        // This fixed type identifies the layer within the hierarchy.
        return LayerType.CONTROLLER;
    }

    /**
     * 设置画面手势控制
     */
    public void setGestureEnable(boolean isGestureEnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6966, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, isGestureEnable);
            return;
        }
        // The panel is looked up by class among this layer's panels. If none is found, the flag is
        // dropped rather than stored, so a panel added later does not receive it.
        ControllerGesturePanel controllerGesturePanel = getPanel(ControllerGesturePanel.class);
        if (controllerGesturePanel != null) {
            controllerGesturePanel.setGestureEnable(isGestureEnable);
        }
    }

}
