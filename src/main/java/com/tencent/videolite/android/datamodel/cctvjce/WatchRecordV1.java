/*
 * Describes one watch-history entry as a Jce struct with thirteen fields on tags 0 to 12, read and
 * written in the same tag order. Only recordId, on tag 0, is required when reading. writeTo skips
 * null strings but always writes the numeric fields. Each method and constructor first checks
 * PatchRedirectCenter, and if a redirector comes back it hands the call over and does nothing
 * else.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WatchRecordV1 extends JceStruct {
    public String recordId;
    public String lid;
    public String cid;
    public String vid;
    public int videoTime;
    public long viewDate;
    public String pid;
    public String plid;
    public String fromContext;
    public int recordType;
    public int iHD;
    public int playFrom;
    public int totalWatchTime;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12688, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // recordId is the only required tag, so a stream without tag 0 makes the read fail.
        this.recordId = jceInputStream.readString(0, true);
        this.lid = jceInputStream.readString(1, false);
        this.cid = jceInputStream.readString(2, false);
        this.vid = jceInputStream.readString(3, false);
        // For optional numbers the current field value is passed as the fallback. On a fresh
        // instance, a missing tag 10 leaves iHD at -1 and a missing tag 4 leaves videoTime at 0.
        this.videoTime = jceInputStream.read(this.videoTime, 4, false);
        this.viewDate = jceInputStream.read(this.viewDate, 5, false);
        this.pid = jceInputStream.readString(6, false);
        this.plid = jceInputStream.readString(7, false);
        this.fromContext = jceInputStream.readString(8, false);
        this.recordType = jceInputStream.read(this.recordType, 9, false);
        this.iHD = jceInputStream.read(this.iHD, 10, false);
        this.playFrom = jceInputStream.read(this.playFrom, 11, false);
        this.totalWatchTime = jceInputStream.read(this.totalWatchTime, 12, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12688, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tag 0 is always written, matching the required read of tag 0. The optional strings below
        // are written only when they are non-null.
        jceOutputStream.write(this.recordId, 0);
        if (this.lid != null) {
            jceOutputStream.write(this.lid, 1);
        }
        if (this.cid != null) {
            jceOutputStream.write(this.cid, 2);
        }
        if (this.vid != null) {
            jceOutputStream.write(this.vid, 3);
        }
        // Numeric fields have no null state, so they are always written, even when their value is
        // 0 or -1.
        jceOutputStream.write(this.videoTime, 4);
        jceOutputStream.write(this.viewDate, 5);
        if (this.pid != null) {
            jceOutputStream.write(this.pid, 6);
        }
        if (this.plid != null) {
            jceOutputStream.write(this.plid, 7);
        }
        if (this.fromContext != null) {
            jceOutputStream.write(this.fromContext, 8);
        }
        jceOutputStream.write(this.recordType, 9);
        jceOutputStream.write(this.iHD, 10);
        jceOutputStream.write(this.playFrom, 11);
        jceOutputStream.write(this.totalWatchTime, 12);
    }

    public WatchRecordV1() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12688, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings start empty rather than null, so a default instance writes every tag. iHD starts
        // at -1 while the other numbers start at 0.
        this.recordId = "";
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.videoTime = 0;
        this.viewDate = 0L;
        this.pid = "";
        this.plid = "";
        this.fromContext = "";
        this.recordType = 0;
        this.iHD = -1;
        this.playFrom = 0;
        this.totalWatchTime = 0;
    }

    public WatchRecordV1(String recordId, String lid, String cid, String vid, int videoTime, long viewDate, String pid, String plid, String fromContext, int recordType, int iHD, int playFrom, int totalWatchTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12688, (short) 2);
        if (redirector != null) {
            // The primitive arguments are boxed so they can travel to the redirector alongside the
            // object and string arguments.
            redirector.redirect((short) 2, this, recordId, lid, cid, vid, Integer.valueOf(videoTime),
                    Long.valueOf(viewDate), pid, plid, fromContext, Integer.valueOf(recordType), Integer.valueOf(iHD),
                    Integer.valueOf(playFrom), Integer.valueOf(totalWatchTime));
            return;
        }
        // Defaults are set first and then replaced by the arguments. A null string argument other
        // than recordId therefore stays null, and writeTo skips its tag.
        this.recordId = "";
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.videoTime = 0;
        this.viewDate = 0L;
        this.pid = "";
        this.plid = "";
        this.fromContext = "";
        this.recordType = 0;
        this.iHD = -1;
        this.playFrom = 0;
        this.totalWatchTime = 0;
        this.recordId = recordId;
        this.lid = lid;
        this.cid = cid;
        this.vid = vid;
        this.videoTime = videoTime;
        this.viewDate = viewDate;
        this.pid = pid;
        this.plid = plid;
        this.fromContext = fromContext;
        this.recordType = recordType;
        this.iHD = iHD;
        this.playFrom = playFrom;
        this.totalWatchTime = totalWatchTime;
    }
}
