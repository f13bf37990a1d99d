/*
 * A back layer for the camera-switch view that reports itself as CHANGE_CAMERA. It logs show,
 * hide, reset and setEnable as verbose PlayerTracer events tagged with the current video id from
 * mPlayerContext, then passes each call on to BaseBackLayer. Every method first asks
 * PatchRedirectCenter for a redirector. When one is returned, the call is handed to it and, except
 * in the constructor, the local body is skipped.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.changecameralayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseBackLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * 切换画面图层
 */
public class ChangeCameraLayer extends BaseBackLayer {

    public ChangeCameraLayer(PlayerContext playerContext, int layoutId) {
        super(playerContext, layoutId);
        // The constructor's redirect runs after super, so the base layer is always built whether
        // or not a redirector exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6837, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, layoutId);
        }
    }

    @Override
    public LayerType getLayerType() {
        // The returned object is cast to LayerType, so a redirector must return a LayerType or
        // null here, otherwise a ClassCastException is thrown.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6837, (short) 6);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 6, (Object) this);
        }
        return LayerType.CHANGE_CAMERA;
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6837, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
            return;
        }
        // The log line is written before super.hide(), so the trace appears even if the base hide
        // throws.
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Hierarchy_ChangeCameraLayer", mPlayerContext.getVid(), "hide layer");
        super.hide();
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6837, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
            return;
        }
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Hierarchy_ChangeCameraLayer", mPlayerContext.getVid(), "reset");
        super.reset();
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6837, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, enable);
            return;
        }
        // The enable flag is appended to the message, so passing false logs "set enable : false".
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Hierarchy_ChangeCameraLayer", mPlayerContext.getVid(), "set enable : " + enable);
        super.setEnable(enable);
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6837, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this);
            return;
        }
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Hierarchy_ChangeCameraLayer", mPlayerContext.getVid(), "show layer");
        super.show();
    }
}
