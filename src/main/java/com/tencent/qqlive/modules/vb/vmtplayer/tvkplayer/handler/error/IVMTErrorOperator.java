/*
 * Declares how a handler hands the player its error listener, or clears it with null.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.error;

import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;

public interface IVMTErrorOperator {
    void setOnErrorListener(ITVKMediaPlayer.OnErrorListener onErrorListener);
}
