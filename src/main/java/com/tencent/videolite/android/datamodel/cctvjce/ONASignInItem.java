/*
 * Holds a sign-in card with a title, an action button, a background colour, an icon URL, a signed
 * flag and two reporting strings, serialised as JCE tags 0 to 6. Every tag is optional: readFrom
 * accepts a stream that lacks any of them. writeTo skips any field that is null, and only the
 * boolean is always written. The single static cache supplies the ActionBtn type to the decoder.
 * Each member defers to a PatchRedirectCenter redirector when one is returned for its slot.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASignInItem extends JceStruct {

    public static ActionBtn cache_signInBtn;
    public String title;
    public ActionBtn signInBtn;
    public String backgroundColor;
    public String iconUrl;
    public boolean isSigned;
    public String reportKey;
    public String reportParams;

    public ONASignInItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12348, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.title = "";
        this.signInBtn = null;
        this.backgroundColor = "";
        this.iconUrl = "";
        // isSigned defaults to true, while the other fields start empty or null.
        this.isSigned = true;
        this.reportKey = "";
        this.reportParams = "";
    }

    public ONASignInItem(String title, ActionBtn signInBtn, String backgroundColor, String iconUrl, boolean isSigned, String reportKey, String reportParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12348, (short) 2);
        if (redirector != null) {
            // isSigned is boxed with Boolean.valueOf so it can be passed with the object
            // arguments.
            redirector.redirect((short) 2, this, title, signInBtn, backgroundColor, iconUrl, Boolean.valueOf(isSigned),
                    reportKey, reportParams);
            return;
        }
        this.title = title;
        this.signInBtn = signInBtn;
        this.backgroundColor = backgroundColor;
        this.iconUrl = iconUrl;
        this.isSigned = isSigned;
        this.reportKey = reportKey;
        this.reportParams = reportParams;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12348, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // An optional string that is absent from the stream comes back null, and writeTo then
        // skips it.
        this.title = stream.readString(0, false);
        this.signInBtn = (ActionBtn)stream.read(cache_signInBtn, 1, false);
        this.backgroundColor = stream.readString(2, false);
        this.iconUrl = stream.readString(3, false);
        // The current isSigned value is the fallback for this read. A stream without tag 4
        // therefore leaves the flag unchanged, which is true for a freshly built item.
        this.isSigned = stream.read(this.isSigned, 4, false);
        this.reportKey = stream.readString(5, false);
        this.reportParams = stream.readString(6, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12348, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Each string or struct field is written only when non-null, so its tag disappears from
        // the output and reads back as absent.
        if(null != this.title) {
            stream.write(this.title, 0);
        }

        if(null != this.signInBtn) {
            stream.write(this.signInBtn, 1);
        }

        if(null != this.backgroundColor) {
            stream.write(this.backgroundColor, 2);
        }

        if(null != this.iconUrl) {
            stream.write(this.iconUrl, 3);
        }

        // A primitive cannot be null, so tag 4 is always written, even when the other fields are
        // omitted.
        stream.write(this.isSigned, 4);
        if(null != this.reportKey) {
            stream.write(this.reportKey, 5);
        }

        if(null != this.reportParams) {
            stream.write(this.reportParams, 6);
        }

    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12348, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // This sample is created only when no redirector takes slot 5; otherwise
            // cache_signInBtn stays null.
            cache_signInBtn = new ActionBtn();
        }
    }
}
