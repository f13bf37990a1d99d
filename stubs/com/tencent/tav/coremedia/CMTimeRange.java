// Stand-in for CMTimeRange of the video editing SDK, which is not served: a start time and a duration, with the range checks the app calls.
package com.tencent.tav.coremedia;

public class CMTimeRange implements Cloneable {
    public static final com.tencent.tav.coremedia.CMTimeRange CMTimeRangeInvalid = new CMTimeRange(CMTime.CMTimeInvalid, CMTime.CMTimeInvalid);
    private com.tencent.tav.coremedia.CMTime start;
    private com.tencent.tav.coremedia.CMTime duration;
    public CMTimeRange(com.tencent.tav.coremedia.CMTime a0, com.tencent.tav.coremedia.CMTime a1) { start = a0; duration = a1; }
    protected CMTimeRange() { this(CMTime.CMTimeZero, CMTime.CMTimeZero); }
    public boolean containsTime(com.tencent.tav.coremedia.CMTime a0) { return a0.getTimeUs() >= getStartUs() && a0.getTimeUs() <= getEndUs(); }
    public boolean containsTimeRange(com.tencent.tav.coremedia.CMTimeRange a0) { return a0.getStartUs() >= getStartUs() && a0.getEndUs() <= getEndUs(); }
    public static com.tencent.tav.coremedia.CMTimeRange fromUs(long a0, long a1) { return new CMTimeRange(CMTime.fromUs(a0), CMTime.fromUs(a1)); }
    public com.tencent.tav.coremedia.CMTime getStart() { return start; }
    public com.tencent.tav.coremedia.CMTime getDuration() { return duration; }
    public com.tencent.tav.coremedia.CMTime getEnd() { return start.add(duration); }
    public void setStart(com.tencent.tav.coremedia.CMTime a0) { start = a0; }
    public void setDuration(com.tencent.tav.coremedia.CMTime a0) { duration = a0; }
    public long getStartUs() { return start.getTimeUs(); }
    public long getDurationUs() { return duration.getTimeUs(); }
    public long getEndUs() { return getStartUs() + getDurationUs(); }
    public boolean isValid() { return start.isValid() && duration.isValid(); }
    @Override public com.tencent.tav.coremedia.CMTimeRange clone() { return new CMTimeRange(start.clone(), duration.clone()); }
    public java.lang.String toSimpleString() { return "[" + getStartUs() + "us, " + getEndUs() + "us]"; }
}
