// Stand-in for TPAudioFrameBuffer of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.common;

public class TPAudioFrameBuffer {
    public java.lang.Object getChannelLayout() { return null; }
    public java.lang.Object getChannels() { return null; }
    public java.lang.Object getData() { return null; }
    public java.lang.Object getDataSize() { return null; }
    public boolean getEventFlag() { return false; }
    public java.lang.Object getFormat() { return null; }
    public java.lang.Object getNbSamples() { return null; }
    public java.lang.String getPtsMs() { return null; }
    public java.lang.Object getSampleRate() { return null; }
    public void setChannelLayout(java.lang.Object a0) {}
    public void setChannels(java.lang.Object a0) {}
    public void setData(java.lang.Object a0) {}
    public void setDataSize(java.lang.Object a0) {}
    public void setFormat(java.lang.Object a0) {}
    public void setNbSamples(java.lang.Object a0) {}
    public void setPtsMs(long a0) {}
    public void setSampleRate(java.lang.Object a0) {}
}
