// Stand-in for ISonaAudioFx of the audio SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.sona.api.effect;

public class ISonaAudioFx {
    public java.lang.Object getInputName() { return null; }
    public java.lang.Object getOutputName() { return null; }
    public static class AudioFxType {
        public static final java.lang.Object EFFECT_TYPE_SURROUND = null;
    }
}
