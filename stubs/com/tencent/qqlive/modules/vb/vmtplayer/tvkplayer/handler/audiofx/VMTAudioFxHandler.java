// Stand-in for VMTAudioFxHandler of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.audiofx;

public class VMTAudioFxHandler {
    public void addAudioFx(com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKAudioFx a0, com.tencent.qqlive.modules.vb.playerplugin.impl.event.audiofx.IVMTAudioFxOperateCallback a1) {}
    public void removeAudioFx(com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKAudioFx a0, com.tencent.qqlive.modules.vb.playerplugin.impl.event.audiofx.IVMTAudioFxOperateCallback a1) {}
}
