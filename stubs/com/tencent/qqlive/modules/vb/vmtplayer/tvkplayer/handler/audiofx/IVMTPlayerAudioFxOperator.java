// Stand-in for IVMTPlayerAudioFxOperator of the player/view module SDK, which is not served: the player's audio effect processor.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.audiofx;

import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKAudioFxProcessor;

public interface IVMTPlayerAudioFxOperator {
    ITVKAudioFxProcessor getAudioFxProcessor();
}
