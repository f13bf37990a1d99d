// Stand-in for CMTime of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.coremedia;

public class CMTime {
    public static final com.tencent.tav.coremedia.CMTime CMTimeInvalid = null;
    public static final com.tencent.tav.coremedia.CMTime CMTimeZero = null;
    public CMTime(long a0, int a1) { }
    public CMTime(float a0) { }
    public CMTime(long a0) { }
    protected CMTime() { }
    public com.tencent.tav.coremedia.CMTime add(com.tencent.tav.coremedia.CMTime a0) { return this; }
    public static boolean equalsTo(com.tencent.tav.coremedia.CMTime a0) { return false; }
    public static com.tencent.tav.coremedia.CMTime fromUs(long a0) { return null; }
    public long getTimeSeconds() { return 0; }
    public static int getTimeUs() { return 0; }
    public static java.lang.Object min(java.lang.Object a0, java.lang.Object a1) { return null; }
    public boolean smallThan(com.tencent.tav.coremedia.CMTime a0) { return false; }
    public com.tencent.tav.coremedia.CMTime sub(com.tencent.tav.coremedia.CMTime a0) { return null; }
}
