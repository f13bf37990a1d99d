/*
 * Carries one program entry (image URL, title, start time, image type, duration and a timestamp)
 * and serialises it over JCE tags 0 to 5. Each method first checks PatchRedirectCenter with this
 * class's key and its own index, and hands off the whole call when a redirector exists.
 * TVProgramRecentListResponse uses a default instance of this class as the element sample for its
 * program lists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVProgramInfo extends JceStruct {

    public String imageUrl;
    public String title;
    public long startTimestamp;
    public int imageType;
    public long duration;
    public long timestamp;

    /**
     * Defaults are empty strings and zeros, so a fresh instance writes every tag.
     */
    public TVProgramInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13973, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            this.imageUrl = "";
            this.title = "";
            this.startTimestamp = 0L;
            this.imageType = 0;
            this.duration = 0L;
            this.timestamp = 0L;
        }
    }

    /**
     * Values are stored unchanged; nothing checks the range of imageType, duration or the
     * timestamps.
     */
    public TVProgramInfo(String imageUrl, String title, long startTimestamp, int imageType, long duration, long timestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13973, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, imageUrl, title, Long.valueOf(startTimestamp),
                    Integer.valueOf(imageType), Long.valueOf(duration), Long.valueOf(timestamp));
        } else {
            this.imageUrl = "";
            this.title = "";
            this.startTimestamp = 0L;
            this.imageType = 0;
            this.duration = 0L;
            this.timestamp = 0L;
            this.imageUrl = imageUrl;
            this.title = title;
            this.startTimestamp = startTimestamp;
            this.imageType = imageType;
            this.duration = duration;
            this.timestamp = timestamp;
        }
    }

    /**
     * Tags are read in ascending order, the same order writeTo uses. A missing numeric tag keeps
     * the field's current value, because that value is passed as the fallback.
     */
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13973, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
        } else {
            this.imageUrl = _is.readString(0, false);
            this.title = _is.readString(1, false);
            this.startTimestamp = _is.read(this.startTimestamp, 2, false);
            this.imageType = _is.read(this.imageType, 3, false);
            this.duration = _is.read(this.duration, 4, false);
            this.timestamp = _is.read(this.timestamp, 5, false);
        }
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13973, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
        } else {
            // A null imageUrl or title simply omits tag 0 or 1; the four numeric tags follow
            // unconditionally.
            if (this.imageUrl != null) {
                _os.write(this.imageUrl, 0);
            }

            if (this.title != null) {
                _os.write(this.title, 1);
            }

            _os.write(this.startTimestamp, 2);
            _os.write(this.imageType, 3);
            _os.write(this.duration, 4);
            _os.write(this.timestamp, 5);
        }
    }
}
