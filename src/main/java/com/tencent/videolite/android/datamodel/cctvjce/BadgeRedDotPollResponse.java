/*
 * Holds a red-dot poll reply as a JCE struct: an error code and message, a count of new badges,
 * the text for the dot and an interval. readFrom and writeTo map each field to a fixed numeric tag
 * from 0 to 4. Those tag numbers, not the order the fields are declared in, define the wire
 * layout. Every method first asks PatchRedirectCenter for a redirector under class id 13172 and
 * its own method index; when one is returned, the call is handed to it and the local body does not
 * run.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BadgeRedDotPollResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public int interval;
    public int newBadgeCount;
    public String redDotText;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 are read as required, so a stream lacking errCode or errMsg does not
        // decode. Tags 2 to 4 are optional, and the int reads pass the current field value as the
        // fallback for an absent tag.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13172, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) _is);
        } else {
            this.errCode = _is.read(this.errCode, 0, true);
            this.errMsg = _is.readString(1, true);
            this.newBadgeCount = _is.read(this.newBadgeCount, 2, false);
            this.redDotText = _is.readString(3, false);
            this.interval = _is.read(this.interval, 4, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13172, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) _os);
            return;
        }
        _os.write(this.errCode, 0);
        _os.write(this.errMsg, 1);
        _os.write(this.newBadgeCount, 2);
        // redDotText is the only field skipped when null; errMsg has no such check, matching its
        // required flag on read.
        if (this.redDotText != null) {
            _os.write(this.redDotText, 3);
        }
        _os.write(this.interval, 4);
    }

    public BadgeRedDotPollResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13172, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        // These int defaults matter beyond construction, because readFrom passes them back as
        // fallbacks for absent optional tags.
        this.errCode = 0;
        this.errMsg = "";
        this.newBadgeCount = 0;
        this.redDotText = "";
        this.interval = 0;
    }

    public BadgeRedDotPollResponse(int errCode, String errMsg, int newBadgeCount, String redDotText, int interval) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13172, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Integer.valueOf(newBadgeCount),
                    redDotText, Integer.valueOf(interval));
            return;
        }
        // The defaults are assigned and then replaced by the arguments, so a null errMsg or
        // redDotText is stored as given.
        this.errCode = 0;
        this.errMsg = "";
        this.newBadgeCount = 0;
        this.redDotText = "";
        this.interval = 0;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.newBadgeCount = newBadgeCount;
        this.redDotText = redDotText;
        this.interval = interval;
    }
}
