/*
 * Wraps a Sona surround effect that the Sona factory creates in the constructor. Description and
 * model path calls go directly to it. TVKAudioFxProcessor calls getSonaSurroundFx to load that
 * effect into its SonaProcessor.
 */
package com.tencent.qqlive.tvkplayer.postprocess.sona;

import com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKSurroundFx;
import com.tencent.sona.api.effect.ISonaAudioFx;
import com.tencent.sona.api.effect.ISonaSurroundAudioFx;
import com.tencent.sona.api.effect.SonaAudioFxFactory;

public class TVKSurroundFx implements ITVKSurroundFx {

    public ISonaSurroundAudioFx sonaSurroundFx = null;

    /**
     * The factory result is cast to the surround interface, because the methods below call members
     * of that interface.
     */
    public TVKSurroundFx() {
        sonaSurroundFx = (ISonaSurroundAudioFx) SonaAudioFxFactory
                .createAudioFx(ISonaAudioFx.AudioFxType.EFFECT_TYPE_SURROUND);
    }

    @Override
    public String audioFxDescription() {
        return sonaSurroundFx.effectDescription();
    }

    @Override
    public void setModelPath(String modelPath) {
        sonaSurroundFx.setModelPath(modelPath);
    }

    /**
     * Returns the same instance on every call, so what setModelPath configured is what the
     * processor loads.
     */
    public ISonaAudioFx getSonaSurroundFx() {
        return sonaSurroundFx;
    }
}
