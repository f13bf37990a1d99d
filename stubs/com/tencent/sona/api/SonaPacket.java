// Stand-in for SonaPacket of the audio SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.sona.api;

public class SonaPacket {
    public static java.lang.Object getFrame() { return null; }
    public static java.lang.Object getName() { return null; }
    public static class SonaDataType {
        public static final java.lang.Object AUDIO_DATA = null;
    }
}
