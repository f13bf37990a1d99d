// Stand-in for AudioFrame of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.postprocess.audio;

public class AudioFrame {
    public java.lang.Object channelLayout;
    public java.lang.Object channels;
    public java.lang.Object data;
    public java.lang.Object dataSize;
    public java.lang.Object format;
    public java.lang.Object lineSize;
    public java.lang.Object nbSamples;
    public java.lang.Object perfData;
    public long pts;
    public java.lang.Object ptsUs;
    public java.lang.Object sampleRate;
}
