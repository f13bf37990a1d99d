// Stand-in for CMTimeRange of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.coremedia;

public class CMTimeRange {
    public CMTimeRange(com.tencent.tav.coremedia.CMTime a0, com.tencent.tav.coremedia.CMTime a1) { }
    protected CMTimeRange() { }
    public boolean containsTime(java.lang.Object a0) { return false; }
    public boolean containsTimeRange(com.tencent.tav.coremedia.CMTimeRange a0) { return false; }
    public static com.tencent.tav.coremedia.CMTimeRange fromUs(long a0, long a1) { return null; }
    public java.lang.Object getEnd() { return null; }
    public java.lang.Object getStart() { return null; }
    public java.lang.String toSimpleString() { return null; }
}
