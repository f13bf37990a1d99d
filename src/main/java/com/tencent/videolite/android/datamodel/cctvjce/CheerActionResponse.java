/*
 * Holds the reply to a cheer action as a JCE struct: an error code at tag 0, an optional message
 * at tag 1 and an optional nested CheerData at tag 2. readFrom and writeTo use the same tag
 * numbers, so a struct written by one decodes with the other. Every method and the static
 * initializer first ask PatchRedirectCenter for a redirector. When one is returned, the call is
 * handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheerActionResponse extends JceStruct {

    /**
     * Shared template passed to the decoder so it knows which struct type to build for tag 2. It
     * is created once in the static initializer.
     */
    public static CheerData cache_cheerData;
    public int errCode;
    public String errMsg;
    public CheerData cheerData;

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13236, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Fields are read as optional. If tag 0 is absent, the current errCode is passed back, so
        // a fresh object keeps 0.
        this.errCode = _is.read(this.errCode, 0, false);
        this.errMsg = _is.readString(1, false);
        // Only the static template is passed in, not the current cheerData, so the field's prior
        // contents are not offered as a fallback.
        this.cheerData = (CheerData) _is.read(cache_cheerData, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13236, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.errCode, 0);
        // Null fields are left out instead of written, so a reader sees that tag as absent.
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        if (this.cheerData != null) {
            _os.write(this.cheerData, 2);
        }
    }

    public CheerActionResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13236, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.errCode = 0;
        this.errMsg = "";
        this.cheerData = null;
    }

    public CheerActionResponse(int errCode, String errMsg, CheerData cheerData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13236, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, cheerData});
            return;
        }

        // Defaults are set first and then overwritten by the arguments. A null errMsg or cheerData
        // argument stays null, and writeTo then omits its tag.
        this.errCode = 0;
        this.errMsg = "";
        this.cheerData = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.cheerData = cheerData;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13236, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_cheerData = new CheerData();
        }
    }
}
