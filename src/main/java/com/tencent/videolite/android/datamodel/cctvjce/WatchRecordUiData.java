/*
 * Bundles what is shown for one watch record as a JCE struct: the record, a decorated poster, a
 * series text and two integers, at optional tags 0 to 4. readFrom decodes the two nested structs
 * using static templates of their types. writeTo writes them back under the same tags and leaves
 * out null object fields. Each method and the static initializer first hand the call to a
 * PatchRedirectCenter redirector if one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WatchRecordUiData extends JceStruct {
    /**
     * Static templates for tags 0 and 1; the JCE reader uses them to know which struct type to
     * create, so they must stay instances of WatchRecordV1 and DecorPoster.
     */
    public static WatchRecordV1 cache_record;
    public static DecorPoster cache_poster;
    public WatchRecordV1 record;
    public DecorPoster poster;
    public String seriesText;
    public int totalTime;
    public int showLocation;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12685, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is optional, so partial data decodes; totalTime and showLocation keep their
        // current value when their tag is absent, for example 0 after the no-arg constructor.
        this.record = (WatchRecordV1) jceInputStream.read(cache_record, 0, false);
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 1, false);
        this.seriesText = jceInputStream.readString(2, false);
        this.totalTime = jceInputStream.read(this.totalTime, 3, false);
        this.showLocation = jceInputStream.read(this.showLocation, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12685, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Object fields are skipped when null, while totalTime and showLocation are always
        // written. A default-built instance, whose seriesText starts as an empty string, therefore
        // encodes only tags 2, 3 and 4.
        if (this.record != null) {
            jceOutputStream.write(this.record, 0);
        }
        if (this.poster != null) {
            jceOutputStream.write(this.poster, 1);
        }
        if (this.seriesText != null) {
            jceOutputStream.write(this.seriesText, 2);
        }
        jceOutputStream.write(this.totalTime, 3);
        jceOutputStream.write(this.showLocation, 4);
    }

    public WatchRecordUiData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12685, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.record = null;
        this.poster = null;
        this.seriesText = "";
        this.totalTime = 0;
        this.showLocation = 0;
    }

    public WatchRecordUiData(WatchRecordV1 record, DecorPoster poster, String seriesText, int totalTime, int showLocation) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12685, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, record, poster, seriesText, Integer.valueOf(totalTime),
                    Integer.valueOf(showLocation));
            return;
        }
        this.record = null;
        this.poster = null;
        this.seriesText = "";
        this.totalTime = 0;
        this.showLocation = 0;
        this.record = record;
        this.poster = poster;
        this.seriesText = seriesText;
        this.totalTime = totalTime;
        this.showLocation = showLocation;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12685, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            // Created only when no redirector is registered; otherwise both templates stay null.
            cache_record = new WatchRecordV1();
            cache_poster = new DecorPoster();
        }
    }
}
