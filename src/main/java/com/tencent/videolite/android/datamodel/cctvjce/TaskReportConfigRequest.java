/*
 * Carries a single string, placeholder, as optional tag 0 of a JCE request. The constructors and
 * stream methods each defer first to PatchRedirectCenter when it supplies a redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TaskReportConfigRequest extends JceStruct {

    public String placeholder;

    /**
     * Defaults to an empty string, so a default request still writes tag 0.
     */
    public TaskReportConfigRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13998, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            this.placeholder = "";
        }
    }

    public TaskReportConfigRequest(String placeholder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13998, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, placeholder);
        } else {
            // The empty default is overwritten at once by the argument, which may be null.
            this.placeholder = "";
            this.placeholder = placeholder;
        }
    }

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13998, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
        } else {
            // Read as optional, so a stream without tag 0 does not fail here.
            this.placeholder = _is.readString(0, false);
        }
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13998, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
        } else {
            // A null placeholder writes nothing, which produces a struct with no tags.
            if (this.placeholder != null) {
                _os.write(this.placeholder, 0);
            }

        }
    }
}
