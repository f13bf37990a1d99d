/*
 * Applies the player's stretch mode through its operator and records it in shared player info.
 * Each time playback opens, it reapplies the stored mode.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.stretch;

import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;

public class VMTPlayerStretchModeHandler extends VMTBasePlayerPluginHandler<IVMTStretchModeOperator> {
    public static final String TAG = "VMTPlayerStretchModePlayerPluginHandler";

    public void setStretchMode(int newMode) {
        debug(TAG, "setScaleType scaleType:" + newMode);
        // The operator is updated before player info, so the stored value is always the one most
        // recently sent.
        mOperator.setXYaxis(newMode);
        mPlayerInfo.setStretchMode(newMode);
    }

    @Override
    public void onOpen() {
        debug(TAG, "onOpen");
        int realStretchMode = mPlayerInfo.getStretchMode().get();
        setStretchMode(realStretchMode);
    }
}
