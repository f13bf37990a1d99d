/*
 * Holds a DecorPoster with a time string, an int status and a long timestamp as JCE tags 0 to 3.
 * The poster is required on read and written unconditionally, and timeStr is optional and skipped
 * when null. status and timestamp are primitives: writeTo always writes them, and readFrom keeps
 * their current values when they are absent. Each method first defers to a PatchRedirectCenter
 * redirector under class id 12199 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAAtThisMomentItem extends JceStruct {
    /**
     * Type template for tag 0, passed to the stream in readFrom.
     */
    public static DecorPoster cache_poster;
    public DecorPoster poster;
    public int status;
    public String timeStr;
    public long timestamp;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12199, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
        }
    }

    public ONAAtThisMomentItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12199, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // poster starts null and must be set before writeTo, which writes it without a check.
        this.poster = null;
        this.timeStr = "";
        this.status = 0;
        this.timestamp = 0L;
    }

    public ONAAtThisMomentItem(DecorPoster poster, String timeStr, int status, long timestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12199, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, timeStr, Integer.valueOf(status), Long.valueOf(timestamp));
            return;
        }
        // Defaults are overwritten by the arguments exactly as given.
        this.poster = null;
        this.timeStr = "";
        this.status = 0;
        this.timestamp = 0L;
        this.poster = poster;
        this.timeStr = timeStr;
        this.status = status;
        this.timestamp = timestamp;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream paramJceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12199, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, paramJceInputStream);
            return;
        }
        this.poster = ((DecorPoster)paramJceInputStream.read(cache_poster, 0, true));
        this.timeStr = paramJceInputStream.readString(1, false);
        // Passing the current values as fallbacks means a new instance keeps status 0 and
        // timestamp 0L when tags 2 and 3 are absent.
        this.status = paramJceInputStream.read(this.status, 2, false);
        this.timestamp = paramJceInputStream.read(this.timestamp, 3, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream paramJceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12199, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, paramJceOutputStream);
            return;
        }
        // Fields are written in ascending tag order, matching the sequence readFrom consumes.
        paramJceOutputStream.write(this.poster, 0);
        if (this.timeStr != null) {
            paramJceOutputStream.write(this.timeStr, 1);
        }
        // status and timestamp are written even when zero, so output from this method always
        // carries tags 2 and 3.
        paramJceOutputStream.write(this.status, 2);
        paramJceOutputStream.write(this.timestamp, 3);
    }
}
