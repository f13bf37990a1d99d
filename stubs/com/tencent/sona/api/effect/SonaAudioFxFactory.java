// Stand-in for SonaAudioFxFactory of the audio SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.sona.api.effect;

public class SonaAudioFxFactory {
    public static com.tencent.sona.api.effect.ISonaSurroundAudioFx createAudioFx(java.lang.Object a0) { return null; }
}
