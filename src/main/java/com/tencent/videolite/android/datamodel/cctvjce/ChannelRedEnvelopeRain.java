/*
 * Describes one red-envelope-rain entry (an id, a start and end time, a page URL and a popup
 * count) and serializes it as optional JCE tags 0 to 4. The class needs no static prototypes
 * because every field is a String or a primitive. Each method checks PatchRedirectCenter under
 * class id 13220 first and returns early when a redirector handles the call. Instances of this
 * type are decoded as list elements inside ChannelRedEnvelopeRainResponse.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ChannelRedEnvelopeRain extends JceStruct {
    public String id;
    public long startTime;
    public long endTime;
    public String pageUrl;
    public int popupCount;

    public ChannelRedEnvelopeRain() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13220, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.id = "";
        this.startTime = 0;
        this.endTime = 0;
        this.pageUrl = "";
        this.popupCount = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13220, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.id = _is.readString(0, false);
        // startTime and endTime are longs. Passing the current value as the default means a stream
        // lacking tag 1 or 2 leaves them unchanged, for example at 0 after the no-arg constructor.
        this.startTime = _is.read(this.startTime, 1, false);
        this.endTime = _is.read(this.endTime, 2, false);
        this.pageUrl = _is.readString(3, false);
        this.popupCount = _is.read(this.popupCount, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13220, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        // The long and int fields are written unconditionally, so only id and pageUrl can
        // disappear from the output, and only when they are null.
        _os.write(this.startTime, 1);
        _os.write(this.endTime, 2);
        if (this.pageUrl != null) {
            _os.write(this.pageUrl, 3);
        }
        _os.write(this.popupCount, 4);
    }

    public ChannelRedEnvelopeRain(String id, long startTime, long endTime, String pageUrl, int popupCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13220, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, Long.valueOf(startTime), Long.valueOf(endTime), pageUrl,
                    Integer.valueOf(popupCount));
            return;
        }
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageUrl = pageUrl;
        this.popupCount = popupCount;
    }
}
