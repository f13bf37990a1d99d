// Stand-in for AudioRecorderCompat of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.voicechanger.common.audio;

public class AudioRecorderCompat {
    public AudioRecorderCompat(java.lang.String a0) { }
    protected AudioRecorderCompat() { }
    public void k() {}
    public void t() {}
    public void y() {}
    public void z(java.lang.Object a0) {}
}
