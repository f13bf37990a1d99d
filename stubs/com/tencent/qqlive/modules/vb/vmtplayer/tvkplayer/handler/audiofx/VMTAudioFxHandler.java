// Stand-in for VMTAudioFxHandler of the player/view module SDK, which is not served: hands audio effects to the player's audio effect processor.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.audiofx;

import com.tencent.qqlive.modules.vb.playerplugin.impl.event.audiofx.IVMTAudioFxOperateCallback;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKAudioFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKAudioFx;

/**
 * Adds or removes an effect through the operator's processor, doing nothing when operator,
 * processor or effect is null; the callback is ignored.
 */
public class VMTAudioFxHandler extends VMTBasePlayerPluginHandler<IVMTPlayerAudioFxOperator> {

    public void addAudioFx(ITVKAudioFx audioFx, IVMTAudioFxOperateCallback callback) {
        ITVKAudioFxProcessor processor = mOperator == null ? null : mOperator.getAudioFxProcessor();
        if (processor != null && audioFx != null) {
            processor.addFxModel(audioFx);
        }
    }

    public void removeAudioFx(ITVKAudioFx audioFx, IVMTAudioFxOperateCallback callback) {
        ITVKAudioFxProcessor processor = mOperator == null ? null : mOperator.getAudioFxProcessor();
        if (processor != null && audioFx != null) {
            processor.removeFx(audioFx);
        }
    }
}
