/*
 * Wraps an already-built player view as the PLAYER layer of the player hierarchy. The constructor
 * gives BaseLayer no stub and stores the supplied view directly, and getLayerView returns that
 * view. show, hide, setEnable and reset each log a "PlayerTracer" action tagged with the current
 * video id, then delegate to BaseLayer. Each method first offers the call to a registered
 * redirector and, apart from the constructor's super call, skips its own body when one exists.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.player_layer;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class PlayerLayer extends BaseLayer {


    public PlayerLayer(PlayerContext playerContext, View playerView) {
        // -1 stands in place of a stub id; the layer's view comes from the constructor argument
        // and is assigned below.
        super(playerContext, -1);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6964, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, playerView);
            return;
        }
        // This assignment happens only when no redirector took the call. Otherwise mLayerView
        // keeps whatever BaseLayer left in it.
        this.mLayerView = playerView;
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6964, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // getVid is read from mPlayerContext, so the context must be non-null by the time the
        // layer is shown. The trace is written before the base show runs.
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_PlayerLayer", mPlayerContext.getVid(), "show layer");
        super.show();
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6964, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_PlayerLayer", mPlayerContext.getVid(), "hide layer");
        super.hide();
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6964, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, enable);
            return;
        }
        // The flag is appended to the message, for example "set enable : false".
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_PlayerLayer", mPlayerContext.getVid(), "set enable : " + enable);
        super.setEnable(enable);
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6964, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The reset is logged first, then BaseLayer's reset runs.
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_PlayerLayer", mPlayerContext.getVid(), "reset");
        super.reset();
    }

    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6964, (short) 7);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 7, this);
        }
        // This fixed type identifies the layer within the hierarchy.
        return LayerType.PLAYER;
    }

    @Override
    public View getLayerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6964, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Returns the view handed to the constructor; it is not looked up from a stub.
        return this.mLayerView;
    }
}
