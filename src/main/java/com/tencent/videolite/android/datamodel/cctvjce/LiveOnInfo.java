package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveOnInfo
        extends JceStruct {
    /**
     * Shared template for decoding tag 1, created once in the static block.
     */
    public static LiveStreamInfo cache_streamInfo;
    public int copyright;

    public LiveStreamInfo streamInfo;

    public String multiCameraKey;

    public String title;

    public long startTime;

    public long endTime;

    public String chid;

    public LiveOnInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12102, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default instance has zero times, empty strings and a null streamInfo, which writeTo
        // then leaves out.
        this.copyright = 0;
        this.streamInfo = null;
        this.multiCameraKey = "";
        this.title = "";
        this.startTime = 0L;
        this.endTime = 0L;
        this.chid = "";
    }

    public LiveOnInfo(int copyright, LiveStreamInfo streamInfo, String multiCameraKey, String title, long startTime, long endTime, String chid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12102, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(copyright), streamInfo, multiCameraKey, title,
                    Long.valueOf(startTime), Long.valueOf(endTime), chid);
            return;
        }
        this.copyright = copyright;
        this.streamInfo = streamInfo;
        this.multiCameraKey = multiCameraKey;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.chid = chid;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12102, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_streamInfo = new LiveStreamInfo();
        }
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12102, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Every tag is optional. If a tag is missing, the primitive fields keep their current
        // values, while strings and the nested struct come from the stream's own handling of
        // absent tags.
        this.copyright = stream.read(this.copyright, 0, false);
        this.streamInfo = ((LiveStreamInfo) stream.read(cache_streamInfo, 1, false));
        this.multiCameraKey = stream.readString(2, false);
        this.title = stream.readString(3, false);
        this.startTime = stream.read(this.startTime, 4, false);
        this.endTime = stream.read(this.endTime, 5, false);
        this.chid = stream.readString(6, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12102, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.copyright, 0);
        if (this.streamInfo != null) {
            stream.write(this.streamInfo, 1);
        }
        if (this.multiCameraKey != null) {
            stream.write(this.multiCameraKey, 2);
        }
        if (this.title != null) {
            stream.write(this.title, 3);
        }
        stream.write(this.startTime, 4);
        stream.write(this.endTime, 5);
        if (this.chid != null) {
            stream.write(this.chid, 6);
        }
    }
}
