// Stand-in for SonaProcessor of the audio SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.sona.api;

public class SonaProcessor {
    public SonaProcessor(android.content.Context a0) { }
    protected SonaProcessor() { }
    public boolean flush() { return false; }
    public boolean loadAudioFxModel(com.tencent.sona.api.effect.ISonaAudioFx a0) { return false; }
    public java.util.ArrayList<com.tencent.sona.api.SonaPacket> processSync(java.util.ArrayList a0) { return null; }
    public void releaseModel() {}
}
