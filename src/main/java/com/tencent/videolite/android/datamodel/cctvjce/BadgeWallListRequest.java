/*
 * Requests a page of badge-wall entries as a JCE struct: a tab name (tag 0), an expiry flag (tag
 * 1) and paging data (tag 2). All three are optional on read. The flag is always written, while
 * the name and paging are written only when non-null. A static Paging template built at class load
 * lets readFrom decode tag 2. Members defer to a PatchRedirectCenter redirector for class id 13177
 * when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BadgeWallListRequest extends JceStruct {
    public static Paging cache_paging = null;
    public boolean isExpired;
    public Paging paging;
    public String tabName;

    public BadgeWallListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13177, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        // A fresh request has isExpired set to true and no paging, so writeTo emits only tags 0
        // and 1.
        this.tabName = "";
        this.isExpired = true;
        this.paging = null;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13177, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) _is);
            return;
        }
        this.tabName = _is.readString(0, false);
        // The current isExpired is the fallback, so a stream without tag 1 keeps whatever the
        // object held; after the no-argument constructor that is true.
        this.isExpired = _is.read(this.isExpired, 1, false);
        this.paging = (Paging) _is.read((JceStruct) cache_paging, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13177, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) _os);
            return;
        }
        if (this.tabName != null) {
            _os.write(this.tabName, 0);
        }
        _os.write(this.isExpired, 1);
        if (this.paging != null) {
            _os.write((JceStruct) this.paging, 2);
        }
    }

    public BadgeWallListRequest(String tabName, boolean isExpired, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13177, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, tabName, Boolean.valueOf(isExpired), paging});
            return;
        }
        // The arguments overwrite the defaults, so a null paging means tag 2 is left out on write.
        this.tabName = "";
        this.isExpired = true;
        this.paging = null;
        this.tabName = tabName;
        this.isExpired = isExpired;
        this.paging = paging;
    }

    static {
        // cache_paging must exist before readFrom runs, because it is the template for tag 2.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13177, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
        }
    }
}
