/*
 * Operator contract for output mute, with a success flag, and for audio gain.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.volume;

public interface IVMTVolumeOperator {

    boolean setOutputMute(boolean mute);

    boolean getOutputMute();

    void setAudioGainRatio(float ratio);
}
