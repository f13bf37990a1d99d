/*
 * Holds one channel entry (image URL, channel name, program title, three flags and a timestamp)
 * and converts it to and from a tagged JCE stream. Every constructor and stream method first asks
 * PatchRedirectCenter for a redirector, using the same class key and a per-method index. When one
 * is returned, the call is handed to it and none of the local field work runs. Otherwise writeTo
 * emits tags 0 to 6 in the same order readFrom consumes them, so a written instance reads back
 * field for field.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVChannelInfo extends JceStruct {

    public String imageUrl;
    public String channelName;
    public String programTitle;
    public boolean refreshImage;
    public boolean refreshTitle;
    public boolean isShow;
    public long timestamp;

    /**
     * With no redirector, the strings start as empty strings rather than null, so writeTo emits
     * all three string tags for a default instance.
     */
    public TVChannelInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13954, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            this.imageUrl = "";
            this.channelName = "";
            this.programTitle = "";
            this.refreshImage = false;
            this.refreshTitle = false;
            this.isShow = false;
            this.timestamp = 0L;
        }
    }

    /**
     * Arguments are stored as given, null included; writeTo later skips a null string rather than
     * writing it.
     */
    public TVChannelInfo(String imageUrl, String channelName, String programTitle, boolean refreshImage, boolean refreshTitle, boolean isShow, long timestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13954, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, imageUrl, channelName, programTitle, Boolean.valueOf(refreshImage),
                    Boolean.valueOf(refreshTitle), Boolean.valueOf(isShow), Long.valueOf(timestamp));
        } else {
            this.imageUrl = "";
            this.channelName = "";
            this.programTitle = "";
            this.refreshImage = false;
            this.refreshTitle = false;
            this.isShow = false;
            this.timestamp = 0L;
            this.imageUrl = imageUrl;
            this.channelName = channelName;
            this.programTitle = programTitle;
            this.refreshImage = refreshImage;
            this.refreshTitle = refreshTitle;
            this.isShow = isShow;
            this.timestamp = timestamp;
        }
    }

    /**
     * Each tag is read as optional. The primitive reads pass the current field value as the
     * fallback, so a missing boolean or timestamp tag leaves that field as it was.
     */
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13954, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
        } else {
            this.imageUrl = _is.readString(0, false);
            this.channelName = _is.readString(1, false);
            this.programTitle = _is.readString(2, false);
            this.refreshImage = _is.read(this.refreshImage, 3, false);
            this.refreshTitle = _is.read(this.refreshTitle, 4, false);
            this.isShow = _is.read(this.isShow, 5, false);
            this.timestamp = _is.read(this.timestamp, 6, false);
        }
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13954, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
        } else {
            // Only the string fields are null-checked; the booleans and the timestamp at tags 3 to
            // 6 are written on every call.
            if (this.imageUrl != null) {
                _os.write(this.imageUrl, 0);
            }

            if (this.channelName != null) {
                _os.write(this.channelName, 1);
            }

            if (this.programTitle != null) {
                _os.write(this.programTitle, 2);
            }

            _os.write(this.refreshImage, 3);
            _os.write(this.refreshTitle, 4);
            _os.write(this.isShow, 5);
            _os.write(this.timestamp, 6);
        }
    }
}
