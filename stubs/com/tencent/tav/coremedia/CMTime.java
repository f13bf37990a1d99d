// Stand-in for CMTime of the video editing SDK, which is not served: a time value as value/timescale seconds, with the arithmetic the app calls.
package com.tencent.tav.coremedia;

public class CMTime implements Cloneable {
    public static final com.tencent.tav.coremedia.CMTime CMTimeInvalid = new CMTime(0L, 0);
    public static final com.tencent.tav.coremedia.CMTime CMTimeZero = new CMTime(0L, 1000000);
    public long value;
    public int timescale;
    public CMTime(long a0, int a1) { value = a0; timescale = a1; }
    public CMTime(float a0) { this((long) Math.round(a0 * 1000000.0), 1000000); }
    public CMTime(long a0) { this(a0, 1000000); }
    protected CMTime() { this(0L, 1000000); }
    public long getValue() { return value; }
    public int getTimeScale() { return timescale; }
    public boolean isValid() { return timescale > 0; }
    public com.tencent.tav.coremedia.CMTime add(com.tencent.tav.coremedia.CMTime a0) { return fromUs(getTimeUs() + a0.getTimeUs()); }
    public com.tencent.tav.coremedia.CMTime sub(com.tencent.tav.coremedia.CMTime a0) { return fromUs(getTimeUs() - a0.getTimeUs()); }
    public boolean equalsTo(com.tencent.tav.coremedia.CMTime a0) { return a0 != null && getTimeUs() == a0.getTimeUs(); }
    public boolean bigThan(com.tencent.tav.coremedia.CMTime a0) { return getTimeUs() > a0.getTimeUs(); }
    public boolean smallThan(com.tencent.tav.coremedia.CMTime a0) { return getTimeUs() < a0.getTimeUs(); }
    public static com.tencent.tav.coremedia.CMTime fromUs(long a0) { return new CMTime(a0, 1000000); }
    public static com.tencent.tav.coremedia.CMTime min(com.tencent.tav.coremedia.CMTime a0, com.tencent.tav.coremedia.CMTime a1) { return a1.smallThan(a0) ? a1 : a0; }
    public float getTimeSeconds() { return timescale == 0 ? 0F : (float) value / timescale; }
    public long getTimeUs() { return timescale == 0 ? 0L : value * 1000000L / timescale; }
    @Override public com.tencent.tav.coremedia.CMTime clone() { return new CMTime(value, timescale); }
    @Override public String toString() { return getTimeUs() + "us"; }
}
