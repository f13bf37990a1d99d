// Stand-in for VMTAudioHandler of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.audio;

public class VMTAudioHandler {
    public VMTAudioHandler(com.tencent.qqlive.modules.vb.playerplugin.impl.base.IPlayerPlugin a0, com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTPlayerInfoImpl a1) { }
    protected VMTAudioHandler() { }
    public void audioVideoSwitch(boolean a0) {}
}
