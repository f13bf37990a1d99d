/*
 * Carries a single optional tab name as a JCE request struct under tag 0. readFrom and writeTo
 * handle that one tag, and the two constructors set it to an empty string or to the given name.
 * Each member hands off to a PatchRedirectCenter redirector for class id 13175 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BadgeWallHeadInfoRequest extends JceStruct {
    public String tabName;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13175, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) _is);
        } else {
            this.tabName = _is.readString(0, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13175, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) _os);
            return;
        }
        // The name is copied to a local before the null check. A null tabName leaves tag 0 out of
        // the stream entirely, while an empty string is still written.
        String tabName = this.tabName;
        if (tabName != null) {
            _os.write(tabName, 0);
        }
    }

    public BadgeWallHeadInfoRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13175, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        this.tabName = "";
    }

    public BadgeWallHeadInfoRequest(String tabName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13175, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) tabName);
            return;
        }
        // Passing null here stores null, which writeTo then omits.
        this.tabName = "";
        this.tabName = tabName;
    }
}
