// Stand-in for ISonaSurroundAudioFx of the audio SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.sona.api.effect;

public class ISonaSurroundAudioFx extends com.tencent.sona.api.effect.ISonaAudioFx {
    public java.lang.String effectDescription() { return null; }
    public void setModelPath(java.lang.String a0) {}
}
