// Stand-in for ISonaAudioFx of the audio SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.sona.api.effect;

public class ISonaAudioFx {
    public java.util.List<java.lang.String> getInputName() { return null; }
    public java.util.List<java.lang.String> getOutputName() { return null; }
    public static class AudioFxType {
        public static final java.lang.Object EFFECT_TYPE_SURROUND = null;
    }
}
