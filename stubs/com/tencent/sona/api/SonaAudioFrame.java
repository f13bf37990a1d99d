// Stand-in for SonaAudioFrame of the audio SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.sona.api;

public class SonaAudioFrame {
    public java.lang.Object channelLayout;
    public java.lang.Object channels;
    public java.lang.Object data;
    public java.lang.Object format;
    public java.lang.Object linesize;
    public java.lang.Object nbSamples;
    public java.lang.Object perfData;
    public java.lang.Object ptsUs;
    public java.lang.Object sampleRate;
}
