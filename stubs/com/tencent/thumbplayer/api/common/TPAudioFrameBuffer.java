// Stand-in for TPAudioFrameBuffer of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.common;

/**
 * Plain holder whose setters store their values, except setFormat, which drops its argument so
 * getFormat stays null; getEventFlag always returns 0.
 */
public class TPAudioFrameBuffer {
    private java.lang.Object mChannelLayout;
    private java.lang.Object mChannels;
    private java.lang.Object mData;
    private java.lang.Object mDataSize;
    private java.lang.Object mNbSamples;
    private java.lang.Object mSampleRate;
    private long mPtsMs;
    public java.lang.Object getChannelLayout() { return mChannelLayout; }
    public java.lang.Object getChannels() { return mChannels; }
    public java.lang.Object getData() { return mData; }
    public java.lang.Object getDataSize() { return mDataSize; }
    public int getEventFlag() { return 0; }
    public java.lang.String getFormat() { return null; }
    public java.lang.Object getNbSamples() { return mNbSamples; }
    public long getPtsMs() { return mPtsMs; }
    public java.lang.Object getSampleRate() { return mSampleRate; }
    public void setChannelLayout(java.lang.Object a0) { mChannelLayout = a0; }
    public void setChannels(java.lang.Object a0) { mChannels = a0; }
    public void setData(java.lang.Object a0) { mData = a0; }
    public void setDataSize(java.lang.Object a0) { mDataSize = a0; }
    public void setFormat(java.lang.Object a0) {}
    public void setNbSamples(java.lang.Object a0) { mNbSamples = a0; }
    public void setPtsMs(long a0) { mPtsMs = a0; }
    public void setSampleRate(java.lang.Object a0) { mSampleRate = a0; }
}
